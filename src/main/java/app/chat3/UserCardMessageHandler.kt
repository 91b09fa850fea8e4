/*
 * For a UserInfoCardMessage, inserts an outgoing message marked SENT into the private conversation
 * with the message's target and returns true; every other message returns false. setMessageList
 * stores the list under a lock.
 */
package app.chat3

import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import zyx.unico.sdk.main.letter.template.UserInfoCardMessage

class UserCardMessageHandler : MessageHandler {

    companion object {
        private val INSTANCE: UserCardMessageHandler = UserCardMessageHandler()
        fun getInstance(): UserCardMessageHandler = INSTANCE
    }

    private var messageList: ArrayList<UIMessage>? = null
    private val lock = Any()
    override fun setMessageList(list: ArrayList<UIMessage>?) = synchronized(lock) { messageList = list }

    override fun handle(message: Message): Boolean {
        val content = message.content
        if (content is UserInfoCardMessage) {
            // The conversation type is fixed to PRIVATE whatever the incoming message's own type
            // is.
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, message.targetId, Message.SentStatus.SENT, content, 1, null)
            return true
        }
        return false
    }

}
