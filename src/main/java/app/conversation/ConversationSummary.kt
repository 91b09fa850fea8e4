package app.conversation

import android.content.Context

/**
 * An entry with an id, an unread count and the latest timestamp. Concrete subclasses
 * provide the content summary.
 */
abstract class ConversationSummary(
    val id: String,
    val unreadCount: Int,
    val latestTimestamp: Long,
) {
    /**
     * The other fields are fixed at construction; only this summary is computed on demand.
     */
    abstract fun getContentSummary(context: Context): CharSequence
}
