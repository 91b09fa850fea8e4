/*
 * A ConstraintLayout widget that shows a vertical list of PaoDaoInfo entries and advances it by
 * one item every 3000 ms. On creation it asks DataCache to load data and, if it can find a
 * lifecycle owner, observes prinoLiaLive. Each update goes through setItems, which fills the
 * adapter, resets autoScrollIndex and restarts the handler's tick loop. That index is shared by
 * the handler, the click listener and setItems. Tapping the item area opens PrinoLiaActivity, and
 * detaching from the window cancels pending ticks.
 */
package zyx.unico.sdk.main.home.tvwall

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiHostRouter
import app.dialog6.DataCache
import app.list.CollectionOps
import app.list.StateListAdapter
import app.media.TextFormatter
import app.ui.binding.PrinoLiaHomeItemBinding
import app.ui.binding.PrinoliaHomeBinding
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.PrinoLiaBean
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class PrinoLiaHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = PrinoliaHomeBinding.inflate(LayoutInflater.from(context), this)

    private val scrollIntervalMs = 3000L
    private var scrollOffset = 0L

    private val adapter = GiftItemAdapter()

    private val msgStop = 103
    private val msgScroll = 102

    // Moves the list one item forward every interval and reloads the data once the last item is shown
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback {
        // Clearing queued messages of the same kind first means only one tick is ever pending, so
        // repeated scheduling cannot speed the scroll up.
        it.target.removeMessages(it.what)
        if (it.what == msgScroll) {
            autoScrollIndex ++
            if (adapter.itemCount > 0 ) {
                // The index counts ticks since the last setItems, and the modulo turns it into a
                // position. With 4 items, tick 5 gives position 1.
                val index = autoScrollIndex % adapter.itemCount
                // The list jumps to the item before the target, so the smooth scroll covers one
                // item. At position 0, max gives 0, so wrapping from the last item jumps back with
                // no animation.
                binding.recyclerView.scrollToPosition(max(0, index - 1))
                binding.recyclerView.post { binding.recyclerView.smoothScrollToPosition(index) }
                // A reload at the last item leads, through the observer, to setItems, which resets
                // the cycle to position 0.
                if (index == adapter.itemCount - 1) {
                    DataCache.loadPrinoLia()
                }
            }
            // The tick is rescheduled even when the list is empty, so the loop runs until the view
            // detaches.
            it.target.sendEmptyMessageDelayed(msgScroll, scrollIntervalMs)
        }
        return@Callback true
    })

    /**
     * The handler callback only reads this after init has finished, so declaring it below the
     * handler is harmless.
     */
    private var autoScrollIndex = 0

    init {
        // Sandbox hosts show only type21; other hosts show type11 and type12 instead.
        if (ApiHostRouter.getIsSandbox()) {
            binding.type11.isVisible = false
            binding.type12.isVisible = false
            binding.type21.isVisible = true
        } else {
            binding.type11.isVisible = true
            binding.type12.isVisible = true
            binding.type21.isVisible = false
        }
        binding.recyclerView.also {
            // Without an item animator, notifyDataSetChanged redraws rows with no change
            // animation.
            it.itemAnimator = null
            it.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                    val scroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView!!.context) {
                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                            // Speed is in milliseconds per pixel, here 5 ms per dp. A 40 dp item
                            // therefore takes about 200 ms.
                            return 5.0f / Util.dpToPx(1)
                        }
                    }
                    scroller.targetPosition = position
                    startSmoothScroll(scroller)
                }
            }
            it.adapter = adapter
        }

        with(ViewExtensions) {
            binding.itemLayout.setDebouncedClickListener { view ->
                if (adapter.itemCount > 0) {
                    // The list is aligned to the current tick position before the activity opens.
                    val targetIndex = (autoScrollIndex % adapter.itemCount)
                    binding.recyclerView.scrollToPosition(targetIndex)
                }
                PrinoLiaActivity.start(view.context)
            }
        }

        DataCache.loadPrinoLia()
        with(ViewExtensions) {
            // If no lifecycle owner is found, nothing is observed and the list stays empty.
            this@PrinoLiaHomeView.findLifecycleOwner()
        }?.let { owner ->
            DataCache.prinoLiaLive.observe(owner) { bean: PrinoLiaBean? ->
                val items = bean?.let { data -> data.topList?.let { topList -> with(CollectionOps) { topList.plusAll(data.itemList) } } } ?: emptyList()
                setItems(items)
            }
        }

    }

    private fun setItems(list: List<PaoDaoInfo>) {
        binding.recyclerView.isVisible = !list.isEmpty()
        autoScrollIndex = 0
        adapter.replaceItems(list, true)
        binding.recyclerView.scrollToPosition(0)
        // Restarting the delay gives new data a full interval before the first scroll.
        handler.removeMessages(msgScroll)
        handler.sendEmptyMessageDelayed(msgScroll, scrollIntervalMs)
        scrollOffset = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The handler runs on the main looper and would keep posting scrolls after detach if its
        // messages were not removed.
        binding.recyclerView.stopScroll()
        handler.removeMessages(msgScroll)
        handler.removeMessages(msgStop)
    }

    class GiftItemAdapter(): StateListAdapter() {

        private val items = mutableListOf<PaoDaoInfo>()

        /**
         * With clearFirst false, the new entries are appended to the current ones.
         */
        fun replaceItems(sourceList: List<PaoDaoInfo>, clearFirst: Boolean) {
            if (clearFirst) {
                items.clear()
            }
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemHolder) {
                if (items.isEmpty()) {
                    holder.bind(null)
                } else {
                    // The position is always below items.size, since getItemCount returns that
                    // size.
                    holder.bind(items[position % items.size])
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ItemHolder(parent)
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    class ItemHolder(
        val parent: ViewGroup,
        val binding: PrinoLiaHomeItemBinding = PrinoLiaHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(info: PaoDaoInfo?) {
            // The holder's context must be a PureBaseActivity or the cast throws. While the
            // activity is finishing or destroyed, the row keeps its old text.
            if (!(binding.root.context as PureBaseActivity).isFinishing && !(binding.root.context as PureBaseActivity).isDestroyed) {
                // A null info clears the text.
                val formattedText = if (info == null) "" else TextFormatter.buildText(info, binding.text, "#333333", Util.dpToPx(15), true)
                binding.text.text = formattedText
            }
        }
    }

}
