/*
 * A conversation-list entry for the latest system message. bindLastMessage sets the unread dot,
 * title and time, and stores the display mode. A tap then opens the system message list as a
 * dialog or as a separate activity, depending on that mode.
 */
package zyx.unico.sdk.main.letter.conversationlist.system

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.SystemMessageBinding
import io.rong.imkit.utils.RongDateUtils
import zyx.unico.sdk.bean.LastMessageBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class LetterSystemMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = SystemMessageBinding.inflate(LayoutInflater.from(context), this)

    private var displayMode: String? = null

    init {
        binding.content.setDebouncedClickListener {
            // The mode is read when the tap happens, so the latest bind decides. Before any bind
            // it is null, and the activity opens.
            if (displayMode == "dialog") {
                SysMsgListDialogFragment().show(getFragmentActivity()?.supportFragmentManager)
            } else {
                SysMsgListActivity.Launcher.start(context)
            }
        }
    }

    fun bindLastMessage(lastMessage: LastMessageBean?, displayMode: String?) {
        // The dot shows only when isRead is exactly 0; a null message or a null isRead hides it.
        binding.rcDot.isVisible = lastMessage?.isRead == 0
        binding.rcContent.text = lastMessage?.msgTitle
        // A null message or release time falls back to 0L, which is the epoch, and that value is
        // formatted.
        binding.reTime.text = RongDateUtils.getConversationListFormatDate(lastMessage?.releaseTime ?: 0L, binding.reTime.context)
        this.displayMode = displayMode
    }
}
