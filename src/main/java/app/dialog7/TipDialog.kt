/*
 * Shows a non-cancelable, full-width dialog, centered and without dimming, that hosts
 * binding.guessFistView. Each show() starts a round there with sourceType and targetId, and the
 * dialog closes itself from the callback passed to that round.
 */
package app.dialog7

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.GuessFistDialogBinding
import com.quaratia.xiaohuanle.R

class TipDialog(context: Context, val sourceType: Int, val targetId: Int) : AppCompatDialog(context, 0) {
    val binding = GuessFistDialogBinding.inflate(LayoutInflater.from(context))

    init {
        applyWindowStyle()
        setContentView(binding.root)
        // Back presses don't close the dialog, so it normally ends through the dismiss() passed to
        // startRound.
        setCancelable(false)
    }

    override fun show() {
        super.show()
        // Called after super.show() so the window is already visible; calling show() again calls
        // startRound again.
        binding.guessFistView.startRound(sourceType, targetId) {
            dismiss()
        }
    }

    fun applyWindowStyle() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)

            val attrs = attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = attrs

            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.AnimationAlpha)
            setDimAmount(0f)
        }
    }
}
