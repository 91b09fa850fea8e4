/*
 * Stores each PagingSource it receives as LantaRenManager.micQueueDataSource, replacing the
 * previous one.
 */
package app.room

import app.adapter2.PagingSource

val ItemConsumer = { it: PagingSource ->
    LantaRenManager.micQueueDataSource = it
}
