/*
 * Dialog that shows one image loaded from a URL, with a close button. The constructor styles the
 * window before setting the content view; showImage then loads the image, wires the close button
 * and opens the dialog.
 */
package app.game.prize

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.quaratia.xiaohuanle.R
import app.ui.binding.GameRuleImageDialogBinding
import com.bumptech.glide.request.RequestOptions

class GiftImageDialog(context: Context) : AppCompatDialog(context, 0) {

    private val binding = GameRuleImageDialogBinding.inflate(LayoutInflater.from(context))
    private var contentUrl: String? = null

    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Removing the decor padding lets the wrap-content window fit the image with no frame,
            // and a dim amount of 0 leaves the screen behind undimmed.
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0f)
        }
    }

    fun showImage(contentUrl: String) {
        this.contentUrl = contentUrl
        // Int.MIN_VALUE is Glide's SIZE_ORIGINAL value, so the image loads at its source size
        // instead of being scaled down to the view's size.
        com.bumptech.glide.Glide.with(context).load(contentUrl).apply(
            RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE)
        ).into(binding.contentImage)

        // Set again on each call; it only dismisses the dialog.
        binding.gameClose.setOnClickListener { dismiss() }
        super.show()
    }
}
