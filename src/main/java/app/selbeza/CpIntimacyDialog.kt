/*
 * Centered, full-width dialog that shows a user's CP title, rules and seven-day intimacy against
 * the intimacy limit. The layout binding is inflated when the dialog is constructed, so its views
 * exist before any data is bound. showDetail opens the dialog and then fills it from a
 * UserCpDetailBean. The confirm button only dismisses it.
 */
package app.selbeza

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.ui.binding.DialogCpDetailBinding
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.user.UserCpDetailBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class CpIntimacyDialog(context: Context) :
    AppCompatDialog(
        context, 0
    ) {
    /**
     * Built from the dialog context and used as the content view in init, so the views stay valid
     * for the dialog's lifetime.
     */
    val binding = DialogCpDetailBinding.inflate(LayoutInflater.from(context))

    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)
        binding.confirm.setDebouncedClickListener {
            dismiss()
        }
    }

    private fun setupWindow() {
        // If there is no window, all styling is skipped and the dialog keeps its default look.
        val window = window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setPadding(0, 0, 0, 0)
        val layoutParams = window.attributes
        // Full width and content height, together with the transparent background and zero decor
        // padding, let the layout's own shape define the visible card.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
        window.setDimAmount(0.6F)
    }

    fun showDetail(data: UserCpDetailBean) {
        // The dialog is shown before binding, which works because the binding already exists and
        // was set as the content view in init.
        super.show()
        bindData(data)
    }

    fun bindData(bean: UserCpDetailBean) {
        binding.apply {
            titleText.text = bean.title
            descText.text = bean.ruleDesc
            // A missing limit gives a bar maximum of 100 and missing seven-day intimacy gives 0.
            // For example, 30 out of a limit of 50 fills 60% of the bar.
            levelProgress.max = bean.cpIntimacyLimit ?: 100
            levelProgress.progress = bean.sevenDayIntimacy ?: 0
            // Builds text such as "30/50", with the current value drawn in a fixed highlight color
            // and the slash and limit in the default color.
            intimacyDesc.text =
                SpannableBuilder().appendSpan(
                        bean.sevenDayIntimacy.toString(),
                        ForegroundColorSpan(-46916)
                    ).append("/" + bean.cpIntimacyLimit)
        }
    }
}
