/*
 * Marks every NormalNotificationMessage as received, both on the message and through RongIM, and
 * on a family:roleChanged action refreshes cached group info for the numeric target and sender
 * IDs; handle returns false on every path.
 */
package app.chat3

import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Message
import zyx.unico.sdk.main.letter.template.NormalNotificationMessage

class FamilyRoleHandler : MessageHandler {

    companion object {
        private val INSTANCE: FamilyRoleHandler = FamilyRoleHandler()
        fun getInstance(): FamilyRoleHandler = INSTANCE
    }

    override fun setMessageList(list: ArrayList<UIMessage>?) = Unit

    override fun handle(message: Message): Boolean {
        val content = message.content
        if (content !is NormalNotificationMessage) return false
        markReceived(message)
        if (content.action == "family:roleChanged") {
            // Non-numeric or out-of-Int-range IDs skip the refresh, though the message is already
            // marked received.
            val groupId = message.targetId.toIntOrNull() ?: return false
            val uid = message.senderUserId.toIntOrNull() ?: return false
            RongIMManager.refreshGroupInfoCache(groupId, uid)
        }
        return false
    }

    private fun markReceived(message: Message) {
        // OR keeps the existing bits and adds the two lowest, so a flag of 4 becomes 7.
        val flags = message.receivedStatus.flag.or(1)
            .or(2)
        val status = Message.ReceivedStatus(flags)
        message.receivedStatus = status

        RongIM.getInstance().setMessageReceivedStatus(message.messageId, status, null)
    }

}
