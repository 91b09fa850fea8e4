/*
 * Splits a filtered gift list into ViewPager pages of eight, and shows each page as a four-column
 * grid, two rows deep, driven by its own GiftListAdapter. Live page adapters are kept by page
 * index, so any data change, including a new selection from markChecked, re-slices allItems and
 * refills every live page in place. Clicks travel from a cell through its page adapter and
 * forwardCallback to itemCallback. destroyItem and clearPages null those links.
 */
package app.gift.coupon

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util

/**
 * 礼物分页 Adapter，每页 8 个，每页使用一个 GiftListAdapter 展示
 */
class GiftPagerAdapter2 : PagerAdapter() {

    var itemCallback: ((GiftListBean) -> Unit)? = null

    /** 扁平化的完整数据列表 */
    private val allItems = mutableListOf<GiftListBean>()

    /** 可见页面的引用列表 */
    private val pageAdapters = SparseArray<GiftListAdapter>()

    private val pageSize = 8

    /**
     * Selection is single: every item is unchecked first, and data is then flagged even if it is
     * not in allItems.
     */
    fun markChecked(data: GiftListBean) {
        allItems.forEach { it.isChecked = false }
        data.isChecked = true
        notifyDataSetChanged()
    }

    // 内部回调转发
    private val forwardCallback: (GiftListBean) -> Unit = { data ->
        itemCallback?.invoke(data)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Nulling the callback stops clicks on a destroyed page's cells from reaching
        // itemCallback.
        pageAdapters.get(position)?.callback = null
        pageAdapters.remove(position)
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val frameLayout = FrameLayout(container.context)
        val recyclerView = RecyclerView(container.context).apply {
            setHasFixedSize(true)
            layoutParams = ViewGroup.LayoutParams(-1, -1)
            setPadding(Util.dpToPx(10), 0, Util.dpToPx(10), 0)
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            itemAnimator = null
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }

        // With 19 items, page 2 gets indices 16 until 19, which is three items. Clamping start to
        // the size gives an empty page instead of an exception when the list has shrunk.
        val startIndex = minOf(pageSize * position, allItems.size)
        val endIndex = minOf((position + 1) * pageSize, allItems.size)
        val itemsForPage = allItems.subList(startIndex, endIndex)

        // 创建新的 Adapter
        val adapter = GiftListAdapter(position).apply {
            callback = forwardCallback
        }
        adapter.setItems(itemsForPage)
        pageAdapters.put(position, adapter)
        recyclerView.adapter = adapter
        frameLayout.addView(recyclerView)
        container.addView(frameLayout)
        return frameLayout
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()

        // Pages the pager already holds keep their views, so their adapters are refilled here from
        // each adapter's own page index.
        for (i in 0 until pageAdapters.size()) {
            val pageIndex = pageAdapters.keyAt(i)
            val adapter = pageAdapters.valueAt(i)
            val startIndex = minOf(pageSize * adapter.position, allItems.size)
            val endIndex = minOf((adapter.position + 1) * pageSize, allItems.size)
            val itemsForPage = allItems.subList(startIndex, endIndex)
            adapter.setItems(itemsForPage)
        }
    }

    override fun getCount(): Int = computePageCount()

    /**
     * 计算页数
     */
    private fun computePageCount(): Int {
        // Rounds up: 16 items give 2 pages, 17 give 3, and none give 0.
        return allItems.size / pageSize + (if (allItems.size % pageSize > 0) 1 else 0)
    }

    /**
     * 清理所有回调
     */
    fun clearPages() {
        for (i in 0 until pageAdapters.size()) {
            pageAdapters.valueAt(i).callback = null
        }
        itemCallback = null
    }

    fun setSourceItems(sourceList: List<GiftListBean>) {
        allItems.clear()
        // Items with a giveAmount of zero or less are dropped before paging, so the page count
        // follows the filtered list.
        allItems.addAll(sourceList.filter { it.giveAmount > 0 })
        notifyDataSetChanged()
    }
}
