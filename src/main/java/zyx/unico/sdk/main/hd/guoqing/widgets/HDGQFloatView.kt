/*
 * Shows a floating badge that loads a state record for the current id from HdStateCache and draws
 * its icon and memorial image, and opens the detail screen when tapped. Nothing loads until
 * updateState sets an id, because fetchState and the attach-time load both skip a null id. While
 * attached, the view registers HDGQFloatViewReceiver for two local broadcast actions. The receiver
 * posts a delayed message to viewHandler, which calls fetchState(true). Detaching cancels the
 * animation, drops any queued refresh and unregisters the receiver.
 */
package zyx.unico.sdk.main.hd.guoqing.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.HdGqFloatBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.hd.cache.HdStateCache
import zyx.unico.sdk.bean.hd.HDGqStateInfo
import zyx.unico.sdk.main.hd.guoqing.HDGQDetailActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class HDGQFloatView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = HdGqFloatBinding.inflate(LayoutInflater.from(context), this)

    private val resultReceiver: HDGQFloatViewReceiver by lazy { HDGQFloatViewReceiver(this) }
    internal val refreshMessageId = 145
    internal val viewHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) { msg ->
            msg.target.removeMessages(msg.what)
            if (msg.what == refreshMessageId) {
                fetchState(true)
            }
            true
        }
    }

    /**
     * Stays null until updateState runs, so a tap before that starts the detail screen with a null
     * id.
     */
    private var pendingStateId: Int? = null
    private var animator: ValueAnimator? = null
    private var stateInfo: HDGqStateInfo? = null

    init {
        with(ViewExtensions) {
            this@HDGQFloatView.setDebouncedClickListener {
                Util.logDebug("HDZqFloatView to ZqActivity $pendingStateId")
                HDGQDetailActivity.launcher.start(it.context, pendingStateId)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onPrepare()

        pendingStateId?.let {
            // Reloads on every attach, passing false as the cache flag, while the broadcast-driven
            // refresh passes true.
            HdStateCache.getInstance().loadStateByType(it, false) { state ->
                stateInfo = state
                bindState()
            }
        }

        val filter = IntentFilter()
        filter.addAction("actionHD51StateRefresh")
        filter.addAction("HDRefreshInfo")
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver, filter)
    }

    fun onPrepare() {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetAnimation()
        viewHandler.removeMessages(refreshMessageId)
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    /**
     * Restores the background to full scale before cancelling, so a half-finished scale is not
     * left on screen.
     */
    fun resetAnimation() {
        binding.bg.scaleX = 1.0f
        binding.bg.scaleY = 1.0f
        animator?.cancel()
    }

    fun fetchState(withCache: Boolean) {
        pendingStateId?.let { id ->
            HdStateCache.getInstance().loadStateByType(id, withCache) { info ->
                stateInfo = info
                bindState()
            }
        }
    }

    fun updateState(id: Int, withCache: Boolean) {
        pendingStateId = id
        fetchState(withCache)
    }

    fun bindState() {
        // Returns without drawing if no state has arrived yet, leaving the images as they were.
        val state = stateInfo ?: return
        with(ViewExtensions) {
            binding.bg.loadImage(state.iconUrl, Util.dpToPx(55))
            binding.state.loadImage(state.memorialIcon)
        }
    }
}
