/*
 * Shows a vertical list of PaoDaoInfo rows that is fetched again every 60 seconds and advanced by
 * one row every 4 seconds, wrapping back to the top. One main-thread Handler drives both timers.
 * Attaching to a window restores visibility and starts a fetch. Each fetch re-arms the refresh
 * timer, and the first successful fetch that finds the adapter empty starts the scroll loop.
 * Detaching cancels both timers and stops any scroll in progress, but the fetched rows stay in the
 * adapter.
 */
package zyx.unico.sdk.main.closefriend.rank

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.fromView
import app.list.StateListAdapter
import app.media.TextFormatter
import app.ui.binding.BestFriendZpTipBinding
import app.ui.binding.ItemBestFriendZpTipBinding
import kotlin.math.max
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class BestFriendRankTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Counts scroll ticks and is never reset, so the row shown is this value modulo the item
     * count.
     */
    var pageIndex = 0
    /**
     * Time of the last successful fetch, sent with the next fetch; it stays 0 until a fetch
     * succeeds.
     */
    var lastRefreshTime: Long = 0L
    private val refreshInterval = 60 * 1000L
    private val scrollInterval = 4 * 1000L

    private val binding = BestFriendZpTipBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = RankAdapter()

    private val refreshMessageWhat = 103
    private val scrollMessageWhat = 102
    private val handler = Handler(Looper.getMainLooper()) {
        // Dropping queued messages of the same kind collapses duplicates, so at most one timer of
        // each kind stays pending after a message fires.
        it.target.removeMessages(it.what)
        when (it.what) {
            scrollMessageWhat -> {
                pageIndex++
                val length = adapter.itemCount
                if (length > 0) {
                    // With 5 rows and pageIndex rising to 6, idx is 1: the list jumps to row 0,
                    // then smooth-scrolls to row 1. When idx is 0, both the jump and the smooth
                    // scroll target row 0.
                    val idx = pageIndex % length
                    // The instant jump to the row above means the smooth scroll only ever travels
                    // one row, even after wrapping or a long gap.
                    binding.recyclerView.scrollToPosition(max(0, idx - 1))
                    // Posting lets the instant jump take effect before the smooth scroll starts.
                    binding.recyclerView.post {
                        scrollToPage(idx)
                    }
                }
                // The loop re-arms itself even when the list is empty, so rows that arrive later
                // start scrolling without another call.
                it.target.sendEmptyMessageDelayed(scrollMessageWhat, scrollInterval)
            }
            refreshMessageWhat -> {
                refresh()
            }
        }
        true
    }

    init {
        // Consumes taps on the overlay without doing anything
        binding.intercept.setDebouncedClickListener {

        }
        // Without an item animator, notifyDataSetChanged does not animate rows while they scroll.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
                val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // The result is milliseconds per pixel, so each dp of travel takes about
                        // 10 ms.
                        return 10f / Util.dpToPx(1)
                    }
                }
                smoothScroller.setTargetPosition(position)
                startSmoothScroll(smoothScroller)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun scrollToPage(page: Int) {
        binding.recyclerView.smoothScrollToPosition(page)
    }

    private fun scheduleScroll() {
        handler.sendEmptyMessageDelayed(scrollMessageWhat, scrollInterval)
    }

    private fun refresh() {
        fromView(this).fetchPaoDaoList(lastRefreshTime, object : RequestHolder<List<PaoDaoInfo>>() {
            override fun onSuccess(t: List<PaoDaoInfo>) {
                // Tested before the rows are added, so the scroll loop starts only when this
                // result lands on an empty adapter.
                if (adapter.isEmpty()) scheduleScroll()
                lastRefreshTime = System.currentTimeMillis()
                adapter.updateList(t)
                // Hides the view only when nothing was held and nothing arrived.
                visibility = if (adapter.isEmpty() && t.isEmpty()) INVISIBLE else VISIBLE
            }

            // Failures are ignored, and the refresh timer below is still re-armed.
            override fun onFailure(e: Throwable) {

            }
        })
        // Clears any pending refresh so an attach-time call and the timer do not stack, then
        // schedules the next one 60 seconds out.
        handler.removeMessages(refreshMessageWhat)
        handler.sendEmptyMessageDelayed(refreshMessageWhat, refreshInterval)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Sets visibility from rows already held, so a re-attached view shows old data before the
        // fetch returns.
        visibility = if (adapter.isEmpty()) INVISIBLE else VISIBLE
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        handler.removeMessages(scrollMessageWhat)
        handler.removeMessages(refreshMessageWhat)
    }

    class RankAdapter : StateListAdapter() {
        val items: MutableList<PaoDaoInfo> = mutableListOf()

        /**
         * Appends unless replace is true. refresh uses the default, so each fetch adds to the rows
         * already held.
         */
        fun updateList(sourceList: List<PaoDaoInfo>, replace: Boolean = false) {
            if (replace) items.clear()
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RankViewHolder) {
                // The position is taken modulo the list size, and an empty list binds null.
                if (items.isEmpty()) holder.bind(null)
                else holder.bind(items[position % items.size])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RankViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun isEmpty(): Boolean {
            return items.isEmpty()
        }
    }

    class RankViewHolder(val parent: ViewGroup, val binding: ItemBestFriendZpTipBinding = ItemBestFriendZpTipBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.rootView) {
        fun bind(info: PaoDaoInfo?) {
            // A null item clears the text. Otherwise the text is formatted with the colour and a
            // 20 dp size.
            val text = if (info == null) "" else TextFormatter.buildText(info, binding.textView, "#FF8700", Util.dpToPx(20))
            binding.textView.text = text
        }
    }
}
