/*
 * Builds a full-width, bottom-anchored dialog that shows one message and a confirm button.
 * BottomAlertBuilder stores the message in a BottomAlertParams. build() then sets up the window,
 * inflates the layout, fills the params' view fields and wires confirm to log an event and
 * dismiss. cancelable is never set to true, so back and outside taps don't close the dialog and
 * confirm is the only shown way out.
 */
package app.alert

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.Util

class BottomAlertDialog private constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private var params: BottomAlertParams? = null


    /**
     * The builder fills this and hands it to the dialog. text, content and tConfirm are lateinit
     * and throw if read before build() assigns them.
     */
    class BottomAlertParams {
        lateinit var context: Context
        var message: String? = null
        lateinit var text: TextView
        lateinit var content: View
        lateinit var tConfirm: TextView
        var cancelable = false
    }

    class BottomAlertBuilder(context: Context) {

        /**
         * Every build() call reuses this one params object, so after a second call its view fields
         * point at the newest dialog's layout.
         */
        private val params: BottomAlertParams = BottomAlertParams()

        init {
            params.context = context
        }

        fun setMessage(message: String): BottomAlertBuilder {
            params.message = message
            return this
        }

        fun build(): BottomAlertDialog {
            val dialog = BottomAlertDialog(
                params.context,
                R.style.Theme_Light_NoTitle_NoShadow_Dialog
            )
            dialog.window?.let { window ->
                window.setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                window.decorView.setPadding(0, 0, 0, 0)
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height leaves the status bar and a 3 dp strip uncovered at the top. These
                // attribute changes only apply once they are written back to the window below.
                layoutParams.height =
                    Util.screenHeight - ViewExtensions.loadStatusBarHeight() - Util.dpToPx(3)
                window.setGravity(Gravity.BOTTOM)
                window.attributes = layoutParams
            }
            val view: View = LayoutInflater.from(params.context)
                .inflate(R.layout.dialog_consume_alert_bottom, null)
            params.text = view.findViewById(com.faceunity.R.id.text)
            params.text.setText(params.message)
            params.tConfirm = view.findViewById(R.id.confirm)
            params.content = view.findViewById(R.id.contentLayout)
            val rootLayout: View = view.findViewById(R.id.rootLayout)
            // Taps on the root area trigger no action
            rootLayout.setDebouncedClickListener {
            }
            params.tConfirm.setOnClickListener {
                Util.trackEvent("consumeChatBottomAlert", "")
                dialog.dismiss()
            }
            dialog.params = params
            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(params.cancelable)
            dialog.setCancelable(params.cancelable)
            return dialog
        }


    }
}
