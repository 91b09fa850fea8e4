/*
 * Shows a vertical list of tip rows built from PaoDaoInfo and advances it one row every four
 * seconds. submitTips replaces the adapter's items, resets tickIndex and queues a scroll message
 * on a main-looper Handler. Each time that message fires, the handler steps tickIndex, jumps to
 * the row above the target and smooth-scrolls onto it with SmoothScroller, then queues itself
 * again. Detaching from the window stops any scroll and drops queued messages, and only submitTips
 * starts the loop again.
 */
package zyx.unico.sdk.main.wallet.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import app.media.TextFormatter
import app.ui.binding.RechargeTipBinding
import app.ui.binding.RechargeTipItemBinding
import kotlin.math.max
import zyx.unico.sdk.bean.PaoDaoInfo

class RechargeTipLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    private val binding = RechargeTipBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = Adapter2()

    private var tickIndex = 0

    private val autoScrollDelay = 4000L

    private val stopWhat = 103

    private val scrollWhat = 102

    // 先跳到上一条，再平滑滚动到下一条，然后按间隔继续
    private val handler = Handler(Looper.getMainLooper()) {
        // Clearing queued copies of this message first keeps at most one tick pending, so repeated
        // posts cannot stack into faster scrolling.
        it.target.removeMessages(it.what)
        if (it.what == scrollWhat) {
            tickIndex++
            if (adapter.itemCount>0) {
                // With 3 items, tickIndex 1, 2, 3, 4 gives index 1, 2, 0, 1; at index 0 the max
                // below clamps the jump to row 0, so that step does not animate.
                val index = tickIndex % adapter.itemCount
                binding.recyclerView.scrollToPosition(max(0,index-1))
                // Posting the smooth scroll lets the jump lay out first, so the animation covers a
                // single row.
                binding.recyclerView.post {
                    binding.recyclerView.smoothScrollToPosition(index)
                }
            }
            // This is queued even when the list is empty, so the loop keeps ticking until detach.
            it.target.sendEmptyMessageDelayed(scrollWhat, autoScrollDelay)
        }

        return@Handler true
    }

    init {
        binding.recyclerView.itemAnimator = null
        // Overriding smoothScrollToPosition swaps in SmoothScroller, which makes each step slower
        // than the default scroller.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int
            ) {
                val scroller = SmoothScroller(recyclerView!!.context)
                scroller.targetPosition = position
                startSmoothScroll(scroller)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    fun submitTips(result: MutableList<PaoDaoInfo>) {
        // An empty list is ignored, so the current rows and timer stay as they were.
        if (result.isEmpty()) {
            return
        }
        tickIndex = 0
        adapter.setItems(result, true)
        binding.recyclerView.scrollToPosition(0)
        // Removing before sending makes a repeated call restart the four-second wait instead of
        // adding a second tick.
        handler.removeMessages(scrollWhat)
        handler.sendEmptyMessageDelayed(scrollWhat, autoScrollDelay)
        lastUpdateTime = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return


    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        handler.removeMessages(scrollWhat)
        handler.removeMessages(stopWhat)
    }

    class Adapter2: StateListAdapter() {
        private val items = mutableListOf<PaoDaoInfo>()

        fun setItems (sourceList: MutableList<PaoDaoInfo>, isEmpty: Boolean) {
            // True replaces the list and false appends to it; either way the whole list is
            // redrawn.
            if (isEmpty) {
                items.clear()
            }

            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if (holder is ViewHolder) {
                if (items.isEmpty()) {
                    holder.bind(null)
                } else {
                    // The modulo keeps the index inside the list even if i exceeds its size.
                    holder.bind(items[i % items.size])
                }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            return ViewHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }


    }

    var lastUpdateTime = 0L
    class ViewHolder(
        private val parent: ViewGroup,
        private val binding: RechargeTipItemBinding = RechargeTipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: PaoDaoInfo?) {
            // A null entry clears the row; otherwise TextFormatter builds the text from the info,
            // the view and the colour string.
            binding.tipText.text = if (info == null) "" else TextFormatter.buildText(info, binding.tipText, "#FEE5D6")
        }
    }
}
