/*
 * Splits a gift list into pages of eight and shows each page as a four-column grid inside a
 * ViewPager. Each page gets its own GiftListAdapter, which is kept in a SparseArray keyed by page
 * position. This lets notifyDataSetChanged push fresh slices of the shared gift list into pages
 * that already exist. Grid clicks go through one fixed handler to whatever listener is set at
 * click time. releaseAll detaches those callbacks.
 */
package app.prinolia.pager

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.util.forEach
import androidx.core.util.set
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.GiftListAdapter
import androidx.viewpager.widget.PagerAdapter
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util
import kotlin.math.min

class GiftPagerAdapter: PagerAdapter() {

    private val gifts = mutableListOf<GiftListBean>()
    /**
     * With the four-column grid, eight items fill two rows per page.
     */
    private val pageSize = 8
    /**
     * Holds only live pages: entries are added in instantiateItem and removed in destroyItem, so
     * page positions without a view have no entry here.
     */
    private val pageAdapters = SparseArray<GiftListAdapter>()
    private var itemClickListener: ((GiftListBean) -> Unit)? = null
    /**
     * Reads itemClickListener when a click happens, so a listener set later also reaches pages
     * that were built earlier.
     */
    private val gridClickHandler: (GiftListBean) -> Unit = { itemClickListener?.invoke(it) }

    /**
     * Keeps a single selection by clearing every flag before setting the chosen one. If data is
     * not in gifts, no listed gift stays checked.
     */
    fun selectGift(data: GiftListBean) {
        gifts.forEach { it.isChecked = false }
        data.isChecked = true
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // 清除回调并移除视图
        pageAdapters[position]?.callback = null
        pageAdapters.remove(position)
        // The object is the FrameLayout returned by instantiateItem.
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = FrameLayout(container.context)
        val rvItem = RecyclerView(container.context).apply {
            setHasFixedSize(true)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams.apply {
            }
            setPadding(Util.dpToPx(10), 0, Util.dpToPx(10), 0)
            layoutManager = GridLayoutManager(this.context, 4, RecyclerView.VERTICAL, false)
            // With no item animator, the setGifts refreshes redraw cells without change
            // animations.
            itemAnimator = null
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        
        // 创建适配器并立即设置数据
        val startIndex = min(pageSize * position, gifts.size)
        val endIndex = min((position + 1) * pageSize, gifts.size)
        val pageData = gifts.subList(startIndex, endIndex)

        GiftListAdapter(position).apply {
            callback = gridClickHandler
            setGifts(pageData)
            pageAdapters[position] = this
            rvItem.adapter = this
        }

        item.addView(rvItem)
        container.addView(item)

        return item
    }

    /**
     * instantiateItem returns the page view itself, so identity is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return pageCount
    }

    /**
     * The base call only refreshes the count. Existing pages are not rebuilt, so each live adapter
     * is given its new slice here.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        // 直接更新有效适配器
        pageAdapters.forEach { _, adapter ->
            val position = adapter.position
            val startIndex = min(pageSize * position, gifts.size)
            val endIndex = min((position + 1) * pageSize, gifts.size)
            val pageData = gifts.subList(startIndex, endIndex)
            adapter.setGifts(pageData)
        }

    }

    /**
     * Ceiling division: 17 gifts give 2 + 1 = 3 pages, 16 give 2, and 0 gives 0.
     */
    val pageCount: Int
        get() = gifts.size / pageSize + if (gifts.size % pageSize > 0) 1 else 0

    fun releaseAll() {
        pageAdapters.forEach { _, adapter ->
            adapter.callback = null
        }
        setOnItemClickListener(null)
    }

    /**
     * Only gifts with giveAmount above zero are kept. The old list is replaced, not merged.
     */
    fun setGifts(sourceList: List<GiftListBean>) {
        this.gifts.clear()
        val initGifts = mutableListOf<GiftListBean>()
        sourceList.forEach {
            if (it.giveAmount > 0) {
                initGifts.add(it)
            }
        }
        this.gifts.addAll(initGifts)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((GiftListBean) -> Unit)?) {
        itemClickListener = listener
    }

}
