/*
 * Shows a single image, given by the caller as a string for Glide to load, in a full-width sheet
 * anchored at the bottom of the screen. The Builder stores the image, styles the window with the
 * base dialog animation and inflates the layout. It starts the Glide load straight into ruleImage
 * before the dialog is shown. Taps on the root or the back view close the dialog. While it is
 * showing, a local broadcast receiver for "actionWkClosed" closes it too; show registers that
 * receiver and dismiss removes it.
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
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.DialogMiningRuleBinding
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class ImageDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Lazy and created once per dialog, so registration and unregistration act on the same
     * receiver instance.
     */
    private val receiver by lazy { ImageCloseReceiver() }

    class Builder(private val context: Context) {
        /**
         * Stays null unless setImage is called, and that null is what gets passed to Glide.
         */
        private var image: String? = null

        fun setImage(image: String): Builder {
            this.image = image
            return this
        }

        fun build(): ImageDialog {
            val dialog = ImageDialog(context, R.style.Theme_Light_NoTitle_NoShadow_Dialog)
            dialog.window?.apply {
                // Uses BaseDialog_AnimationStyle, not the fade animation the other two dialogs
                // use.
                setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                decorView.setPadding(0, 0, 0, 0)
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                setGravity(Gravity.BOTTOM)
            }

            val binding = DialogMiningRuleBinding.inflate(LayoutInflater.from(context))

            // Both the root and the back view only dismiss the dialog; nothing else happens on
            // close.
            binding.root.setDebouncedClickListener { dialog.dismiss() }
            binding.back.setDebouncedClickListener { dialog.dismiss() }

            // Load the image at its original size.
            Glide.with(context).load(image).apply(
                RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE)
            ).into(binding.ruleImage)

            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }
        /**
         * Builds and shows in one step; the image load has already started before show runs.
         */
        fun show() = build().show()
    }

    override fun dismiss() {
        super.dismiss()
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(receiver)
    }

    override fun show() {
        super.show()
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(receiver, IntentFilter("actionWkClosed"))
    }

    // Closes the dialog when the close broadcast arrives.
    private inner class ImageCloseReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every received intent reaches PushAutoTrackHelper first, whether or not its action
            // matches.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            when (intent.action) {
                "actionWkClosed" -> { dismiss() }
            }
        }
    }
}
