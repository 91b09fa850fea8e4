/*
 * Handles incoming messages by matching a message from the current user to its local temporary
 * copy through a local message id. It removes that copy from the list set by setMessageList, and
 * it deletes the message through RongIMManager. Before that, if the sender id is a key in
 * PrivateChatSender.pendingMessages, the pending entry stored under the target id is deleted and
 * removed. setMessageList and the removal share one lock, and handle blocks its thread until the
 * background removal signals. Every path in handle returns false.
 */
package zyx.unico.sdk.sdk.rong

import app.chat3.MessageHandler
import app.chat3.PrivateChatSender
import app.chat3.RongIMManager
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import org.json.JSONObject
import zyx.unico.sdk.main.letter.ChatFragment
import zyx.unico.sdk.main.letter.template.CommonTextMessage
import zyx.unico.sdk.main.letter.template.CustomImageMessage
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.tools.Util

class DeleteLocalTempMessageInterceptor : MessageHandler{
    companion object {
        val instance = DeleteLocalTempMessageInterceptor()
    }

    private var tempMessages: ArrayList<UIMessage>? = null

    // 从 extra 文本中取 "localMsgId" 之后、逗号之前的数字
    fun parseLocalMsgId(extra: String?): Int {
        if (extra == null) return 0
        val keyWord = "\"localMsgId\""
        var localMsgId = 0
        val idx = extra.indexOf(keyWord)
        if (idx != -1) {
            val after = extra.substring(idx + keyWord.length)
            val commaIdx = after.indexOf(",")
            if (commaIdx != -1) {
                localMsgId = try {
                    after.substring(0, commaIdx).replace(":", "").trim().toInt()
                } catch (_: Throwable) {
                    0
                }
            }
        }
        return localMsgId
    }

    private val lock = Object()
    /**
     * The assignment takes the same lock that handle holds around its removal.
     */
    override fun setMessageList(messages: ArrayList<UIMessage>?) {
        synchronized(lock) {
            tempMessages = messages
        }
    }

    override fun handle(message: Message): Boolean {
        val ids = PrivateChatSender.pendingMessages

        // The key is checked with the sender id but looked up and removed with the target id. If
        // the target id has no entry, handle returns false before any later step.
        if (ids.containsKey(message.senderUserId.toIntOrNull())) {
            val m = PrivateChatSender.pendingMessages[message.targetId.toIntOrNull()] ?: return false
            RongIMManager.deleteMessage(m)
            PrivateChatSender.pendingMessages.remove(message.targetId.toIntOrNull())
        }

        // Messages from other users stop here.
        if (message.senderUserId !=  Util.getSelfUserInfo().id.toString()) {
            return false
        }

        val content = message.content

        val localMsgId = when (content) {
            is CommonTextMessage -> {
                content.localMsgId
            }

            is TextMessage -> {
                // Each fallback runs only when the previous one throws. For example, extra "17"
                // gives 17 directly, and {"localMsgId":17} fails toInt and gives 17 from
                // JSONObject.
                try {
                    content.extra?.toInt() ?: 0
                } catch (_: Throwable) {
                    try {
                        JSONObject(content.extra).optInt("localMsgId", 0)
                    } catch (_: Throwable) {
                        try {
                            getGson().fromJson(content.extra, LocalMsgIdBean::class.java).localMsgId
                        } catch (_:Throwable) {
                            parseLocalMsgId(content.extra)
                        }

                    }

                }
            }

            is CustomImageMessage -> {
                content.localMsgId
            }

            is HQVoiceMessage -> {
                // The voice message extra uses the same four-step fallback as text.
                try {
                    content.extra?.toInt() ?: 0
                } catch (_: Throwable) {
                    try {
                        JSONObject(content.extra).optInt("localMsgId", 0)
                    } catch (_: Throwable) {
                        try {
                            getGson().fromJson(content.extra, LocalMsgIdBean::class.java).localMsgId
                        } catch (_:Throwable) {
                            parseLocalMsgId(content.extra)
                        }

                    }

                }
            }

            is CustomVideoMessage -> {
                content.localMsgId
            }

            else -> {
                0
            }
        }
        // Only a positive id leads to removal and deletion; 0 means no id was found.
        if (localMsgId>0) {
            // 交给 Util.execute 移除本地临时消息，等待其完成后再继续
            synchronized(lock) {
                // The outer block holds the lock until wait releases it, so the worker's inner
                // synchronized cannot run, and notify cannot fire, before this thread is waiting.
                Util.runAsync {
                    val find = tempMessages?.find {
                        it.messageId == localMsgId
                    }
                    if (find != null) {
                        tempMessages?.remove(find)
                        // The refresh is sent to the main thread only when a temporary message was
                        // actually removed.
                        Util.runOnMainThread { ChatFragment.emitRefreshSignals() }
                    }
                    synchronized(lock) {
                        lock.notify()
                    }
                }
                lock.wait()
            }
            // This deletion runs only after the worker has signalled.
            RongIMManager.deleteMessage(message)
        }
        return false
    }

    /**
     * This is the Gson target for the third parsing attempt, and only localMsgId is read from it.
     */
    data class LocalMsgIdBean(
        @SerializedName("localMsgId")
        val localMsgId: Int
    )

    private val gson by lazy {
        Gson()
    }

    @JvmName("gsonValue")
    private fun getGson(): Gson {
        return gson
    }

}
