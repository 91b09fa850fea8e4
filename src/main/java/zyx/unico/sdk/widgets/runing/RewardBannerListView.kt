/*
 * Shows a vertical list of banners fed by live-room "liveRoom:piaoPing" bus events. It listens to
 * the bus only while attached to a window. Each event is handled on the main thread: it is cast to
 * StyledTextMessage, and only those whose extra type is 1 are wrapped as PushMessage and queued in
 * a PushQueueAdapter. That adapter is created lazily and attached to the RecyclerView in init,
 * together with a vertical layout manager and a default item animator.
 */
package zyx.unico.sdk.widgets.runing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import app.dialog4.EventBusRegistry
import app.live.message.StyledTextMessage
import app.push.overlay.PushMessage
import app.push.overlay.PushQueueAdapter
import app.ui.binding.RewardBannerListBinding
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util

class RewardBannerListView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding = RewardBannerListBinding.inflate(LayoutInflater.from(context), this)

    // Lazy, but first read in init, so the adapter is in practice created during construction and
    // never replaced.
    private val rewardBannerListAdapter: PushQueueAdapter by lazy { PushQueueAdapter() }

    // Each message is cast to StyledTextMessage. Only extra.type 1 becomes a banner, and the
    // adapter changes on the main thread.
    private val liveMessageListener: (LiveMessage) -> Unit = {
        Util.runOnMainThread {
            it as StyledTextMessage
            if (it.getExtra().type == 1) this.rewardBannerListAdapter.addMessage(PushMessage(it))
        }
    }

    init {
        // Top-to-bottom vertical list, not reversed.
        binding.rewardListView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rewardListView.adapter = this.rewardBannerListAdapter
        binding.rewardListView.itemAnimator = DefaultItemAnimator()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBusRegistry.instance.register(liveMessageListener, "liveRoom:piaoPing")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops the bus from delivering to a view that is off screen.
        // Attaching again registers the same listener once more.
        EventBusRegistry.instance.unregister(liveMessageListener)
    }
}
