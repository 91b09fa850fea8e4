/*
 * Forwards local broadcasts about a new like or comment on a dynamic into the detail screen's view
 * model. Each intent carries a dynamic id and a JSON string, which is parsed into a praise or
 * comment bean. If parsing yields null the intent is dropped, and any other action is ignored.
 */
package zyx.unico.sdk.main.dynamic.details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import zyx.unico.sdk.bean.DynamicComment
import zyx.unico.sdk.bean.DynamicPraise
import zyx.unico.sdk.tools.Util

class DetailsBroadcastReceiver (private val activity: DynamicDetailsActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {//监听动态点赞和评论广播
        // Reports the receipt to the analytics SDK before any handling, so this runs for every
        // action, including ones the when below ignores.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        when (intent.action) {
            "actionDynamicDetailsLike" -> {
                //点赞
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                // A missing dynamicId extra reads as 0, and the parsed bean is still passed on
                // with that id.
                val praiseBean = intent.getStringExtra("praiseBean")
                Util.fromJson2<DynamicPraise>(praiseBean, DynamicPraise::class.java
                )?.run {
                    activity.viewModel.addPraise(dynamicId, this, true)
                }
            }

            "actionDynamicComment" -> {
                //评论
                val dynamicId = intent.getIntExtra("dynamicId", 0)
                val commentBean = intent.getStringExtra("commentBean")
                Util.fromJson2<DynamicComment>(commentBean, DynamicComment::class.java
                )?.run {
                    activity.viewModel.addComment(dynamicId, this)
                }
            }
        }
    }
}
