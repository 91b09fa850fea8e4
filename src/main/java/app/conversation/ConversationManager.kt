package app.conversation

import android.os.Handler
import android.os.Looper
import app.chat3.RongIMManager
import app.conversation.sync.ConversationSync
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation.ConversationType
import zyx.unico.sdk.sdk.rong.conversation.bean.Conversation
import zyx.unico.sdk.sdk.rong.conversation.bean.Label

/**
 * The private conversations of the logged-in user, read from IM through ConversationSync, and the
 * labels ("miyou", "drateNix", ...) the app sorts them into. Label "0" is the main list: with
 * fromField true it holds every conversation, otherwise only those without a label. Changes are
 * reported to the listeners on the main thread; work queued before the first sync runs after it.
 */
object ConversationManager {

    val instance get() = this

    private class LabelInfo(val name: String, val icon: String, val comment: String)

    private val handler = Handler(Looper.getMainLooper())
    private val conversations = LinkedHashMap<String, Conversation>()
    private val labelInfos = LinkedHashMap<String, LabelInfo>()
    private val conversationLabels = HashMap<String, MutableSet<String>>()
    private val listeners = ArrayList<(ListChangeType, ConversationSummary) -> Unit>()
    private val pendingCallbacks = ArrayList<() -> Unit>()
    private var ready = false
    private var syncing = false
    private var resyncWanted = false

    private val unreadListener: (Int) -> Unit = { sync() }

    val labels: List<Label>
        get() = labelInfos.keys.map { labelOf(it) }

    private fun labelOf(labelId: String): Label {
        val info = labelInfos.getValue(labelId)
        val members = inLabel(labelId)
        val latest = members.maxByOrNull { it.latestTimestamp }
        return Label(labelId, members.sumOf { it.unreadCount }, latest?.latestTimestamp ?: 0L, info.name, info.icon, info.comment, latest)
    }

    private fun inLabel(labelId: String): List<Conversation> = conversations.values.filter { it.labels?.contains(labelId) == true }

    private fun withLabels(conversation: Conversation): Conversation =
        conversation.update(labels = conversationLabels[conversation.id]?.toTypedArray() ?: arrayOf())

    private fun notifyListeners(type: ListChangeType, data: ConversationSummary) {
        listeners.toList().forEach { it(type, data) }
    }

    /** Reads the conversations again and reports what was added, changed or removed. */
    private fun sync() {
        if (syncing) {
            resyncWanted = true
            return
        }
        syncing = true
        ConversationSync.syncConversations(handler) { list ->
            syncing = false
            val fresh = LinkedHashMap<String, Conversation>()
            list.forEach { fresh[it.id] = withLabels(it) }
            val old = HashMap(conversations)
            synchronized(this) {
                conversations.clear()
                conversations.putAll(fresh)
            }
            if (ready) {
                old.keys.filter { it !in fresh }.forEach { notifyListeners(ListChangeType.REMOVED, old.getValue(it)) }
                fresh.values.forEach { conversation ->
                    val before = old[conversation.id]
                    when {
                        before == null -> notifyListeners(ListChangeType.ADDED, conversation)
                        before.isTop != conversation.isTop -> notifyListeners(ListChangeType.TOP, conversation)
                        before.unreadCount != conversation.unreadCount || before.latestTimestamp != conversation.latestTimestamp ||
                            before.sentStatus != conversation.sentStatus -> notifyListeners(ListChangeType.UPDATE, conversation)
                    }
                }
                labelInfos.keys.forEach { notifyListeners(ListChangeType.UPDATE, labelOf(it)) }
            } else {
                ready = true
                RongIMManager.addUnreadListener(unreadListener)
                val callbacks = pendingCallbacks.toList()
                pendingCallbacks.clear()
                callbacks.forEach { it() }
            }
            if (resyncWanted) {
                resyncWanted = false
                sync()
            }
        }
    }

    /** Runs callback on the main thread once the conversations have been read. */
    fun addPendingCallbackAsync(callback: () -> Unit) {
        handler.post {
            if (ready) callback()
            else {
                pendingCallbacks.add(callback)
                sync()
            }
        }
    }

    fun addConversationListener(listener: (ListChangeType, ConversationSummary) -> Unit) {
        listeners.add(listener)
    }

    fun removeListenerAsync(listener: (ListChangeType, ConversationSummary) -> Unit) {
        handler.post { listeners.remove(listener) }
    }

