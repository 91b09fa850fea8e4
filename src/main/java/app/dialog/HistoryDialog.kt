/*
 * Shows a bottom-anchored menu with two entries, one for the user's own history and one for the
 * rules, and hands each choice to a caller-supplied Listener. The Builder collects the optional
 * listener, styles the window, inflates the layout and wires the clicks. Every entry click
 * dismisses the dialog before calling back. While the dialog is showing, show registers a local
 * broadcast receiver for "actionWkClosed" and dismiss removes it, so an outside broadcast can
 * close the menu.
 */
package app.dialog

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.MiningMenuDialogBinding
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class HistoryDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Lazy and created once per dialog, so the instance registered in show is the same one
     * unregistered in dismiss.
     */
    private val receiver by lazy { HistoryCloseReceiver() }

    interface Listener {
        fun onRuleClick()
        fun onHistoryClick()
    }

    class Builder(private val context: Context) {
        /**
         * Stays null unless setListener is called, and in that case the entries only close the
         * dialog.
         */
        private var listener: Listener? = null

        /**
         * Returns the builder itself, so setListener can be chained before build or show.
         */
        fun setListener(listener: Listener): Builder {
            this.listener = listener
            return this
        }

        fun build(): HistoryDialog {
            val dialog = HistoryDialog(context, R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            dialog.window?.apply {
                setWindowAnimations(R.style.Animation_FadeInOut)
                decorView.setPadding(0, 0, 0, 0)
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                setGravity(Gravity.BOTTOM)
            }

            val binding = MiningMenuDialogBinding.inflate(LayoutInflater.from(context))

            // A tap on the root outside the entries closes the menu without any callback.
            binding.root.setDebouncedClickListener { dialog.dismiss() }
            binding.selfHistory.setDebouncedClickListener {
                dialog.dismiss()
                // The dialog is dismissed before the callback, so whatever the listener opens
                // appears after this menu has started closing.
                listener?.onHistoryClick()
            }
            binding.rule.setDebouncedClickListener {
                dialog.dismiss()
                listener?.onRuleClick()
            }

            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }
        /**
         * Each call builds a fresh dialog, with new views and a new receiver, rather than reusing
         * an earlier one.
         */
        fun show() = build().show()
    }

    override fun dismiss() {
        super.dismiss()
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
    }

    /**
     * Pairs with dismiss: the receiver is registered only after super.show and removed after
     * super.dismiss.
     */
    override fun show() {
        super.show()
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(receiver, IntentFilter("actionWkClosed"))
    }

    // Closes the dialog when the close broadcast arrives.
    private inner class HistoryCloseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each incoming intent is handed to PushAutoTrackHelper before its action is checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                "actionWkClosed" -> { dismiss() }
            }
        }
    }
}
