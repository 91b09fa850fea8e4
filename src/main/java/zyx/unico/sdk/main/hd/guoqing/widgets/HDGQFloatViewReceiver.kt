/*
 * Turns the float view's refresh broadcasts into one delayed reload on its main-thread handler.
 */
package zyx.unico.sdk.main.hd.guoqing.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class HDGQFloatViewReceiver(private val floatView: HDGQFloatView) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        when (intent.action) {
            "actionHD51StateRefresh", "HDRefreshInfo" -> {
                // Coalesce bursts of refresh broadcasts into one delayed reload
                floatView.viewHandler.removeMessages(floatView.refreshMessageId)
                // For example, three broadcasts within 100 ms each cancel the previous message, so
                // only one fetch runs.
                floatView.viewHandler.sendEmptyMessageDelayed(floatView.refreshMessageId, 100L)
            }
        }
    }
}
