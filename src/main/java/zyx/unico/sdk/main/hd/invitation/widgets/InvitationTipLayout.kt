/*
 * Shows a vertical ticker of PaoDaoInfo entries. It loads its list when attached to a window,
 * hides itself if the request fails or returns nothing, and otherwise moves forward one row every
 * four seconds. A Handler on the main looper drives the loop: showTips resets pageIndex and posts
 * the first auto-scroll message, handleMessage moves on one index and posts itself again, and
 * onDetachedFromWindow removes pending messages so the loop stops. Each step jumps to the row
 * before the target and then smooth-scrolls one row through a custom layout manager. TipAdapter
 * holds the list and TipViewHolder renders each entry as formatted text.
 */
package zyx.unico.sdk.main.hd.invitation.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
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
import app.ui.binding.InvitationTipItemBinding
import app.ui.binding.InvitationTipLayoutBinding
import app.list.StateListAdapter
import app.media.TextFormatter
import kotlin.math.max
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.tools.Util

class InvitationTipLayout : ConstraintLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    val binding = InvitationTipLayoutBinding.inflate(LayoutInflater.from(context), this)

    val autoScrollDelay = 4000L

    val adapter = TipAdapter()

    val hideMessageWhat = 0x67

    val autoScrollMessageWhat = 0x66

    val scrollHandler = Handler(Looper.getMainLooper()) { handleMessage(it) }

    private fun scrollToPage(position: Int) {
        binding.recyclerView.smoothScrollToPosition(position)
    }

    private fun handleMessage(message: Message): Boolean {
        // Clearing any queued message with the same what before handling keeps at most one
        // auto-scroll message pending, so the re-post below cannot stack a second loop.
        message.target.removeMessages(message.what)
        when (message.what) {
            autoScrollMessageWhat -> {
                //偏移个索引，确保静止的时候就一直是可见的
                pageIndex++
                if (adapter.itemCount > 0) {
                    // The modulo wraps the ticker around the list; with 3 items pageIndex 1 gives
                    // row 1, and pageIndex 3 gives row 0.
                    val scrollToPage = pageIndex % adapter.itemCount
                    // Jumping to the row before the target means the smooth scroll covers one row
                    // at most; for target 1 it jumps to 0 and glides to 1, and for target 0 max
                    // clamps the jump to 0, so no glide occurs.
                    binding.recyclerView.scrollToPosition(max(0, scrollToPage - 1))
                    // Posting defers the smooth scroll until after the instant jump above has been
                    // laid out.
                    binding.recyclerView.post {
                        scrollToPage(scrollToPage)
                    }
                }
                // The message posts itself again, so the loop runs every autoScrollDelay
                // milliseconds until showTips or onDetachedFromWindow removes it; it is posted
                // even when the adapter is empty.
                message.target.sendEmptyMessageDelayed(autoScrollMessageWhat, autoScrollDelay)
            }
        }
        return true
    }

    /**
     * Counts ticks since the last showTips; only its value modulo itemCount selects a row.
     */
    var pageIndex: Int = 0

    init {
        // With no item animator, notifyDataSetChanged redraws rows without change animations.
        binding.recyclerView.itemAnimator = null
        val layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                val scroller = object : LinearSmoothScroller(recyclerView!!.context) {

                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // LinearSmoothScroller reads this as milliseconds per pixel; if
                        // Util.dpToPx(1) returns 3, each pixel takes about 3.3 ms.
                        return 10f / Util.dpToPx(1)
                    }

                }
                scroller.setTargetPosition(position)
                startSmoothScroll(scroller)
            }
        }

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    fun loadTips() {
        fromView(this@InvitationTipLayout).loadPaoDaoList(object : RequestHolder<List<PaoDaoInfo>?>() {

            override fun onFailure(message: Throwable) {
                this@InvitationTipLayout.visibility = GONE
            }

            override fun onSuccess(result: List<PaoDaoInfo>?) {
                // A null or empty result hides the view; result?.run then passes only non-null
                // lists, and showTips returns early on an empty one.
                this@InvitationTipLayout.visibility = if (result.isNullOrEmpty()) GONE else VISIBLE
                result?.run {
                    showTips(this)
                }
            }


        })
    }

    /**
     * 跑单列表
     */
    fun showTips(result: List<PaoDaoInfo>) {
        // An empty list returns before touching the adapter or handler, so the previous rows and
        // any running loop stay as they were.
        if (result.isEmpty()) {
            return
        }

        this.pageIndex = 0
        adapter.setItems(result, true)
        binding.recyclerView.scrollToPosition(0)
        // Removing before posting stops repeated showTips calls from running two loops at once.
        scrollHandler.removeMessages(autoScrollMessageWhat)
        scrollHandler.sendEmptyMessageDelayed(autoScrollMessageWhat, autoScrollDelay)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }

        //添加跑单内容
        loadTips()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.recyclerView.stopScroll()
        scrollHandler.removeMessages(autoScrollMessageWhat)
        scrollHandler.removeMessages(hideMessageWhat)
    }

    class TipAdapter : StateListAdapter() {

        val items = mutableListOf<PaoDaoInfo>()

        fun setItems(sourceList: List<PaoDaoInfo>, clear: Boolean) {
            if (clear) {
                items.clear()
            }
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return TipViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is TipViewHolder) {
                if (items.isEmpty()) {
                    holder.bind(null)
                } else {
                    // Taking the position modulo items.size keeps the index inside the list.
                    holder.bind(items[position % items.size])
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    /**
     * The item layout is inflated against the parent with attachToRoot false, so its layout params
     * fit the parent and RecyclerView itself adds the view.
     */
    class TipViewHolder(val parent: ViewGroup, val binding: InvitationTipItemBinding = InvitationTipItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null info sets empty text; the adapter passes null only when it holds no items.
         */
        fun bind(info: PaoDaoInfo?) {
            binding.content.setText(
                if (info == null) {

                    ""

                } else {

                    TextFormatter.buildText(info, binding.content, "#FEE5D6")

                }
            )
        }

    }

}
