/*
 * Vertical LinearLayout that MessageListFragment fills with the system and quick-match views and
 * adds as the list header.
 */
package zyx.unico.sdk.main.letter.conversationlist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MessageListHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

}
