/*
 * Builds a confirmation dialog with an optional title, message, confirm and cancel buttons, and
 * checkbox. MessageDialogBuilder fills a MessageDialogController through chained setters.
 * createDialog() then sizes the window, inflates the layout, stores its views on the controller
 * and decides from what was set which views to show and which click handlers to attach. Button
 * listeners are called after the dialog has been dismissed. show() builds with centred message
 * text and displays the dialog at once.
 */
package app.alert

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quaratia.xiaohuanle.R

class MessageDialog2(context: Context, theme: Int) : Dialog(context, theme) {
    class MessageDialogBuilder(context: Context) {
        val controller = MessageDialogController()

        init {
            controller.context = context
        }

        fun setTitle(title: String): MessageDialogBuilder {
            controller.title = title
            return this
        }

        fun setMessage(message: String): MessageDialogBuilder {
            controller.message = message
            return this
        }

        fun setPositiveButton(text: String, callback: DialogInterface.OnClickListener): MessageDialogBuilder {
           controller.positiveText = text
            controller.positiveListener = callback
            return this;
        }

        fun setNegativeButton(text: String, callback: DialogInterface.OnClickListener): MessageDialogBuilder {
            controller.negativeText = text
            controller.negativeListener = callback
            return this;
        }

        fun setCancelable(cc: Boolean): MessageDialogBuilder {
            controller.cancelable = cc
            return this
        }

        /**
         * messageGravity takes Gravity constants and applies only to the message text; show()
         * always passes the default CENTER.
         */
        fun createDialog( messageGravity: Int = Gravity.CENTER): MessageDialog2 {
            val rtn = MessageDialog2(
                controller.context,
                R.style.Theme_Light_NoTitle_Dialog
            )
            val scale = controller.context.resources.displayMetrics.density
            // Density is rounded before scaling. At 3.0 this gives 3 * 36 = 108 px, and 2.75
            // becomes 3.25, truncates to 3, and also gives 108 px.
            val padding = (scale + 0.5f).toInt() * 36
            rtn.window?.apply {
                decorView.setPadding(padding, 0, padding, 0)
                attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    // Reassigning the attributes is what makes the window pick up the new width
                    // and height.
                    rtn.window?.attributes = this
                }
            }
            val layout = LayoutInflater.from(controller.context).inflate(R.layout.dialog_alert2, null)
            controller.messageView = layout.findViewById(R.id.message)
            controller.checkBox = layout.findViewById(R.id.checkBox)
            controller.negativeButton = layout.findViewById(R.id.cancel)
            controller.positiveButton = layout.findViewById(R.id.confirm)
            controller.titleView = layout.findViewById(R.id.title)

            controller.messageView.gravity = messageGravity
            controller.messageView.text = controller.message
            // A null message becomes empty text on the TextView, so an unset message hides the
            // view instead of leaving a blank gap. The title below follows the same rule.
            controller.messageView.visibility = if (controller.messageView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            controller.titleView.text = controller.title
            controller.titleView.visibility = if (controller.titleView.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The cancel button is shown only when a listener was given, and its label then comes
            // from negativeText.
            if (controller.negativeListener != null) {
                controller.negativeButton.text = controller.negativeText
                controller.negativeButton.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    rtn.dismiss()
                    // Cancel passes 0 as the which argument and confirm passes 1. A shared
                    // OnClickListener must test these values, not the DialogInterface
                    // BUTTON_NEGATIVE and BUTTON_POSITIVE constants.
                    controller.negativeListener?.onClick(rtn, 0)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                controller.negativeButton.visibility = View.VISIBLE
            } else {
                controller.negativeButton.visibility = View.GONE
            }
            if (controller.positiveListener != null) {
                controller.positiveButton.text = controller.positiveText

                controller.positiveButton.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    rtn.dismiss()
                    controller.positiveListener?.onClick(rtn, 1)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else {
                // The confirm button is always shown. Without a listener, it keeps the layout's
                // label and only closes the dialog.
                controller.positiveButton.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    rtn.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
            // The builder has no setter for checkBoxText. When it stays null, the checkbox keeps
            // whatever visibility the layout gives it.
            if (controller.checkBoxText!=null){
                controller.checkBox.text = controller.checkBoxText
                controller.checkBox.visibility = View.VISIBLE
            }

            rtn.setContentView(layout)

            // Passing false turns off both outside taps and the back key for this dialog.
            rtn.setCanceledOnTouchOutside(controller.cancelable)
            rtn.setCancelable(controller.cancelable)

            return rtn
        }

        fun show() {
            createDialog().show()
        }
    }



    class MessageDialogController {
        /**
         * The builder's init sets the context. The view fields are lateinit and filled only in
         * createDialog(), so touching them earlier throws.
         */
        lateinit var context: Context
        lateinit var messageView: TextView
        lateinit var checkBox: CheckBox
        lateinit var titleView : TextView
        var positiveText: String? = null
        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeText: String? = null
        lateinit  var negativeButton: TextView
        lateinit var positiveButton: TextView
        var negativeListener: DialogInterface.OnClickListener? = null
        var message: String? = null
        var title: String? = null
        var checkBoxText:String? = null
        var cancelable = true
    }
}
