/*
 * Shows one remote image in a full-width dialog that closes from a tap on the image or on the
 * confirm button, but only once it has been visible for more than 1.5 seconds. Builder.create
 * sizes the image view from the width and height in ImageInfoV2 and wires both buttons to dismiss.
 * show stores the time and dismiss compares against it, so taps, back and outside touches all go
 * through the same time check.
 */
package app.alert

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ZqHdInfoDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class ImageDialog(context: Context, style: Int) : Dialog(context, style) {
    class Builder(val context: Context) {
        var imageInfo: ImageInfoV2? = null

        fun setImageInfo(value: ImageInfoV2): Builder { this.imageInfo = value;return this }

        fun create(): ImageDialog {
            val dialog = ImageDialog(context, R.style.Theme_Light_NoTitle_Dialog)
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams? = dialog.window?.attributes
            lp?.width = -1
            lp?.height = -2
            dialog.window?.attributes = lp
            val binding = ZqHdInfoDialogBinding.inflate(LayoutInflater.from(context))
            imageInfo?.also { info ->
                if(info.width > 0 && info.height > 0){
                    val wpx = Util.screenWidth - Util.dpToPx(80)
                    val hpx = (info.height * 1f * wpx / info.width).toInt()
                    binding.image.loadImage(info.imgUrl, wpx, hpx)
                    (binding.image.layoutParams as ConstraintLayout.LayoutParams).also {
                        it.dimensionRatio = "H,${info.width}:${info.height}"
                        binding.image.layoutParams = it
                    }
                }else{
                    binding.image.loadImage(info.imgUrl)
                    (binding.image.layoutParams as ConstraintLayout.LayoutParams).also {
                        it.dimensionRatio = ""
                        binding.image.layoutParams = it
                    }
                }
            }
            binding.image.setDebouncedClickListener {
                dialog.dismiss()
            }
            binding.confirm.setDebouncedClickListener {
                dialog.dismiss()
            }
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setContentView(binding.root)
            return dialog
        }
    }

    /**
     * Stays null until show runs, so dismiss before the first show does nothing.
     */
    private var showTime: Long? = null

    override fun show() {
        super.show()
        // Set after super.show, so each call to show restarts the 1.5 second window.
        showTime = System.currentTimeMillis()
    }

    // Only dismisses once the dialog has been shown for more than 1.5 seconds
    override fun dismiss() {
        val it = showTime
        if(it != null && System.currentTimeMillis() - it > 1500){
            super.dismiss()
        }
    }

}
