/*
 * Subclasses RongExtension with a setConversation override that ignores the conversation type and
 * target id it is given.
 */
package zyx.unico.sdk.sdk.rong

import android.content.Context
import android.util.AttributeSet
import io.rong.imkit.RongExtension
import io.rong.imlib.model.Conversation

class EmptyRongExtension(context: Context?, attrs: AttributeSet?) : RongExtension(context, attrs) {
    constructor(context: Context) : this(context, null)

    override fun setConversation(type: Conversation.ConversationType?, targetId: String?) {
        // 不建立会话
    }
}
