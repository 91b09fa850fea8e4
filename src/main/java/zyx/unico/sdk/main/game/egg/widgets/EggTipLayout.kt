/*
 * Vertical ticker of PaoDaoInfo lines, driven by one main-thread Handler with two message types: a
 * fetch every 60 seconds and a one-row scroll every 4 seconds. Attaching to a window starts the
 * fetch loop. Each successful fetch appends its rows to TipAdapter, and it starts scrolling if the
 * list was empty. showTips replaces the list with caller data, restarts the scroll timer and
 * refetches from a lastUpdateTime of 0. Detaching cancels both loops.
 */
package zyx.unico.sdk.main.game.egg.widgets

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
import app.ui.binding.GameEggTipBinding
import app.ui.binding.GameEggTipBinding2
import app.list.StateListAdapter
import app.media.TextFormatter
import kotlin.math.max
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util

class EggTipLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Time of the last successful fetch, sent with the next request; it is 0 before any success
     * and after showTips.
     */
    private var lastUpdateTime = 0L
    private var currentIndex = 0

    private val binding  = GameEggTipBinding.inflate(LayoutInflater.from(context), this)

    private val refreshIntervalMs = 60_000L   // 刷新数据间隔：60秒
    private val scrollIntervalMs = 4_000L     // 滚动间隔：4秒
    private val adapter = TipAdapter()
    private val fetchWhat = 103
    private val scrollWhat = 102

    private val handler = Handler(Looper.getMainLooper()) {
        // Drops any other queued copy of the same message, so each loop has at most one pending
        // timer.
        it.target.removeMessages(it.what)
        when (it.what) {
            scrollWhat -> {
                currentIndex++
                val itemCount = adapter.itemCount
                if (itemCount > 0) {
                    // Example with 3 items: currentIndex 1, 2, 3 gives targets 1, 2, 0, so the
                    // third tick wraps back to the top.
                    val targetIndex = currentIndex % itemCount
                    binding.recyclerView.let {
                        // Jumping to the row above the target first keeps each smooth scroll to
                        // one row; for target 0, max holds the jump at row 0, so the wrap to the
                        // top is an instant jump.
                        it.scrollToPosition(max(0, targetIndex - 1))
                        it.post { it.smoothScrollToPosition(targetIndex) }
                    }
                }
                it.target.sendEmptyMessageDelayed(scrollWhat, scrollIntervalMs)
            }
            fetchWhat -> {
                loadTips()
            }
        }
        true // 消息已被处理
    }

    init {
        // With no item animator, notifyDataSetChanged redraws the rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                val smoothScroller = object : LinearSmoothScroller(recyclerView!!.context) {
                    // LinearSmoothScroller reads this value as milliseconds per pixel, here 10
                    // divided by Util.dpToPx(1).
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 10f/Util.dpToPx(1)
                }
                smoothScroller.setTargetPosition(position)
                startSmoothScroll(smoothScroller)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the network request in the layout editor preview.
        if (isInEditMode) return
        loadTips()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        // After the view is attached again only the fetch loop restarts; scrolling resumes through
        // showTips or through a fetch that finds the adapter empty.
        handler.removeMessages(scrollWhat)
        handler.removeMessages(fetchWhat)
    }

    fun showTips(result: List<PaoDaoInfo>) {
        // An empty list leaves the current rows, the timers and the fetch untouched.
        if (result.isEmpty()) return
        currentIndex = 0
        adapter.setItems(result, true)
        binding.recyclerView.scrollToPosition(0)
        handler.removeMessages(scrollWhat)
        handler.sendEmptyMessageDelayed(scrollWhat, scrollIntervalMs)
        lastUpdateTime = 0
        loadTips()
    }

    fun loadTips() {
        fromView(this).getPaoDaoList(lastUpdateTime, object : RequestHolder<List<PaoDaoInfo>>() {
            override fun onSuccess(t: List<PaoDaoInfo>) {
                // Checked before t is added, so the scroll timer starts only when the list was
                // empty; an empty t still schedules it.
                if (adapter.isItemsEmpty()) {
                    scheduleAutoScroll()
                }
                lastUpdateTime = System.currentTimeMillis()
                // Appends rather than replaces, so the list grows with each fetch.
                adapter.setItems(t)
            }
            override fun onFailure(e: Throwable) {
            }
        })
        // Runs right after the request is issued, so the next fetch is queued whether this one
        // succeeds or fails.
        handler.removeMessages(fetchWhat)
        handler.sendEmptyMessageDelayed(fetchWhat, refreshIntervalMs)
    }

    private fun scheduleAutoScroll() {
        handler.sendEmptyMessageDelayed(scrollWhat, scrollIntervalMs)
    }

    class TipAdapter : StateListAdapter() {

        private val items: MutableList<PaoDaoInfo> = mutableListOf()

        fun setItems(sourceList: List<PaoDaoInfo>, clearExist: Boolean = false) {
            if (clearExist) {
                items.clear()
            }
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TipViewHolder) {
                if (items.isEmpty()) {
                    holder.bind(null)
                } else {
                    // The empty check comes first, so the modulo never divides by zero.
                    holder.bind(items[position % items.size])
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TipViewHolder(parent)
        }

        override fun getItemCount(): Int = items.size

        fun isItemsEmpty(): Boolean {
            return items.isEmpty()
        }

    }

    class TipViewHolder(
        val parent: ViewGroup,
        val binding: GameEggTipBinding2 = GameEggTipBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: PaoDaoInfo?) {
            binding.text.text = if (info == null) {
                ""
            } else TextFormatter.buildText(info, binding.text, "#FEE5D6", Util.dpToPx(22))
        }

    }
}
