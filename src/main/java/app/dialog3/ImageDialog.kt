/*
 * Shows a full-width image dialog whose button starts quick matching, and the nested Builder is
 * the only way to create one. Callers set the image with setImageInfo, then call build and show.
 * For 2000 ms after show, back and outside taps cannot close the dialog. After that, a main-looper
 * Handler message turns both back on, and dismiss removes that message if it is still pending.
 */
package app.dialog3

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.DialogNewUserGiftBinding
import app.core.ActivityStack
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.ImageInfoV3
import zyx.unico.sdk.main.t1v1.match.T1v1QuickMatchForBoyActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * The constructor is private, so Builder.build is the only creator; it supplies the theme, window
 * size and content view.
 */
class ImageDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * What-code of the single delayed message; dismiss removes it by this same code, so the two
     * must match.
     */
    private val autoDismissWhat = 177
    /**
     * Lazy, so the Handler is made on the first show or dismiss; its callback runs on the main
     * thread and returns true to mark the message handled.
     */
    private val handler by lazy {
        // 延时结束后才允许点击外部或返回键关闭
        Handler(Looper.getMainLooper()) {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            true
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the message if the dialog closes within 2000 ms, so the cancel flags are not
        // reset on a dialog that is already gone.
        handler.removeMessages(autoDismissWhat)
    }

    override fun show() {
        super.show()
        // Both flags go off after super.show, so during the first 2000 ms only the button's
        // dismiss can close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        handler.sendEmptyMessageDelayed(autoDismissWhat, 2000)
    }


    class Builder(private val context: Context) {
        private var imageInfo: ImageInfoV3? = null

        fun setImageInfo(imageInfo: ImageInfoV3): Builder {
            this.imageInfo = imageInfo

            return this
        }

        fun build(): ImageDialog {
            val dialog = ImageDialog(
                context,
                R.style.Theme_Light_NoTitle_Dialog
            )
            // Zero decor padding plus MATCH_PARENT width lets the dialog span the screen, while
            // its height follows the content.
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)

            val attributes = dialog.window?.attributes
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = attributes

            val binding = DialogNewUserGiftBinding.inflate(LayoutInflater.from(context))

            // Opens quick match from the top activity on the stack with 2, then dismisses, which
            // also fires any dismiss listener the caller set.
            binding.button.setDebouncedClickListener {
                T1v1QuickMatchForBoyActivity.Launcher.startMatch(ActivityStack.getInstance().getTopActivity(), 2)
                dialog.dismiss()
            }
            imageInfo?.let {
                // Example: a 1080 px screen at 3x density gives 1080 − 144 = 936 px, and a
                // 750×1000 image then loads at 936×1248.
                val imageWidth = Util.screenWidth - Util.dpToPx(48)
                val imageHeight = ((imageWidth * 1.0f * it.height) / it.width).toInt()
                binding.image.loadImage(it.imgUrl, imageWidth, imageHeight)

                val params = binding.image.layoutParams as ConstraintLayout.LayoutParams
                // The "H,w:h" ratio makes the layout derive the view's height from its width, so
                // the shown image keeps its proportions.
                params.dimensionRatio = "H,${it.width}:${it.height}"
                binding.image.layoutParams = params
            }
            dialog.setContentView(binding.root)

            return dialog
        }

    }

}