    fun getConversation(id: String): Conversation? = conversations[id]

    /**
     * One page of a list, pinned conversations first, then newest first: only conversations older
     * than latestTimeStamp (0: from the newest) and carrying none of the excluded labels.
     */
    fun loadConversations(labelId: String, fromField: Boolean, count: Int, latestTimeStamp: Long, vararg excludeLabels: String): List<Conversation> {
        val members = synchronized(this) { conversations.values.toList() }.filter { conversation ->
            val labels = conversation.labels ?: arrayOf()
            val inList = if (labelId == "0") fromField || labels.isEmpty() else labelId in labels
            inList && excludeLabels.none { it in labels } && (latestTimeStamp <= 0L || conversation.latestTimestamp < latestTimeStamp)
        }
        return members.sortedWith(compareByDescending<Conversation> { it.isTop }.thenByDescending { it.latestTimestamp }).take(count)
    }

    fun loadLabelConversationsAsync(
        targetId: String,
        fromField: Boolean,
        count: Int,
        latestTimeStamp: Long,
        vararg labels: String,
        callback: (List<Conversation>) -> Unit
    ) {
        addPendingCallbackAsync { callback(loadConversations(targetId, fromField, count, latestTimeStamp, *labels)) }
    }

    fun updateLabel(id: String, name: String, icon: String, comment: String) {
        handler.post {
            val added = id !in labelInfos
            labelInfos[id] = LabelInfo(name, icon, comment)
            notifyListeners(if (added) ListChangeType.ADDED else ListChangeType.UPDATE, labelOf(id))
        }
    }

    private fun setLabels(id: String, labels: MutableSet<String>, type: ListChangeType) {
        conversationLabels[id] = labels
        val conversation = conversations[id] ?: return
        val updated = withLabels(conversation)
        conversations[id] = updated
        notifyListeners(type, updated)
        labels.plus(conversation.labels ?: arrayOf()).filter { it in labelInfos }.forEach { notifyListeners(ListChangeType.UPDATE, labelOf(it)) }
    }

    fun addConversationToLabelAsync(id: String, labelId: String) {
        handler.post {
            val labels = conversationLabels[id] ?: mutableSetOf()
            if (labels.add(labelId)) setLabels(id, labels, ListChangeType.LABEL_ADDED)
        }
    }

    fun moveConversationOutOfLabelAsync(id: String, labelId: String) {
        handler.post {
            val labels = conversationLabels[id] ?: return@post
            if (labels.remove(labelId)) setLabels(id, labels, ListChangeType.LABEL_REMOVED)
        }
    }

    /** Empties a label: its conversations go back to the main list. */
    fun refreshLabelConversationsAsync(labelId: String) {
        handler.post {
            conversationLabels.forEach { (id, labels) ->
                if (labels.remove(labelId)) conversations[id]?.let { conversations[id] = withLabels(it) }
            }
            if (labelId in labelInfos) notifyListeners(ListChangeType.ALL_DATA_INVALID, labelOf(labelId))
        }
    }

    fun setConversationTop(id: String, top: Boolean) {
        RongIM.getInstance().setConversationToTop(ConversationType.PRIVATE, id, top, null)
    }

    fun removeConversationAsync(id: String) {
        RongIM.getInstance().removeConversation(ConversationType.PRIVATE, id, null)
    }

    fun clearUnread(id: String) {
        RongIMManager.clearUnread(ConversationType.PRIVATE, id)
    }

    fun clearLabelUnread(labelId: String) {
        handler.post { inLabel(labelId).filter { it.unreadCount > 0 }.forEach { clearUnread(it.id) } }
    }

    private fun conversationsOf(labelId: String): List<Conversation> =
        if (labelId == "0") conversations.values.filter { it.labels.isNullOrEmpty() } else inLabel(labelId)

    fun markLabelConversationsReadAsync(labelId: String, callback: () -> Unit) {
        addPendingCallbackAsync {
            conversationsOf(labelId).filter { it.unreadCount > 0 }.forEach { clearUnread(it.id) }
            callback()
        }
    }

    fun removeLabelConversationsAsync(labelId: String, callback: () -> Unit) {
        addPendingCallbackAsync {
            conversationsOf(labelId).forEach { removeConversationAsync(it.id) }
            callback()
        }
    }
}
