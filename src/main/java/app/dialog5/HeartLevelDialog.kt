/*
 * Builds a full-width dialog showing a HeartLevelInfo's remark, level and seven-day average heart
 * income. Data is set on the builder first. build then inflates the layout, binds the text, makes
 * the confirm button dismiss the dialog, and allows cancelling by back press or an outside touch.
 */
package app.dialog5

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quaratia.xiaohuanle.R
import app.ui.binding.DialogGirlHeartLevelTipBinding
import zyx.unico.sdk.bean.HeartLevelInfo
import zyx.unico.sdk.tools.ViewExtensions

class HeartLevelDialog(
    context: Context,
    themeResId: Int,
) : Dialog(context, themeResId) {

    class HeartLevelDialogBuilder(
        private val context: Context
    ) {
        /**
         * If setLevelInfo is never called, all three text views are set to null.
         */
        private var levelInfo: HeartLevelInfo? = null

        fun setLevelInfo(data: HeartLevelInfo): HeartLevelDialogBuilder {
            levelInfo = data
            return this
        }

        fun build(): HeartLevelDialog {
            val dialog = HeartLevelDialog(context, R.style.Theme_Light_NoTitle_Dialog).apply {
                // Removing the decor padding and using MATCH_PARENT width lets the content span
                // the window width, while the height wraps the content.
                window?.decorView?.setPadding(0, 0, 0, 0)
                window?.attributes = window?.attributes?.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            val binding = DialogGirlHeartLevelTipBinding.inflate(LayoutInflater.from(context))
            with(ViewExtensions) {
                // The debounced listener dismisses the dialog on a confirm tap.
                binding.confirm.setDebouncedClickListener {
                    dialog.dismiss()
                }
            }

            // Values are read when build runs, so calling setLevelInfo afterwards does not change
            // an already built dialog.
            binding.remark.text = levelInfo?.holdLevelRemark
            binding.level.text = levelInfo?.holdLevel
            binding.avgIncome.text = levelInfo?.lastSevenDayAvgHeartIncome
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            return dialog
        }
    }
}
