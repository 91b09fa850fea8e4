/*
 * Shows incoming chat reminders through one floating message view and keeps at most one message
 * waiting while that view is busy. Reminders arrive only after applyTopPadding registers the
 * listener. A shown message is removed from MessageRemindManager. A refused one goes to
 * pendingData and is retried from the view's dismiss callback.
 */
package zyx.unico.sdk.main.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LetterTopNewMessageBinding
import app.chat.MessageRemindManager
import app.chat.TopNewMessage
import zyx.unico.sdk.tools.ViewExtensions

class TopNewChatMessageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?= null
): ConstraintLayout(context, attrs) {

    val binding = LetterTopNewMessageBinding.inflate(LayoutInflater.from(context), this)

    private var pendingData: TopNewMessage? = null

    init {
        binding.floatNewMessage.setCallback(object : TopNewChatMessageView.DismissCallback {
            override fun onDismissed() {
                // Cleared before the retry, so a second refusal can store it again.
                pendingData?.let {
                    pendingData = null
                    showOrQueue(it)
                }
            }
        })
    }

    fun applyTopPadding() {
        val statusHeight = ViewExtensions.statusBarHeightCache.value
        if (statusHeight != null) {
            binding.fitsSysView.setPadding(0, statusHeight, 0, 0)
        }
        MessageRemindManager.addCallback(listener)
    }

    private fun showOrQueue(data: TopNewMessage): Boolean {
        val showed = binding.floatNewMessage.showMessage(data)
        if (!showed) {
            // Overwrites any earlier pending message, so only the newest one waits.
            pendingData = data
        }
        return showed
    }

    private val listener = object : MessageRemindManager.RemindCallback {
        override fun onRemindUpdate(data: List<TopNewMessage>) {
            // Only the first reminder of each update is handled, and it is removed from the
            // manager only once it is actually shown.
            data.firstOrNull()?.let {
                if (showOrQueue(it)) {
                    MessageRemindManager.removeRemind(it)
                }
            }
        }
    }

    fun unregisterListener() {
        MessageRemindManager.removeCallback(listener)
    }

}
