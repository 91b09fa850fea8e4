/*
 * Non-cancelable, borderless dialog that starts numberView with sourceType and targetId when shown
 * and dismisses itself once numberView invokes its callback.
 */
package app.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.NumberDialogBinding
import com.quaratia.xiaohuanle.R

class CountdownDialog(
    context: Context,
    private val sourceType: Int,
    private val targetId: Int
) : AppCompatDialog(context, 0) {

    private val binding = NumberDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setupWindow()
        setContentView(binding.root)
        // With back presses and outside taps disabled, only the numberView callback closes the
        // dialog.
        setCancelable(false)
    }


    override fun show() {
        super.show()
        // Started after super.show(), so the view is already in a showing window.
        binding.numberView.start(sourceType, targetId){
            dismiss()
        }
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A transparent background plus zero decor padding lets the content span the full
            // screen width.
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            setDimAmount(0f) // 透明背景,无遮罩(不变暗)
        }
    }
}
