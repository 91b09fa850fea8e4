/*
 * Shows a centered, dimmed dialog reporting a sign-in with the gift image, name and
 * consecutive-day count. The window is styled at construction, and showWithInfo shows the dialog
 * before filling in the data. The close button, the close view, and back or outside cancel (since
 * it is cancelable) all dismiss it.
 */
package app.sign

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.core.dpToPx
import app.ui.binding.SwSignSuccessDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SignSuccesInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class SignSuccessDialog(context: Context) : AppCompatDialog(context, 0) {
    private val binding = SwSignSuccessDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)
        binding.closeButton.setDebouncedClickListener {
            dismiss()
        }
        binding.closeView.setDebouncedClickListener {
            dismiss()
        }
    }

    private fun setupWindow() {
        // This runs before setContentView and gives a full-width, content-height window with a
        // transparent background and no decor padding.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.5f)
        }
    }

    fun showWithInfo(signSuccessInfo: SignSuccesInfo) {
        // Each call rebinds all four views, so one instance can be shown again with new info.
        super.show()
        bindSignInfo(signSuccessInfo)
    }

    private fun bindSignInfo(info: SignSuccesInfo) {
        binding.icon.loadImage(info.giftImg, 67.dpToPx())
        binding.tiandouDesc.text = info.giftName
        binding.daysText.text = "- 已连续签到${info.continuationSignDays}天 -"
        binding.closeButton.text = "我知道了"
    }
}
