/*
 * Builds and shows a reward dialog for an intimacy award amount. show() moves to the main thread,
 * skips a null info or null awardAmount, and builds the dialog on the top activity. The Builder
 * collects settings in State, then build() sizes the window, inflates the layout, fills the amount
 * and wires the claim button to dismiss.
 */
package app.relationship

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.core.ActivityStack
import zyx.unico.sdk.bean.LetterMsgRespInfo
import zyx.unico.sdk.tools.Util
import com.quaratia.xiaohuanle.R

/**
 * 亲密关系奖励弹窗，显示奖励数值，点击领取按钮关闭弹窗
 */
class RewardDialog private constructor(context: Context, themeId: Int): Dialog(context, themeId) {

    /**
     * Builder has no setter for cancelable and state is private, so it stays false: only the claim
     * button closes the dialog.
     */
    class State {
        lateinit var mContext: Context
        var amount: Int? = null
        var cancelable: Boolean = false
    }

    class Builder constructor(context: Context) {

        private val state = State()
        init {
            state.mContext = context
        }

        fun setAmount(data: Int): Builder {
            state.amount = data
            return this
        }

        /**
         * 创建弹窗
         */
        fun build(): RewardDialog {
            val dialog = RewardDialog(state.mContext, R.style.Theme_Light_NoTitle_Dialog)
            // This is 1 dp rounded to whole pixels before scaling. At density 2.75 it gives 3.25 →
            // 3, so the side padding is 3 * 35 = 105 px, not an exact 35 dp.
            val margin = (1 * state.mContext.resources.displayMetrics.density + 0.5f).toInt()
            dialog.window?.apply {
                decorView.setPadding(margin * 35, 0, margin * 35, 0)
                attributes = attributes.apply {
                    width  = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            val view = LayoutInflater.from(state.mContext)
                .inflate(R.layout.dialog_relationship_reward, null)

            view.findViewById<View>(R.id.get).setOnClickListener { dialog.dismiss() }
            // A null amount sets null text, which leaves the field empty.
            view.findViewById<TextView>(R.id.value).text = state.amount?.toString()

            dialog.setContentView(view)
            dialog.setCanceledOnTouchOutside(state.cancelable)
            dialog.setCancelable(state.cancelable)
            return dialog
        }
    }

    companion object {
        fun show(info: LetterMsgRespInfo?) {
            Util.runOnMainThread {
                if (info == null) return@runOnMainThread
                val amount = info.awardAmount
                if (amount != null) {
                    // If there is no top activity, nothing is shown.
                    ActivityStack.getInstance().getTopActivity()?.run {
                        Builder(this).setAmount(amount).build().show()
                    }
                }
            }
        }
    }
}
