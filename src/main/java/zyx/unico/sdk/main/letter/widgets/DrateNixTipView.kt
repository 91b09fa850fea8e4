/*
 * Shows a dismissible tip only to users who have not closed it before. Closing stores a per-user
 * preference, and every later request to show the tip checks that preference first.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DratenixTipsViewBinding
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class DrateNixTipView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
): ConstraintLayout(context, attributeSet) {
    val viewBinding = DratenixTipsViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        setVisibility(false)
        viewBinding.closeButton.setDebouncedClickListener {
            setVisibility(false)
            // Writes a non-empty value under the same per-user key that setVisibility reads, so
            // the tip stays hidden for this user afterwards.
            val key = "dratenix_tip_${Util.getSelfUserInfo().id}"
            Util.writePref(key, "dratenix_tip_${Util.getSelfUserInfo().id}")
        }
    }

    fun setVisibility(value: Boolean) {
        // 仅在尚未记录关闭时显示
        val visible = if (value) {
            // With a user id of 42 the key is dratenix_tip_42; any non-empty stored string keeps
            // the view gone.
            val key = "dratenix_tip_${Util.getSelfUserInfo().id}"
            Util.readStringPref(key).isNullOrEmpty()
        } else false
        viewBinding.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
