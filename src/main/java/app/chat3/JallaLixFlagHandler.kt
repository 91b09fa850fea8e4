/*
 * Marks text and HQ voice messages as received, on the Message object and in RongIM storage, when
 * their JSON extra carries chatUpV2Flag equal to 1. Other content types and unflagged messages are
 * left alone; handle returns false either way, and setMessageList does nothing.
 */
package app.chat3

import io.rong.imkit.RongIM
import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import org.json.JSONObject

class JallaLixFlagHandler : MessageHandler {

    companion object {
        private val INSTANCE: JallaLixFlagHandler = JallaLixFlagHandler()
        fun getInstance(): JallaLixFlagHandler = INSTANCE
    }

    /**
     * True only when extra parses as JSON with jallaLixV2Flag equal to 1; null or malformed extra
     * throws, is caught, and gives false.
     */
    fun hasJallaLixFlag(message: Message) : Boolean {
        val content = message.content
        if(content is TextMessage) {
            try {
                // A missing key reads as the default 0, so an extra of {} gives false.
                return JSONObject(content.extra).optInt("chatUpV2Flag", 0) == 1
            } catch (e: Throwable) {}
        } else if (content is HQVoiceMessage) {
            try {
                return JSONObject(content.extra).optInt("chatUpV2Flag", 0) == 1
            } catch (e: Throwable) {}
        }
        return false
    }

    override fun setMessageList(list: ArrayList<UIMessage>?) = Unit

    override fun handle(message: Message): Boolean {

        if (hasJallaLixFlag(message)) {
            markReceived(message)
        }

        return false
    }

    private fun markReceived(message: Message) {
        // Sets the two lowest flag bits and keeps the rest, so a flag of 0 becomes 3; the Message
        // object is updated before the storage call.
        val flags = message.receivedStatus.flag.or(1)
            .or(2)
        val status = Message.ReceivedStatus(flags)
        message.receivedStatus = status
        RongIM.getInstance().setMessageReceivedStatus(message.messageId, status, null)
    }

}
