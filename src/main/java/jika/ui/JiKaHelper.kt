/*
 * Shows an activity dialog from the home screen at most once per day per user. showIfNeeded
 * compares a stored date string with today, fetches the dialog info, shows a JiKaDialog built from
 * it and then saves today's date; scheduleShow runs the same steps two seconds later on the main
 * thread. The dialog's confirm button opens the info's rule page and closes the dialog.
 */
package jika.ui

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.RequestHolder
import app.api.fromActivity
import app.media.TimeUtils
import app.ui.binding.DialogDouble11HdInfoBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.hd.jika.JiKaDialogInfo
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

object JiKaHelper {

    val instance get() = this
    /**
     * 显示活动弹窗（如果今日未显示过）
     */
    fun showIfNeeded(context: IndexActivity) {
        // A finishing or destroyed activity cannot host the dialog, so nothing is requested.
        if (context.isFinishing || context.isDestroyed) return

        // 检查今天是否已经显示过
        val prefix = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")
        // The key holds the current user id, so each user has a separate record; a stored value
        // equal to today's yyyyMMdd string means the dialog was already shown today.
        if (Util.readStringPref("hdJiKa_"+Util.getSelfUserInfo().id, "hdJiKa") == prefix) {
            return
        }

        fromActivity(context).getJiKaDialogInfo(object : RequestHolder<JiKaDialogInfo?>() {
            override fun onSuccess(info: JiKaDialogInfo?) {
                if (info == null) return

                JiKaDialog.Builder(context)
                    .setInfo(info)
                    .build()
                    .show()

                // The date is saved only after a non-null response, so a failed or empty request
                // lets a later call try again the same day.
                Util.writePref("hdJiKa_"+Util.getSelfUserInfo().id, prefix, "hdJiKa")
            }
        })
    }

    /**
     * 延迟显示弹窗
     */
    fun scheduleShow(context: IndexActivity) {
        // showIfNeeded repeats the activity state check, since the activity may finish during the
        // two-second delay.
        Handler(Looper.getMainLooper()).postDelayed({ showIfNeeded(context) }, 2000)
    }

    /**
     * The private constructor leaves Builder as the only way to create this dialog.
     */
    class JiKaDialog private constructor(context: Context, themeResId: Int) : Dialog(context, themeResId) {

        /**
         * 外部创建构建者类
         */
        class Builder(private val context: Context) {
            private var dialogInfo: JiKaDialogInfo? = null

            fun setInfo(info: JiKaDialogInfo): Builder {
                this.dialogInfo = info
                return this
            }

            fun build(): JiKaDialog {
                val dialog = JiKaDialog(context, R.style.Theme_Light_NoTitle_Dialog)

                // Zero padding and a match-parent width let the content span the screen width,
                // while the height follows the content.
                dialog.window?.decorView?.setPadding(0, 0, 0, 0)
                val attributes = dialog.window?.attributes

                //设置宽高
                attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT

                dialog.window?.setAttributes(attributes)

                // 绑定视图
                val viewBinding = DialogDouble11HdInfoBinding.inflate(LayoutInflater.from(context))
                // 设置按钮点击事件
                viewBinding.confirm.setDebouncedClickListener { v: View ->
                    // 执行确定操作
                    dialogInfo?.run {
                        // The dialog is dismissed even when no info was set; the rule page opens
                        // only when info exists.
                        WebJSActivity.start(v.context, ruleUrl, activityName)
                    }
                    dialog.dismiss()
                }

                // 设置图片（可选）
                dialogInfo?.run {
                    if (dialogImageDetail != null) {
                        // The image width is the screen width minus 80dp, and the height is scaled
                        // by the reported aspect ratio; e.g. 840px wide with a 600x800 image gives
                        // 840*800/600 = 1120px.
                        var imgWidth = Util.screenWidth - Util.dpToPx(80)
                        var imgHeight = (imgWidth * 1.0f * dialogImageDetail.height / dialogImageDetail.width).toInt()
                        viewBinding.image.loadImage(dialogImageDetail.imgUrl, imgWidth, imgHeight)
                        (viewBinding.image.getLayoutParams() as ConstraintLayout.LayoutParams).dimensionRatio = "H," + dialogImageDetail.width + ":" + dialogImageDetail.height
                        // Setting the same params back makes the view pick up the changed ratio.
                        viewBinding.image.setLayoutParams(viewBinding.image.getLayoutParams())
                    }
                }

                dialog.setContentView(viewBinding.root)
                dialog.setCanceledOnTouchOutside(true) // 点击外部可关闭
                dialog.setCancelable(true)    // 可通过返回键关闭
                return dialog
            }
        }
    }
}
