/*
 * Shows Double 11 winner records as a fixed top list plus a ticker that inserts one record into a
 * second list every second. set either shows the empty state, or fills both adapters and starts
 * the ticker from the item list. scrollNext moves the head of pendingItems to its tail after
 * inserting it, so the records cycle without end. The ticker runs on a main-looper Handler keyed
 * by refreshWhat; touching the list pauses it, releasing restarts it after one interval, and
 * detaching cancels it.
 */
package zyx.unico.sdk.main.hd.double11.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DefaultItemAnimator
import app.media.NinePatchLoader
import app.promo.PaoDaoInsertAdapter
import app.promo.PaoDaoListAdapter
import app.ui.binding.Double11WinHistoryBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.bean.hd.double11.Double11Info
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class Double11WinHistoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: Double11WinHistoryBinding =
        Double11WinHistoryBinding.inflate(LayoutInflater.from(context), this)

    private val double11WinTopAdapter by lazy { PaoDaoListAdapter() }
    private val double11WinAdapter by lazy { PaoDaoInsertAdapter() }

    /**
     * Message code used for every tick that is scheduled or cancelled. The handler callback
     * removes other queued messages with this code before it runs, so duplicate schedules collapse
     * into one pending tick.
     */
    private val refreshWhat = 1900
    private val scrollIntervalMillis = 1000L

    /**
     * 待滚动的中奖记录，循环使用
     */
    private var pendingItems: MutableList<PaoDaoInfo> = mutableListOf()

    init {
        val itemAnimator = DefaultItemAnimator()

        binding.topRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.topRecyclerView.adapter = double11WinTopAdapter
        binding.topRecyclerView.itemAnimator = itemAnimator

        binding.contentRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        binding.contentRecyclerView.itemAnimator = DefaultItemAnimator()
        binding.contentRecyclerView.adapter = double11WinAdapter
        binding.contentRecyclerView.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    scrollHandler.removeMessages(refreshWhat)
                    view.performClick()
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    scrollHandler.sendEmptyMessageDelayed(refreshWhat, scrollIntervalMillis)
                    view.performClick()
                }
            }
            // Returning false leaves the event unconsumed, so the list still scrolls under the
            // finger.
            false
        }
    }

    /**
     * This is declared after init, but the touch lambda only reads it when an event arrives, and
     * by then the property is set.
     */
    private val scrollHandler: Handler = Handler(Looper.getMainLooper()) { message ->
        message.target.removeMessages(message.what)
        scrollNext()
        true
    }

    /**
     * 每次调此方法将第一条数据插入列表顶部，并安排下一次滚动
     */
    private fun scrollNext() {
        // With an empty queue no further tick is scheduled, so the ticker stays stopped until set
        // supplies items.
        if (pendingItems.isEmpty()) return
        val item = pendingItems.removeAt(0)
        double11WinAdapter.insertTop(item)
        binding.contentRecyclerView.scrollToPosition(0)
        // Example: with records A, B and C, successive ticks insert A, B, C, A, B and so on,
        // because each inserted record is requeued at the tail.
        pendingItems.add(item) // 放到尾部循环滚动
        scrollHandler.sendEmptyMessageDelayed(refreshWhat, scrollIntervalMillis)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollHandler.removeMessages(refreshWhat)
    }

    fun set(info: Double11Info) {
        val topItems = info.topList
        val items = info.itemList

        // When both lists are null or empty, only the empty text and icon are shown and no tick is
        // scheduled.
        if (topItems.isNullOrEmpty() && items.isNullOrEmpty()) {
            binding.emptyText.visibility = VISIBLE
            binding.emptyIcon.visibility = VISIBLE
            binding.emptyText.setTextColor(Util.parseColor(info.baseEmptyTextColor ?: "#FFFDFF"))
            if (info.baseEmptyIcon.isNullOrEmpty()) {
                ViewExtensions.run { binding.emptyIcon.loadImage(R.mipmap.img_empty_55) }
            }
            ViewExtensions.run { binding.emptyIcon.loadImage(info.baseEmptyIcon) }
            return
        }

        binding.emptyText.visibility = GONE
        binding.emptyIcon.visibility = GONE
        binding.topRecyclerView.visibility = if (topItems.isNullOrEmpty()) GONE else VISIBLE
        binding.contentRecyclerView.visibility = if (items.isNullOrEmpty()) GONE else VISIBLE

        if (info.baseNamesFrame9?.isNotEmpty() == true) {
            NinePatchLoader.displayNinePatchBackground(info.baseNamesFrame9, binding.topRecyclerView)
        }

        double11WinTopAdapter.setItems(info.topList)

        if (!items.isNullOrEmpty()) {
            pendingItems.clear()
            pendingItems = info.itemList as MutableList<PaoDaoInfo>
            scrollNext()
        }
    }
}
