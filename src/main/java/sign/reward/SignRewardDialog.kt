/*
 * Builds the reward dialog from a SignNewRewardInfo and fills its text fields. Builder collects
 * the info, and create() sizes the window, binds every text and styles three status labels. It
 * returns the dialog without showing it, so the caller must call show().
 */
package sign.reward

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.media.ImageHelper
import app.badge.TextEllipsizer
import app.ui.binding.NewRewardDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SignNewRewardInfo
import zyx.unico.sdk.tools.ViewExtensions

/**
 * The private constructor means instances come only from Builder.create().
 */
class SignRewardDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    class Builder(private val context: Context) {
        /**
         * This stays null if setInfo is never called. Every text then falls back to "", and each
         * status label takes the non-marker style.
         */
        private var info: SignNewRewardInfo? = null

        fun setInfo(info: SignNewRewardInfo): Builder {
            this.info = info
            return this
        }

        fun create(): SignRewardDialog {
            val dialog = SignRewardDialog(context, R.style.Theme_Light_NoTitle_Dialog)
            // Zero decor padding and a MATCH_PARENT width make the dialog span the full screen
            // width. Its height wraps its content.
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
            val params = dialog.window?.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The edited attributes are assigned back to the window so that the new size takes
            // effect.
            dialog.window?.attributes = params

            val binding = NewRewardDialogBinding.inflate(LayoutInflater.from(context))
            with(ViewExtensions) {
                // A click anywhere on the root view dismisses the dialog. The listener is
                // debounced, so rapid repeated taps are filtered out.
                binding.root.setDebouncedClickListener { dialog.dismiss() }
            }

            // Every field goes through the same cap, TextEllipsizer.ellipsize with limit 63 (21 *
            // 3). A null field is shown as empty.
            binding.text1.text = TextEllipsizer.ellipsize(info?.text1 ?: "", 21 * 3)
            binding.text21.text = TextEllipsizer.ellipsize(info?.text21 ?: "", 21 * 3)
            binding.text22.text = TextEllipsizer.ellipsize(info?.text22 ?: "", 21 * 3)
            binding.text23.text = TextEllipsizer.ellipsize(info?.text23 ?: "", 21 * 3)
            // A status label exactly equal to the fixed marker string is drawn in brown, not bold,
            // with 10/6 dp padding on a pill background. Any other value, including null, is drawn
            // in pink, bold, with no padding and a transparent background.
            if (info?.text23 == "已领取") {
                binding.text23.setTextColor(ImageHelper.parseColor("#795430"))
                binding.text23.paint.isFakeBoldText = false
                binding.text23.setPadding(
                    ImageHelper.dpToPx(10),
                    ImageHelper.dpToPx(6),
                    ImageHelper.dpToPx(10),
                    ImageHelper.dpToPx(6)
                )
                binding.text23.setBackgroundResource(R.drawable.shape_ffdcb8_30)
            } else {
                binding.text23.setTextColor(ImageHelper.parseColor("#FF5475"))
                binding.text23.paint.isFakeBoldText = true
                binding.text23.setPadding(
                    ImageHelper.dpToPx(0),
                    ImageHelper.dpToPx(0),
                    ImageHelper.dpToPx(0),
                    ImageHelper.dpToPx(0)
                )
                binding.text23.setBackgroundResource(android.R.color.transparent)
            }

            binding.text31.text = TextEllipsizer.ellipsize(info?.text31 ?: "", 21 * 3)
            binding.text32.text = TextEllipsizer.ellipsize(info?.text32 ?: "", 21 * 3)
            binding.text33.text = TextEllipsizer.ellipsize(info?.text33 ?: "", 21 * 3)
            // The third row follows the same marker rule as text23.
            if (info?.text33 == "已领取") {
                binding.text33.setTextColor(ImageHelper.parseColor("#795430"))
                binding.text33.paint.isFakeBoldText = false
                binding.text33.setPadding(
                    ImageHelper.dpToPx(10),
                    ImageHelper.dpToPx(6),
                    ImageHelper.dpToPx(10),
                    ImageHelper.dpToPx(6)
                )
                binding.text33.setBackgroundResource(R.drawable.shape_ffdcb8_30)
            } else {
                binding.text33.setTextColor(ImageHelper.parseColor("#FF5475"))
                binding.text33.paint.isFakeBoldText = true
                binding.text33.setPadding(
                    ImageHelper.dpToPx(0),
                    ImageHelper.dpToPx(0),
                    ImageHelper.dpToPx(0),
                    ImageHelper.dpToPx(0)
                )
                binding.text33.setBackgroundResource(android.R.color.transparent)
            }

            binding.text41.text = TextEllipsizer.ellipsize(info?.text41 ?: "", 21 * 3)
            binding.text42.text = TextEllipsizer.ellipsize(info?.text42 ?: "", 21 * 3)
            binding.text43.text = TextEllipsizer.ellipsize(info?.text43 ?: "", 21 * 3)
            // The fourth row follows the same marker rule.
            if (info?.text43 == "已领取") {
                binding.text43.setTextColor(ImageHelper.parseColor("#795430"))
                binding.text43.paint.isFakeBoldText = false
                binding.text43.setPadding(
                    ImageHelper.dpToPx(10),
                    ImageHelper.dpToPx(6),
                    ImageHelper.dpToPx(10),
                    ImageHelper.dpToPx(6)
                )
                binding.text43.setBackgroundResource(R.drawable.shape_ffdcb8_30)
            } else {
                binding.text43.setTextColor(ImageHelper.parseColor("#FF5475"))
                binding.text43.paint.isFakeBoldText = true
                binding.text43.setPadding(
                    ImageHelper.dpToPx(0),
                    ImageHelper.dpToPx(0),
                    ImageHelper.dpToPx(0),
                    ImageHelper.dpToPx(0)
                )
                binding.text43.setBackgroundResource(android.R.color.transparent)
            }

            // text5 and text6 are only capped and get no status styling.
            binding.text5.text = TextEllipsizer.ellipsize(info?.text5 ?: "", 21 * 3)
            binding.text6.text = TextEllipsizer.ellipsize(info?.text6 ?: "", 21 * 3)

            // The content view is attached after every view is configured. The caller receives the
            // dialog unshown.
            dialog.setContentView(binding.root)
            return dialog
        }
    }
}
