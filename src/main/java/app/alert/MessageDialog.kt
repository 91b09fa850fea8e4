/*
 * Builds a centered alert from a fixed layout: the Builder stores texts and listeners in
 * DialogViews, and create inflates the layout, binds those values onto its views and wires the
 * buttons. Only the message and confirm button have setters; the title, check text, cancel text
 * and listener, and cancelable are read from DialogViews fields, which callers can set through the
 * public views property before create. The lateinit view fields are filled only inside create, so
 * reading them earlier throws.
 */
package app.alert

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import com.quaratia.xiaohuanle.R

class MessageDialog(context: Context, style: Int) : Dialog(context, style) {
    class Builder(context: Context) {
        val views = DialogViews()

        init {
            views.mContext = context
        }

        fun setMessage(message: String): Builder {
            views.messageText = message
            return this
        }

        fun setConfirmButton(text:String, callback: DialogInterface.OnClickListener): Builder {
            views.confirmText = text
            views.confirmListener = callback
            return this
        }

        fun create(): MessageDialog {
            val dialog = MessageDialog(views.mContext, R.style.Theme_Light_NoTitle_Dialog)
            val density = views.mContext.resources.displayMetrics.density
            // Density is rounded to a whole number, for example 2.75 becomes 3, so the 40-unit
            // side padding becomes 120px on such a screen.
            val dp = (density + 0.5f).toInt()
            dialog.window?.let { window ->
                window.decorView.setPadding(dp * 40, 0, dp * 40, 0)
                val lp = window.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = lp
            }
            val view = LayoutInflater.from(views.mContext).inflate(R.layout.dialog_alert2_x, null)
            views.tMessage = view.findViewById(io.rong.imkit.R.id.message)
            views.tCancel = view.findViewById(R.id.cancel)
            views.tConfirm = view.findViewById(R.id.confirm)
            views.tTitle = view.findViewById(com.faceunity.R.id.title)
            views.checkBox = view.findViewById(R.id.checkBox)

            views.tMessage.text = views.messageText
            // An empty or missing message or title hides its view instead of leaving a blank line.
            views.tMessage.isVisible = !views.tMessage.text.isNullOrEmpty()
            views.tTitle.text = views.titleText
            views.tTitle.isVisible = !views.tTitle.text.isNullOrEmpty()

            // The cancel button only appears when a cancel listener exists; that listener gets
            // which 0 after the dialog is dismissed.
            if(views.cancelListener != null) {
                views.tCancel.text = views.cancelText
                views.tCancel.setOnClickListener {
                    dialog.dismiss()
                    views.cancelListener?.onClick(dialog, 0)
                }
                views.tCancel.isVisible = true
            }else{
                views.tCancel.isVisible = false
            }
            // Confirm always closes the dialog; with a listener it also reports which 1, and
            // without one its text stays as the layout sets it.
            if(views.confirmListener != null) {
                views.tConfirm.text = views.confirmText
                views.tConfirm.setOnClickListener {
                    dialog.dismiss()
                    views.confirmListener?.onClick(dialog, 1)
                }
            }else{
                views.tConfirm.setOnClickListener { dialog.dismiss() }
            }
            // With no check text, the checkbox keeps whatever visibility the layout gives it.
            if(views.checkText != null) {
                views.checkBox.text = views.checkText
                views.checkBox.isVisible = true
            }
            dialog.setContentView(view)
            // One flag controls both outside taps and the back key, and it is true unless a caller
            // changes it.
            dialog.setCanceledOnTouchOutside(views.cancelable)
            dialog.setCancelable(views.cancelable)
            return dialog
        }

        /**
         * One instance per Builder holds both the inputs and the bound views, so calling create
         * twice points these fields at the newer dialog's views.
         */
        class DialogViews {
            lateinit var mContext: Context
            var cancelable = true
            var titleText: String? = null
            lateinit var tTitle: TextView
            var checkText: String? = null
            lateinit var checkBox: CheckBox
            var messageText: String? = null
            lateinit var tMessage: TextView
            var confirmText: String? = null
            var confirmListener: DialogInterface.OnClickListener? = null
            lateinit var tConfirm: TextView
            var cancelText: String? = null
            var cancelListener: DialogInterface.OnClickListener? = null
            lateinit var tCancel: TextView
        }
    }
}
