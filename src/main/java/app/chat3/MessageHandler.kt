/*
 * Contract for handlers that inspect a RongIM Message and accept a UIMessage list.
 */
package app.chat3

import io.rong.imkit.model.UIMessage
import io.rong.imlib.model.Message

interface MessageHandler {

    fun handle(message: Message): Boolean

    fun setMessageList(list: ArrayList<UIMessage>?)

}
