/*
 * Loads every private conversation from RongIMClient page by page, converts them into the app's
 * Conversation beans and hands the list to a callback. syncConversations starts at timestamp 0.
 * PageResultCallback passes each page to PagedSyncCallback, or an empty list on error.
 * PagedSyncCallback collects pages in one shared ArrayList and requests the next page from the
 * last item's sentTime. An empty page ends paging and starts conversion through convertAsync.
 */
package app.conversation.sync

import android.os.Handler

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation as RongConversation

import zyx.unico.sdk.sdk.rong.conversation.bean.Conversation

object ConversationSync {
    fun syncConversations(handler: Handler, syncResultCallback: (List<Conversation>) -> Unit) {
        val conversationList = ArrayList<RongConversation>()
        // Only timestamp 0 is retried when empty, and 10 is that retry budget: an empty first page
        // costs up to 11 requests and about 10 s of delays before an empty list is delivered.
        fetchPage(0L, 10, PagedSyncCallback(handler, conversationList, syncResultCallback))
    }

    private fun convertConversations(
        oldConversationList: List<RongConversation>,
        handler: Handler,
        syncResultCallback: (List<Conversation>) -> Unit
    ) {
        val newConversationList = ArrayList<Conversation>()
        oldConversationList.forEach {
            newConversationList.add(
                Conversation(
                    it.targetId,
                    it.unreadMessageCount,
                    it.sentTime,
                    null,
                    if (it.isTop) System.currentTimeMillis() else 0L,
                    it.latestMessage,
                    if (it.targetId == it.senderUserId) 1 else 2,
                    it.sentStatus.value
                )
            )
        }

        // The list is built off the handler's thread, so posting makes the callback run on the
        // handler's looper.
        handler.post { deliverResult(syncResultCallback, newConversationList) }
    }

    // Converts on a background thread and delivers the result on the handler's thread
    private fun convertAsync(
        handler: Handler,
        conversations: List<RongConversation>,
        syncResultCallback: (List<Conversation>) -> Unit
    ) {
        // When no pages were gathered, no worker thread is started and an empty list is posted.
        if (conversations.isEmpty()) {
            handler.post { deliverEmptyResult(syncResultCallback) }
            return
        }

        // Each non-empty sync starts a new plain Thread, so the result always arrives
        // asynchronously.
        Thread { convertConversations(conversations, handler, syncResultCallback) }.start()

    }

    private fun fetchPage(timestamp: Long, retriesLeft: Int, listener: PageListener) {
        // Requests up to 100 private conversations from this timestamp, and the callback carries
        // the timestamp and retry count so the listener can decide what to do next.
        RongIMClient.getInstance().getConversationListByPage(
            PageResultCallback(listener, timestamp, retriesLeft),
            timestamp,
            100,
            RongConversation.ConversationType.PRIVATE
        )
    }

    private class PageResultCallback(
        private val listener: PageListener,
        private val timestamp: Long,
        private val retriesLeft: Int
    ) : RongIMClient.ResultCallback<List<RongConversation>>() {
        override fun onSuccess(result: List<RongConversation>?) {
            val conversationList = result ?: emptyList()
            listener.onPageLoaded(timestamp, retriesLeft, conversationList)
        }

        /**
         * An error counts as an empty page: at timestamp 0 it leads to a retry, and later it ends
         * paging with the pages already gathered.
         */
        override fun onError(e: RongIMClient.ErrorCode?) {
            listener.onPageLoaded(timestamp, retriesLeft, emptyList())
        }
    }

    interface PageListener {
        fun onPageLoaded(timestamp: Long, retriesLeft: Int, conversationList: List<RongConversation>)
    }

    /**
     * One instance serves as listener for every page of a sync and keeps the collected list across
     * requests.
     */
    private class PagedSyncCallback(
        private val handler: Handler,
        private val conversations: ArrayList<RongConversation>,
        private val callback: (List<Conversation>) -> Unit
    ) : PageListener {

        override fun onPageLoaded(timestamp: Long, retriesLeft: Int, conversationList: List<RongConversation>) {
            if (conversationList.isEmpty()) {
                // An empty first page is retried after a delay while retries remain
                if (timestamp == 0L && retriesLeft > 0) {
                    handler.postDelayed({ retryPage(timestamp, retriesLeft) }, 1000)
                } else {
                    // 所有页加载完成
                    convertAsync(handler, conversations, callback)
                }
            } else {
                conversations.addAll(conversationList)
                // The next page starts at the last item's sentTime with the retry budget reset to
                // 10, so a page ending at sentTime 5000 leads to fetchPage(5000, 10, this).
                fetchPage(conversationList.last().sentTime, 10, this)
            }
        }

        private fun retryPage(timestamp: Long, retriesLeft: Int) {
            // Each retry lowers the budget by one, and at 0 an empty first page goes to
            // convertAsync.
            fetchPage(timestamp, retriesLeft - 1, this)
        }
    }

    private fun deliverResult(
        callback: (List<Conversation>) -> Unit,
        conversationList: ArrayList<Conversation>
    ) {
        callback(conversationList)
    }

    private fun deliverEmptyResult(callback: (List<Conversation>) -> Unit) {
        callback(emptyList())
    }
}
