/*
 * An image view that hides itself by going GONE when the local broadcast "actionWkClosed" arrives.
 * It listens only between attach and detach, because it registers with the app-context
 * LocalBroadcastManager in one and unregisters in the other.
 */
package zyx.unico.sdk.main.game.mining

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import zyx.unico.sdk.tools.Util

class T1v1MiningMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver, IntentFilter("actionWkClosed"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    /**
     * The same lazily created receiver is used for both registering and unregistering, so detach
     * removes exactly what attach added.
     */
    private val resultReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when(intent.action) {
                    "actionWkClosed" -> visibility = View.GONE
                }
            }
        }
    }
}
