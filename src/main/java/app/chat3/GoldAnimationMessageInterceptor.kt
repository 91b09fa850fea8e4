package app.chat3

import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Message

/**
 * The interceptor for gold-animation messages, which stay silent for male users (see
 * RongIMManager.shouldSilence). The first commit has no code that says which messages carry the
 * gold animation, so none is matched and every message is passed on.
 */
class GoldAnimationMessageInterceptor : MessageHandler {

    companion object {
        private val INSTANCE: GoldAnimationMessageInterceptor = GoldAnimationMessageInterceptor()
        fun getInstance(): GoldAnimationMessageInterceptor = INSTANCE
    }

    override fun setMessageList(list: ArrayList<UIMessage>?) = Unit

    fun matches(message: Message): Boolean = false

    override fun handle(message: Message): Boolean = matches(message)
}
