/*
 * Shows one remote image in a bottom-anchored dialog that spans the screen width, with a back
 * button that closes it. Construction sets up the window and content, and showImage loads the
 * picture with Glide before showing the dialog.
 */
package app.game.prize

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.GrandPrizeRuleBinding
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class ImageDialog(context: Context) : AppCompatDialog(context) {

    var imageUrl: String? = null
    val binding = GrandPrizeRuleBinding.inflate(LayoutInflater.from(context))

    init {
        configureWindow()
        setContentView(binding.root)
        setCancelable(true)
        setupBackButton()
    }

    fun configureWindow() {
        window?.apply {
            // A transparent background, zero decor padding and zero dim leave only the inflated
            // layout visible, and the content behind it is not darkened.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)

            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params

            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BaseDialog_AnimationStyle)

            setDimAmount(0f)

        }
    }

    // 显示图片
    fun showImage(contentUrl: String) {
        imageUrl = contentUrl
        // In Glide, Int.MIN_VALUE for both sides is the original-size marker, so the image is
        // decoded at its own size rather than fitted to the view.
        Glide.with(context).load(contentUrl).apply(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE)).into(binding.contentImage)
        super.show()
    }

    fun setupBackButton() {
        binding.backIv.setDebouncedClickListener {
            if (isShowing) {
                dismiss()
            }
        }
    }

}
