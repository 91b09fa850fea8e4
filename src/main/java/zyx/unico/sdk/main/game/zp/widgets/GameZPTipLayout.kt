/*
 * Shows a vertical list of tip entries that moves on one row every four seconds and appends newly
 * fetched entries every minute. One main-looper Handler drives both loops. The scroll message
 * advances currentIndex through the adapter and reposts itself. The refresh message calls
 * loadTips, which requests entries and reposts the refresh. setTips seeds the list and restarts
 * both loops, attaching restarts them, and detaching cancels them.
 */
package zyx.unico.sdk.main.game.zp.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.fromView
import app.ui.binding.GameZpTipBinding
import app.ui.binding.GameZpTipBinding2
import app.list.StateListAdapter
import app.media.TextFormatter
import kotlin.math.max
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class GameZPTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding: GameZpTipBinding2 = GameZpTipBinding2.inflate(LayoutInflater.from(context), this)

    private val refreshInterval = 60 * 1000L
    private val scrollInterval = 4 * 1000L

    private var currentIndex = 0

    private val adapter = TipAdapter()

    init {
        with(ViewExtensions) {
            binding.intercept.setDebouncedClickListener {
                // no op
            }
        }
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        binding.recyclerView.itemAnimator = null
        // smoothScrollToPosition uses TipSmoothScroller, so each advance runs slower than the
        // default speed.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                val smoothScroller = TipSmoothScroller(recyclerView!!.context)
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Sent with every fetch: zero after setTips, otherwise the time of the last successful fetch.
     */
    private var lastLoadTime = 0L

    private val refreshMessage = 103

    private val scrollMessage = 102

    /**
     * Each message first removes pending copies of its own kind, so an extra post, such as
     * scheduleScroll after a fetch, cannot start a second loop.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        msg.target.removeMessages(msg.what)
        when (msg.what) {
            scrollMessage -> {
                // With 3 items, currentIndex 4 gives position 1, so the list jumps to row 0 and
                // then smooth-scrolls to row 1. At position 0 both calls target row 0, so wrapping
                // from the last row back to the first is an instant jump.
                currentIndex += 1
                if (adapter.itemCount > 0) {
                    val position = currentIndex % adapter.itemCount
                    binding.recyclerView.scrollToPosition(max(0, position - 1))
                    // Posted so that the smooth scroll starts on a later pass of the main queue,
                    // after the instant jump.
                    binding.recyclerView.post {
                        binding.recyclerView.smoothScrollToPosition(position)
                    }
                }
                // Reposted even while the list is empty, so the loop keeps ticking until detach.
                msg.target.sendEmptyMessageDelayed(scrollMessage, scrollInterval)
            }
            refreshMessage -> {
                loadTips()
            }
        }
        true
    }

    fun setTips(result: List<PaoDaoInfo>) {
        // Empty input is ignored, and current entries and timers stay as they are.
        if (result.isEmpty()) {
            return
        }
        currentIndex = 0
        adapter.setItems(result, true)
        binding.recyclerView.scrollToPosition(0)
        handler.removeMessages(scrollMessage)
        handler.sendEmptyMessageDelayed(scrollMessage, scrollInterval)
        lastLoadTime = 0
        loadTips()
    }

    private fun loadTips() {
        fromView(this).fetchPaoDaoList(lastLoadTime, object : RequestHolder<List<PaoDaoInfo>>() {

            override fun onSuccess(t: List<PaoDaoInfo>) {
                // The scroll loop only needs starting when nothing was shown before; otherwise it
                // is normally already running.
                if (adapter.isListEmpty()) {
                    scheduleScroll()
                }
                lastLoadTime = System.currentTimeMillis()
                // Appends rather than replaces, since clear defaults to false.
                adapter.setItems(t)
            }

            override fun onFailure(e: Throwable) {}
        })
        // The refresh is rescheduled as soon as the request is issued, whatever its outcome, so a
        // failure is retried a minute later.
        handler.removeMessages(refreshMessage)
        handler.sendEmptyMessageDelayed(refreshMessage, refreshInterval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Detaching removed the scroll message, so it is restarted here when entries already
        // exist.
        if (!adapter.isListEmpty()) {
            scheduleScroll()
        }
        loadTips()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        handler.removeMessages(scrollMessage)
        handler.removeMessages(refreshMessage)
    }

    private fun scheduleScroll() {
        handler.sendEmptyMessageDelayed(scrollMessage, scrollInterval)
    }

    private class TipAdapter : StateListAdapter() {

        private val items = mutableListOf<PaoDaoInfo>()

        override fun getItemCount(): Int {
            return items.size
        }

        fun isListEmpty(): Boolean {
            return items.isEmpty()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is TipViewHolder) {
                return
            }
            if (items.isEmpty()) {
                holder.bind(null)
                return
            }
            // Position wraps modulo the item count.
            holder.bind(items[position % items.size])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TipViewHolder(parent)
        }

        /**
         * With clear set to true the contents are replaced, as setTips does; with false, each
         * fetched batch is appended.
         */
        fun setItems(sourceList: List<PaoDaoInfo>, clear: Boolean = false) {
            if (clear) {
                items.clear()
            }
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

    }

    private class TipViewHolder(val parent: ViewGroup, val binding: GameZpTipBinding = GameZpTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Null clears the text; otherwise TextFormatter.buildText builds it from the entry, a
         * colour string and a 22 dp pixel value.
         */
        fun bind(info: PaoDaoInfo?) {
            if (info == null) {
                binding.text.text = ""
            } else {
                binding.text.text = TextFormatter.buildText(info, binding.text, "#419AD2", Util.dpToPx(22))
            }
        }

    }

}
