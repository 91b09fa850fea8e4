/*
 * Shows a non-cancelable text reminder at most once per calendar day per user id. It appears only
 * for users whose gender value is 2 and only when the configured homeHgText is non-empty.
 * scheduleRemind posts showRemind to the main looper after two seconds. showRemind checks the
 * activity, builds the dialog with the Builder and stores today's yyyyMMdd stamp right after
 * showing it. Inside the dialog, a checkbox controls whether the close button works.
 */
package pa.festival

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.WindowManager
import app.ui.binding.ConsumeAlertDialogBinding
import app.media.AppConfig
import app.media.TimeUtils
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * Shows the configured reminder dialog to female users, at most once a day.
 */
object RemindHelper {
    class RemindDialog(context: Context, theme: Int) : Dialog(context, theme) {
        class Builder(private val context: Context) {
            private var content: String? = null

            fun setContent(content: String): Builder {
                this.content = content
                return this
            }

            fun build(): RemindDialog {
                val dialog = RemindDialog(context, R.style.Theme_Light_NoTitle_Dialog)
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                val lp = dialog.window?.attributes
                lp?.width = WindowManager.LayoutParams.MATCH_PARENT
                lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = lp

                val binding = ConsumeAlertDialogBinding.inflate(LayoutInflater.from(context))
                //默认选中
                var isCheck = true
                binding.contentImage.text = content
                binding.closeButton.setBackgroundResource(R.drawable.shape_input_more_info_submit)
                binding.checkBoxImage.setImageResource(R.mipmap.alert_dialog_checkbox_checked)
                // The label and its image both flip the same flag, so tapping either one swaps the
                // checkbox image and the close button background together.
                arrayOf(binding.checkBox, binding.checkBoxImage).forEach {
                    it.setDebouncedClickListener {
                        isCheck = !isCheck
                        if (isCheck) {
                            binding.closeButton.setBackgroundResource(R.drawable.shape_input_more_info_submit)
                            binding.checkBoxImage.setImageResource(R.mipmap.alert_dialog_checkbox_checked)
                        } else {
                            binding.closeButton.setBackgroundResource(R.drawable.shape_gray_button)
                            binding.checkBoxImage.setImageResource(R.mipmap.alert_dialog_checkbox_unchecked)
                        }
                    }
                }
                binding.closeButton.setDebouncedClickListener {
                    // While unchecked, the close tap is ignored, and since back and outside
                    // touches are disabled, the dialog stays open until the box is ticked again.
                    if (isCheck) {
                        dialog.dismiss()
                    }
                }
                dialog.setContentView(binding.root)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                return dialog
            }
        }
    }

    fun showRemind(activity: Activity) {
        // 判断 Activity 是否还活着
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (Util.getSelfUserInfo().gender == 2){
                val content = AppConfig.instance.homeHgText
                if (!content.isNullOrEmpty()) {
                    val today = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")
                    // Uses the same key text as ImageRemindHelper; only the third argument, "hg"
                    // versus "hdXXX", separates the two stamps.
                    val hasRemind = Util.readStringPref("hasRemind${Util.getSelfUserInfo().id}", "hg")
                    if (hasRemind != today){
                        RemindDialog.Builder(activity).setContent(content).build().show()
                        Util.writePref("hasRemind${Util.getSelfUserInfo().id}", today, "hg")
                    }
                }
            }
        }
    }

    fun scheduleRemind(activity: Activity) {
        Handler(Looper.getMainLooper()).postDelayed({
            showRemind(activity)
        }, 2000)
    }
}
