/*
 * A floating entry button for the Double 11 activity. It shows state icons fetched through
 * HdStateCache for the stateId passed to updateState, and a click opens Double11Activity. While
 * attached, it listens on LocalBroadcastManager for two refresh actions. Each broadcast restarts a
 * 100 ms delay on viewHandler, after which the state is reloaded with a forced refresh. Attaching
 * also requests the state without forcing, and detaching cancels the pending reload and
 * unregisters the receiver.
 */
package zyx.unico.sdk.main.hd.double11.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.hd.cache.HdStateCache
import app.ui.binding.HdDouble11FloatBinding
import zyx.unico.sdk.bean.hd.HDGqStateInfo
import zyx.unico.sdk.main.hd.double11.Double11Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class HDDouble11FloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = HdDouble11FloatBinding.inflate(LayoutInflater.from(context), this)

    private var stateId: Int? = null

    private var stateInfo: HDGqStateInfo? = null

    private val resultReceiver by lazy { StateRefreshReceiver(this) }

    private val refreshWhat = 145

    fun requestState(force: Boolean) {
        // Without a stateId nothing is loaded. onAttachedToWindow can run before updateState, and
        // in that case the first real load comes from updateState.
        stateId?.let { in11StateId ->
            HdStateCache.getInstance().loadState(in11StateId, forceFresh = force) { gqStateInfo ->
                stateInfo = gqStateInfo
                renderState()
            }
        }
    }

    init {
        ViewExtensions.run {
            setDebouncedClickListener {
                Util.logDebug("HDDouble11FloatView to  $stateId")
                Double11Activity.start(it.context)
            }
        }
    }

    fun updateState(stateId: Int, isForce: Boolean) {
        this.stateId = stateId
        requestState(isForce)
    }

    private fun renderState() {
        stateInfo?.let { gqStateInfo ->
            ViewExtensions.run {
                binding.bg.loadImage(gqStateInfo.iconUrl, Util.dpToPx(55))
                binding.state.loadImage(gqStateInfo.memorialIcon)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestState(false)
        val intentFilter = IntentFilter()
        intentFilter.addAction("actionHD51StateRefresh")
        intentFilter.addAction("HDRefreshInfo")
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Util.appContext).apply {
            registerReceiver(resultReceiver, intentFilter)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewHandler.removeMessages(refreshWhat)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    /**
     * Holds the view directly and reaches its private viewHandler and refreshWhat, which Kotlin
     * allows for a nested class.
     */
    class StateRefreshReceiver(private val view: HDDouble11FloatView) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "actionHD51StateRefresh",
                "HDRefreshInfo" -> {
                    // Removing before sending debounces bursts, so several broadcasts within 100
                    // ms lead to a single forced reload.
                    view.viewHandler.removeMessages(view.refreshWhat)
                    view.viewHandler.sendEmptyMessageDelayed(view.refreshWhat, 100L)
                }
            }
        }
    }

    private val viewHandler by lazy {
        Handler(Looper.getMainLooper()) { message: Message ->
            message.target.removeMessages(message.what)
            when (message.what) {
                refreshWhat -> requestState(true)
            }
            true
        }
    }
}
