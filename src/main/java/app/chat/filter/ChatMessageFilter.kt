package app.chat.filter

import app.conversation.MessageMatcher
import io.rong.imlib.model.MessageContent
import io.rong.message.CommandMessage
import zyx.unico.sdk.main.letter.template.TranslucentMsg
import zyx.unico.sdk.main.letter.template.TransparentMsg

object ChatMessageFilter : MessageMatcher {
    override fun matches(id: String, message: MessageContent?): Boolean {
        // id.toInt() throws on a non-numeric id. Ids up to 100 match for any content, even null.
        return if (id.toInt() <= 100) true
        else when (message) {
            is CommandMessage -> true
            is TranslucentMsg -> true
            is TransparentMsg -> true
            else -> false
        }
    }
}
