/*
 * Redraws a ChatFragment's message list on the "redEnvelopeMessageRefresh" action, and does
 * nothing while the fragment has no adapter.
 */
package zyx.unico.sdk.main.letter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class RedEnvelopeReceiver(
    private val fragment: ChatFragment,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // PushAutoTrackHelper is handed every delivered intent before the action is checked.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent.action == "redEnvelopeMessageRefresh") {
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
