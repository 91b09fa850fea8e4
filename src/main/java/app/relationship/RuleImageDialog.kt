/*
 * A centered, half-dimmed dialog that displays a rule image and closes on its close button or on
 * back. Construct it, then call showImage. The window is set up before the content view is
 * attached, and the image is loaded only after the dialog is visible.
 */
package app.relationship

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.DialogRelationshipHelpBinding
import zyx.unico.sdk.bean.ImageInfoV2
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions
import com.quaratia.xiaohuanle.R

class RuleImageDialog(context: Context) : AppCompatDialog(context, 0) {

    val binding = DialogRelationshipHelpBinding.inflate(layoutInflater)

    init {
        setupWindow()
        setCancelable(true)
        setContentView(binding.root)

        binding.closeButton.setDebouncedClickListener {
            dismiss()
        }
    }

    fun showImage(infoV2: ImageInfoV2){
        super.show()
        // Loading happens after show, so the image fills an already visible view. The window
        // height wraps whatever size the loaded image gives the view.
        Util.loadImageWithRatio(binding.contentImage, infoV2)
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            // Dims the activity behind at half strength, unlike the undimmed level detail dialog.
            setDimAmount(0.5f)
        }
    }
}
