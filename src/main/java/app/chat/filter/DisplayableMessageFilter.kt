package app.chat.filter

import app.conversation.MessageFilter
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UnknownMessage
import io.rong.message.CommandMessage
import zyx.unico.sdk.main.letter.template.Remind1v1Message
import zyx.unico.sdk.main.letter.template.RemindGiftMessage
import zyx.unico.sdk.main.letter.template.UserInfoCardMessage

object DisplayableMessageFilter : MessageFilter {
    override fun matches(messageContent: MessageContent): Boolean {
        // Matches only these five types or their subclasses. Any other content type is not
        // displayable until it is added here.
        return when (messageContent) {
            is UserInfoCardMessage -> true
            is RemindGiftMessage -> true
            is Remind1v1Message -> true
            is CommandMessage -> true
            is UnknownMessage -> true
            else -> false
        }
    }
}
