/*
 * Shows a bottom-anchored dialog that walks the user through four game-mining tip images, one per
 * tap on the image. showIfNeeded checks a saved flag and, if it is unset, builds the dialog
 * through Builder. Builder sizes the window, inflates the binding and wires the tap handler before
 * setting the content. While the dialog is shown, it listens on the local broadcast manager for
 * the "wkDismissed" action and closes itself when that arrives. dismiss removes the listener
 * again.
 */
package app.dialog8

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.alert.ContentViewDialog
import app.ui.binding.MiningTipsDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class GameMiningDialog private constructor(context: Context, theme: Int) : ContentViewDialog(context, theme) {

    companion object {

        fun showIfNeeded(context: Context) {
            // The flag is written only after the last tip has been passed. Its default of false
            // means the dialog shows until the user has stepped through every tip.
            if (!Util.readBooleanPref("gameMining", false, "remind"))
                GameMiningDialog.Builder(context).build().show()
        }

    }

    private class DismissReceiver(private val dialog: GameMiningDialog): BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "wkDismissed" -> {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * The receiver is lazy so that show registers and dismiss unregisters the very same instance.
     */
    private val dismissReceiver = lazy {
        DismissReceiver(this)
    }

    /**
     * Holds the number of taps so far. Steps 0 to 3 show tips 1 to 4, and the fourth tap (step 4)
     * saves the flag and closes the dialog.
     */
    private var step: Int = 0
    private var binding: MiningTipsDialogBinding? = null

    override fun dismiss() {
        super.dismiss()
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(dismissReceiver.value)
    }

    override fun show() {
        super.show()
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(dismissReceiver.value, IntentFilter("wkDismissed"))
    }

    // Each tap shows the next tip; after the last one the dialog is remembered as seen
    private fun showNextTip() {
        // The dialog opens on tip 1. The listener increments step before the when check, so the
        // first tap shows tip 2.
        binding!!.stepImage.setImageResource(R.mipmap.game_mining_tip1)
        with(ViewExtensions) {
            binding!!.stepImage.setDebouncedClickListener {
                step ++
                when(step) {
                    1 -> binding!!.stepImage.setImageResource(R.mipmap.game_mining_tip2)
                    2 -> binding!!.stepImage.setImageResource(R.mipmap.game_mining_tip3)
                    3 -> binding!!.stepImage.setImageResource(R.mipmap.game_mining_tip4)
                    else -> {
                        // This is reached on the fourth tap, once tip 4 has been seen.
                        Util.writePref("gameMining", true, "remind")
                        dismiss()
                    }
                }
            }
        }
    }

    class Builder(private val context: Context) {

        fun build(): GameMiningDialog {
            val dialog = GameMiningDialog(context, R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            dialog.window?.setWindowAnimations(R.style.Animation_FadeInOut)
            dialog.window?.decorView?.setPadding(0, 0, 0, 0)
            val params = dialog.window?.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The dialog is fixed at 529dp tall and spans the full width.
            params?.height = Util.dpToPx(529)
            dialog.window?.attributes = params
            dialog.window?.setGravity(Gravity.BOTTOM)
            val binding = MiningTipsDialogBinding.inflate(LayoutInflater.from(context))
            dialog.binding = binding
            // This must come after binding is assigned, because showNextTip dereferences binding
            // with !!.
            dialog.showNextTip()
            dialog.setContentView(binding.root)
            // Back presses and outside touches cannot close the dialog. Only the final tap or the
            // "wkDismissed" broadcast does.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            return dialog
        }

    }

}
