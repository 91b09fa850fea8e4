/*
 * Marks messages sent by the current user as received by setting the lowest status bit, on the
 * object and in RongIM storage; other senders are skipped, and handle always returns false.
 */
package app.chat3

import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Message
import zyx.unico.sdk.tools.Util

class ReadStatusHandler : MessageHandler {

    companion object {
        private val INSTANCE: ReadStatusHandler = ReadStatusHandler()
        fun getInstance(): ReadStatusHandler = INSTANCE
    }

    override fun setMessageList(list: ArrayList<UIMessage>?) = Unit

    override fun handle(message: Message): Boolean {
        // The comparison is between strings: the self ID goes through toString first.
        if (message.senderUserId != Util.getSelfUserInfo().id.toString()) return false
        val flag = message.receivedStatus.flag.or(1)
        val status = Message.ReceivedStatus(flag)
        message.receivedStatus = status

        RongIM.getInstance().setMessageReceivedStatus(message.messageId, status, null)
        return false
    }

}
