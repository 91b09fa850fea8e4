/*
 * On a SuperFateMessage, records the target in the local chat database, fetches the sender's user
 * info, and looks up the private conversation asynchronously; the callback then pins that
 * conversation. Other messages are ignored, and handle always returns false.
 */
package app.chat3

import app.local.db.ChatDatabase
import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import zyx.unico.sdk.main.letter.template.SuperFateMessage

class SuperFateHandler : MessageHandler {

    companion object {
        private val INSTANCE: SuperFateHandler = SuperFateHandler()
        fun getInstance(): SuperFateHandler = INSTANCE
    }

    override fun setMessageList(list: ArrayList<UIMessage>?) = Unit

    override fun handle(message: Message): Boolean {

        if (message.content is SuperFateMessage) {
            ChatDatabase.getInstance().insertSuperFate(message.targetId)
            RongIMManager.fetchUserInfo(message.senderUserId)
            RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "${message.targetId}", ConversationCallback(message))
        }

        return false
    }

    /**
     * Pins the conversation on error too; on success with a null conversation it returns without
     * pinning, and a conversation that is already on top also gets a chat tip inserted before it
     * is pinned again.
     */
    class ConversationCallback(private val message: Message) : RongIMClient.ResultCallback<Conversation>() {

        override fun onSuccess(conversation: Conversation?) {
            conversation ?: return
            if (conversation.isTop) {
                ChatDatabase.getInstance().insertChatTip(message.targetId)
            }
            RongIM.getInstance().setConversationToTop(message.conversationType, message.targetId, true, null)
        }

        override fun onError(code: RongIMClient.ErrorCode?) {
            RongIM.getInstance().setConversationToTop(message.conversationType, message.targetId, true, null)
        }
    }
}
