/*
 * Shows a centered, dimmed dialog that the user can either cancel or follow to the girl VIP
 * details screen, which receives a source tag built from from.
 */
package app.vip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.DialogGirlVipInvisibleSetBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.main.vips.girlvip.GirlVipDetailsActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class VipPackageDialog(context: Context, from: String) : AppCompatDialog(context, 0) {

    private val viewBinding = DialogGirlVipInvisibleSetBinding.inflate(LayoutInflater.from(context))

    init {
        applyWindowStyle()

        setContentView(viewBinding.root)
        setCancelable(true)

        // Clicks are debounced; Cancel only dismisses the dialog.
        viewBinding.cancelButton.setDebouncedClickListener {
            dismiss()
        }

        viewBinding.goButton.setDebouncedClickListener { view ->
            GirlVipDetailsActivity.start(view.context, "girlVipInvisibleSet_${from}")
            dismiss()
        }
    }

    private fun applyWindowStyle() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Clearing the decor padding along with the transparent background lets the
            // MATCH_PARENT width reach the screen edges.
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            // Content behind the dialog is dimmed to half.
            setDimAmount(0.5f)
        }
    }
}
