/*
 * Shows a bottom-anchored, full-width sheet that lets the user choose between the current month
 * and the last month as the mining history filter. The Builder styles the window, inflates the
 * layout, and colors the two options from the repository's current flag. Its click handlers
 * dismiss the dialog and then push the choice into MiningHistoryRepository. While the dialog is on
 * screen, it listens on the local broadcast manager for the "actionWkClosed" action and closes
 * itself when that action arrives. Registration happens in show and removal in dismiss, so that
 * pair must stay balanced.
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
import app.mining.history.MiningHistoryRepository
import app.ui.binding.DialogMiningHistoryBinding
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class CalendarDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Lazy, so each dialog has a single receiver instance, and unregisterReceiver matches by
     * instance; show and dismiss must both use this same object.
     */
    private val receiver by lazy { CalendarCloseReceiver() }

    class Builder (private val context: Context) {
        fun build(): CalendarDialog {
            val dialog = CalendarDialog(context, R.style.Theme_Light_NoTitle_Dialog)
            dialog.window?.apply {
                setWindowAnimations(R.style.Animation_FadeInOut)
                decorView.setPadding(0, 0, 0, 0)
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                setGravity(Gravity.BOTTOM)
            }

            val binding = DialogMiningHistoryBinding.inflate(LayoutInflater.from(context))
            // A missing flag value counts as the current month, so before the repository holds a
            // value the current-month option is highlighted.
            val currentMonthFirstMining = MiningHistoryRepository.getInstance().filterFlag.value ?: true

            // Both options read the same flag with the colors swapped. When the flag is true,
            // currentMonth gets #E3CDAB and lastMonth gets #958D8B, and false reverses them.
            binding.currentMonth.setTextColor(Util.parseColor(if (currentMonthFirstMining) "#E3CDAB" else "#958D8B"))
            binding.lastMonth.setTextColor(Util.parseColor(if (currentMonthFirstMining) "#958D8B" else "#E3CDAB"))

            // Tapping anywhere in the root layout outside the two options closes the dialog
            // without touching the filter.
            binding.root.setDebouncedClickListener { dialog.dismiss() }
            binding.currentMonth.setDebouncedClickListener {
                dialog.dismiss()
                // True selects the current month, which matches the highlighting rule above, so
                // the next opening shows this option colored as chosen.
                MiningHistoryRepository.getInstance().setFiltered(true)
            }
            binding.lastMonth.setDebouncedClickListener {
                dialog.dismiss()
                MiningHistoryRepository.getInstance().setFiltered(false)
            }
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }
        fun show() = build().show()
    }

    override fun dismiss() {
        super.dismiss()
        // This runs on every dismiss path, including the one the broadcast receiver triggers, so
        // the receiver never outlives the dialog.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
    }

    override fun show() {
        super.show()
        // Registered only after super.show, so the close broadcast is heard only while the dialog
        // is actually displayed.
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(receiver, IntentFilter("actionWkClosed"))
    }

    // Closes the dialog when the close broadcast arrives.
    private inner class CalendarCloseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every received intent goes to PushAutoTrackHelper before the action is matched,
            // including intents that do nothing here.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                "actionWkClosed" -> { dismiss() }
            }
        }
    }
}
