/*
 * Builds a single-field text-entry dialog and hands the typed text to a caller's callback.
 * InputDialogBuilder stores the hint and the confirm label and listener in its
 * InputDialogController. create() then sizes the window, inflates the layout, stores the looked-up
 * views on that same controller and wires the confirm button. The controller is the only state
 * shared between the builder calls and the click handler, so setters must run before create().
 */
package app.alert

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.quaratia.xiaohuanle.R

class InputDialog(context: Context, theme: Int) : Dialog(context, theme) {
    interface InputListener {
        fun onInput(input: String)
    }

    class InputDialogBuilder(context: Context) {
        val controller = InputDialogController()

        init {
            controller.context = context
        }

        fun setHint(hint: String): InputDialogBuilder {
            controller.hint = hint
            return this
        }

        fun setPositiveButton(text: String, callback: InputListener): InputDialogBuilder {
            controller.positiveText = text
            controller.positiveListener = callback
            return this;
        }

        fun create(): InputDialog {
            val rtn = InputDialog(
                controller.context,
                R.style.Theme_Light_NoTitle_Dialog
            )
            val scale = controller.context.resources.displayMetrics.density
            // Density is rounded to a whole number before scaling. At 2.75 this gives 3 * 40 = 120
            // px of side padding, and at 1.5 it gives 2 * 40 = 80 px.
            val padding = (scale + 0.5f).toInt() * 40
            rtn.window?.apply {
                decorView.setPadding(padding, 0, padding, 0)
                attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    // Writing the attributes object back to the window is what applies the new
                    // width and height; editing it in place does not.
                    rtn.window?.attributes = this
                }
            }
            val layout = LayoutInflater.from(controller.context).inflate(R.layout.dialog_test_input_alert2, null)
            controller.negativeButton = layout.findViewById(R.id.cancel)
            controller.positiveButton = layout.findViewById(R.id.confirm)
            controller.inputField = layout.findViewById(R.id.title)
            controller.inputField.hint = controller.hint
            // Only a confirm action is offered, so the cancel view is hidden on every dialog built
            // here.
            controller.negativeButton.visibility = View.GONE
            if (controller.positiveListener != null) {
                controller.positiveButton.text = controller.positiveText
                controller.positiveButton.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    rtn.dismiss()
                    // Runs after dismiss() and reads the field's current text; an untouched field
                    // yields an empty string.
                    controller.positiveListener?.onInput(controller.inputField.text.toString())
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            } else {
                // With no listener set, the confirm button keeps the layout's own label and only
                // closes the dialog.
                controller.positiveButton.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    rtn.dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }

            rtn.setContentView(layout)
            // The builder has no setter for cancelable, so unless the controller is edited
            // directly it stays true and both the back key and outside taps close the dialog.
            rtn.setCanceledOnTouchOutside(controller.cancelable)
            rtn.setCancelable(controller.cancelable)
            return rtn
        }
    }

    class InputDialogController {
        /**
         * The view fields are lateinit and assigned only inside create(), so reading them before
         * that throws.
         */
        lateinit var context: Context
        lateinit var negativeButton : TextView
        lateinit var positiveButton : TextView
        lateinit var inputField : EditText
        var hint: String? = null

        var positiveText: String? = null
        var positiveListener: InputListener? = null
        var cancelable = true
    }
}
