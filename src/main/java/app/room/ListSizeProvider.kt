/*
 * Reports how many ids LantaRenManager.micQueueList holds, serving as the paged list's total size.
 */
package app.room

val ListSizeProvider = {
    LantaRenManager.micQueueList.list.size
}
