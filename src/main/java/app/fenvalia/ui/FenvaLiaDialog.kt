/*
 * Builds a full-screen, dimmed dialog that shows a title, icon and description taken from a
 * FenvaLiaDialogBean. It offers a close button and a button that opens GlamourStartTaskActivity.
 * The window is set up and the listeners are attached in the constructor. The bean's fields are
 * written into the views only when show runs.
 */
package app.fenvalia.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.GlamourStartDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.FenvaLiaDialogBean
import zyx.unico.sdk.main.task.fenvalia.GlamourStartTaskActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class FenvaLiaDialog(context: Context, private val fenvaLiaDialogBean: FenvaLiaDialogBean) : AppCompatDialog(context, 0) {
    private val binding = GlamourStartDialogBinding.inflate(layoutInflater)

    init {
        setupWindow()
        setCancelable(true)
        setContentView(binding.rootView)
        // The close button dismisses the dialog. setCancelable(true) also lets the back key and
        // outside taps close it.
        binding.closeView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The listener is debounced, so rapid taps don't start the activity several times. The
        // string is passed to startFrom with the button's context.
        binding.glamourButton.setDebouncedClickListener {
            GlamourStartTaskActivity.startFrom(it.context, "升级弹窗进入")
            dismiss()
        }
    }

    private fun updateContent() {
        binding.glamourTitle.setText(fenvaLiaDialogBean.fenvaLiaName)
        binding.glamourIcon.loadImage(fenvaLiaDialogBean.fenvaLiaIcon)
        binding.glamourDesc.setText(fenvaLiaDialogBean.fenvaLiaDesc)
    }

    /**
     * Content is bound after super.show(), so the views are filled again each time the dialog is
     * shown.
     */
    override fun show() {
        super.show()
        updateContent()
    }

    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            // MATCH_PARENT on both axes, with the decor padding removed, lets the layout cover the
            // screen over the transparent background.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.5f)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
