/*
 * Shows a vertical ticker of mining tips loaded from the server, moving one row every four seconds
 * through a main-thread Handler. Attaching starts a first load, sets the adapter 350 ms later and
 * listens for a local refresh broadcast. Detaching cancels all pending messages and the listener.
 * Each successful load sends the previous load time and a record id, merges the result into
 * TipAdapter and restarts the scroll cycle at row 0. The broadcast receiver only queues a delayed
 * refresh message, so loads it requests run from the Handler.
 */
package zyx.unico.sdk.main.game.mining.tip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.GameMiningZpTipBinding
import app.ui.binding.ItemMiningZpTipBinding
import app.api.RequestHolder
import app.api.fromView
import app.media.TextFormatter
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import kotlin.math.max

class GameMiningZpTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = GameMiningZpTipBinding.inflate(LayoutInflater.from(context), this)
    /**
     * With the 4000 ms interval this gives a cycle of 10 rows, the limit updateTips uses to decide
     * whether old tips are kept.
     */
    private val totalDurationMs: Long = 40000
    private val scrollIntervalMs: Long = 4000
    /**
     * Grows by one per scroll tick and is reset to 0 on each non-empty update; only its remainder
     * by the item count picks a row.
     */
    private var scrollPosition: Int = 0
    private val adapter = TipAdapter()
    /**
     * An empty result changes nothing, and the current list and scroll cycle continue. For
     * example, 3 new tips on top of 5 old ones give 8 rows with the new ones first, while 11 new
     * tips replace the old list.
     */
    private fun updateTips(list: List<PaoDaoInfo>) {
        if (list.isEmpty()) return
        scrollPosition = 0
        // more tips than one full cycle can show: the old ones are dropped
        val overdue = list.size > (totalDurationMs / scrollIntervalMs)
        adapter.replaceTips(list, overdue)
        binding.recyclerView.scrollToPosition(0)
        // Removing first leaves a single pending tick, so the next step comes a full interval
        // after the reset.
        handler.removeMessages(msgScroll)
        handler.sendEmptyMessageDelayed(msgScroll, scrollIntervalMs)
    }

    private val msgInit = 101
    private val msgScroll = 102
    private val msgRefresh = 103

    /**
     * Each message first clears queued copies of its own kind, so at most one message of each kind
     * waits at a time.
     */
    private val handler = Handler(Looper.getMainLooper(), f@ { msg ->
        msg.target.removeMessages(msg.what)
        when (msg.what) {
            msgInit -> {
                binding.recyclerView.adapter = adapter
            }

            msgScroll -> {
                scrollPosition++
                if (adapter.itemCount > 0) {
                    // With 5 rows and scrollPosition 7 the target is row 2, so the list jumps to
                    // row 1 and smooth-scrolls to row 2; for row 0 it stays at 0.
                    val index = scrollPosition % (adapter.itemCount)
                    // jump next to the target so the smooth scroll moves a single item
                    binding.recyclerView.scrollToPosition(max(0, index - 1))
                    // Posted so the smooth scroll starts after the jump has been laid out.
                    binding.recyclerView.post {
                        binding.recyclerView.smoothScrollToPosition(index)
                    }
                }
                // Rescheduled even when the list is empty, so the tick keeps running until detach
                // removes it.
                msg.target.sendEmptyMessageDelayed(msgScroll, scrollIntervalMs)
            }

            msgRefresh -> {
                // The receiver builds this message with an Int in obj, which this cast relies on.
                val id = msg.obj as Int
                loadTips(id)
            }
        }

        return@f true
    })
    /**
     * Zero until the first successful load; each later request sends the time of the previous
     * success.
     */
    private var lastRefreshTime: Long = 0

    init {
        binding.apply {
            with(ViewExtensions) {
                // A debounced no-op listener, so taps on this view are consumed and do nothing.
                intercept.setDebouncedClickListener(block = EmptyViewConsumer)
            }
            // No item animator, so notifyDataSetChanged does not animate the rows.
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = SmoothLinearLayoutManager(context)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        loadTips(0)
        handler.removeMessages(msgInit)
        handler.sendEmptyMessageDelayed(msgInit, 350)
        // Uses the app context's LocalBroadcastManager and is undone in onDetachedFromWindow, so
        // attach and detach must stay paired.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(resultReceiver, IntentFilter("actionGameMiningTipRefresh"))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        handler.removeMessages(msgScroll)
        handler.removeMessages(msgRefresh)
        handler.removeMessages(msgInit)
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(resultReceiver)
    }

    private fun loadTips(lastRecordId: Int) {
        fromView(this).getMiningPaoDaoList(lastRefreshTime, lastRecordId, object : RequestHolder<List<PaoDaoInfo>>() {
            override fun onSuccess(t: List<PaoDaoInfo>) {
                // Checked before updateTips fills the adapter. A non-empty result makes updateTips
                // reschedule the tick anyway, so this call matters when the first result is empty.
                if (adapter.hasNoTips()) scheduleScroll()
                lastRefreshTime = System.currentTimeMillis()
                updateTips(t)
            }

            // Failures are ignored, and the current tips and scroll cycle stay as they are.
            override fun onFailure(throwable: Throwable) {
            }
        })
    }

    private class TipViewHolder(
        private val parent: ViewGroup,
        private val binding: ItemMiningZpTipBinding = ItemMiningZpTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: PaoDaoInfo?) {
            // A null tip binds an empty string.
            val text = info?.run { TextFormatter.buildText(this, binding.text, "#FFFFFF", Util.dpToPx(18)) } ?: ""
            binding.text.text = text
        }
    }

    private class TipAdapter : StateListAdapter() {
        private val tips: MutableList<PaoDaoInfo> = ArrayList()
        /**
         * New tips go in front of the kept ones, in their given order. When overdue is set, the
         * old tips are cleared first.
         */
        fun replaceTips(sourceList: List<PaoDaoInfo>, overdue: Boolean) {
            if (overdue) tips.clear()
            tips.addAll(0, sourceList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TipViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The modulo keeps the index inside the list, and the empty check avoids a modulo by
            // zero.
            if (holder is TipViewHolder) holder.bind(if (tips.isEmpty()) null else tips[position % tips.size])
        }

        override fun getItemCount(): Int {
            return tips.size
        }

        fun hasNoTips(): Boolean = tips.isEmpty()
    }

    private fun scheduleScroll() {
        handler.sendEmptyMessageDelayed(msgScroll, scrollIntervalMs)
    }

    /**
     * Lazy, so a single receiver instance is both registered and unregistered.
     */
    private val resultReceiver by lazy { RefreshReceiver(this) }

    private class RefreshReceiver(private val layout: GameMiningZpTipLayout) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)

            when (intent.action) {
                "actionGameMiningTipRefresh" -> {
                    // A new broadcast cancels a refresh that is still waiting, so a burst within
                    // one second leads to one load with the last id.
                    layout.handler.removeMessages(layout.msgRefresh)
                    val lastRecordId = intent.getIntExtra("lastRecordId", 0)
                    // An id of zero or less, including a missing extra, only cancels the pending
                    // refresh.
                    if (lastRecordId > 0) {
                        val msg = Message.obtain(layout.handler, layout.msgRefresh, lastRecordId)
                        layout.handler.sendMessageDelayed(msg, 1000)
                    }
                }
            }
        }
    }
}
