/*
 * Builds a reward dialog from a GirlNewGuideBoxInfo: the Builder stores the info and an optional
 * confirm listener in a private DialogParams, and create() inflates the layout, fills the text and
 * image, and wires the buttons. The close button always just dismisses. If a listener was set, the
 * confirm button dismisses and then calls it; otherwise confirm only dismisses. Each click handler
 * reports the tapped view to the analytics helper.
 */
package app.guide

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GirlNewGuideBoxInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class GuideDialog(context: Context, theme: Int) : Dialog(context, theme) {

    class Builder(context: Context) {
        /**
         * Shared by create() and onConfirmClick: which handler confirm gets is fixed in create(),
         * but the listener itself is read from here again when confirm is tapped.
         */
        private val params = DialogParams()

        init {
            params.mContext = context
        }

        fun setInfo(data: GirlNewGuideBoxInfo): Builder {
            params.info = data
            return this
        }

        fun setCallback(callback: DialogInterface.OnClickListener): Builder {
            params.confirmListener = callback
            return this
        }

        fun create(): GuideDialog {
            val dialog = GuideDialog(params.mContext, R.style.Theme_Light_NoTitle_Dialog)
            val scale: Float = params.mContext.resources.displayMetrics.density
            // Density is rounded to an int before scaling, so this is not an exact dp conversion:
            // density 2.75 gives (3.25).toInt() = 3, so 120 px of side padding.
            val padding: Int = (scale + 0.5f).toInt() * 40
            val window = dialog.window
            // With no window, the dialog keeps the theme's default size and padding.
            if (window != null) {
                window.decorView.setPadding(padding, 0, padding, 0)
                val attributes = window.attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = attributes
            }
            // Inflated with a null root, so the layout root's own layout_* attributes are not
            // applied.
            val contentView = LayoutInflater.from(params.mContext).inflate(R.layout.dialog_girl_new_guide_alert2, null).apply {
                findViewById<View>(R.id.close).let {
                    it.setOnClickListener {
                        onCloseClick(dialog, it)
                    }
                }
                findViewById<TextView>(R.id.text).apply {
                    // A null info leaves the text empty.
                    text = params.info?.awardDec
                }
                findViewById<ImageView>(R.id.image).apply {
                    this.loadImage(source = params.info?.awardImg,
                        width = Util.dpToPx(86))
                }
                findViewById<TextView>(R.id.confirm).apply {
                    // Only openFlag 1 gives full opacity; a click handler is attached either way,
                    // so a dimmed button still responds.
                    alpha = if (params.info?.openFlag == 1) {
                        1f
                    } else {
                        0.5f
                    }
                    if (params.confirmListener != null) {
                        setOnClickListener {
                            onConfirmClick(dialog, this@Builder, it)
                        }
                    } else {
                        setOnClickListener {
                            onCancelClick(dialog, it)
                        }
                    }
                }
            }
            dialog.setContentView(contentView)
            // No Builder method changes isCancelable, so it stays true, and back or outside taps
            // dismiss without calling the listener.
            dialog.setCanceledOnTouchOutside(params.isCancelable)
            dialog.setCancelable(params.isCancelable)
            return dialog
        }

        @SensorsDataInstrumented
        private fun onCloseClick(dialog: GuideDialog, view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onCancelClick(dialog: GuideDialog, view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            dialog.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onConfirmClick(dialog: GuideDialog, builder: Builder, view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            dialog.dismiss()
            // Runs after dismiss, with this dialog and 1 as the which argument.
            builder.params.confirmListener?.onClick(dialog, 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private class DialogParams {
        var info: GirlNewGuideBoxInfo? = null
        var confirmListener: DialogInterface.OnClickListener? = null
        /**
         * Set in the Builder's init, so it is initialized before create() reads it.
         */
        lateinit var mContext: Context
        var isCancelable: Boolean = true
    }
}
