/*
 * Splits a filtered gift list into ViewPager pages of eight, each page a four-column RecyclerView
 * grid backed by its own GiftListAdapter. Live page adapters are kept in holders, keyed by page
 * index, so notifyDataSetChanged can push new slices into pages already built and destroyItem can
 * drop them. A cell click goes through GiftListAdapter to itemCallback and then to callback, which
 * releaseCallbacks clears.
 */
package app.gift

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import kotlin.math.min
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.tools.Util

class GiftPagerAdapter(): PagerAdapter() {

    private val gifts = mutableListOf<GiftListBean>()

    private val pageSize = 8

    /**
     * Rounds up: 17 gifts give 2 full pages plus 1 for the leftover gift, so 3 pages, and 0 gifts
     * give 0 pages.
     */
    private val pageCount: Int
        get() = gifts.size / pageSize + (if (gifts.size % pageSize > 0) 1 else 0)

    var callback:((GiftListBean)->Unit)? = null

    /**
     * Single selection: clears isChecked on every held gift, then marks data; if data is not one
     * of the held items, no cell shows as checked.
     */
    fun select(data: GiftListBean) {
        gifts.forEach { it.isChecked = false }
        data.isChecked = true
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, i: Int, obj: Any) {
        // Detaches the page adapter from the pager's callback before forgetting it.
        holders[i]?.callback = null
        holders.remove(i)
        container.removeView(obj as View)
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val parentView = FrameLayout(container.context)
        val giftList = RecyclerView(container.context).apply {
            setHasFixedSize(true)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutParams
            setPadding(Util.dpToPx(10), 0, Util.dpToPx(10), 0)
            // Four columns, so a full page of eight gifts fills two rows.
            layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
            itemAnimator = null
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        // min clamps both ends, so page 2 of 17 gifts covers index 16 until 17. The slice is a
        // view on gifts, but GiftListAdapter.setGifts copies it.
        val subList = gifts.subList(min(pageSize * position, gifts.size), min((position + 1) * pageSize, gifts.size))
        val adapter = GiftListAdapter(position).apply {
            callback = itemCallback
            setGifts(subList)
        }
        holders.put(position, adapter)
        giftList.adapter = adapter
        parentView.addView(giftList)
        container.addView(parentView)
        return parentView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return pageCount
    }

    private val holders = SparseArray<GiftListAdapter>()

    /**
     * After the pager refresh, each live page recomputes its slice from its own stored position,
     * so pages on screen update in place.
     */
    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        for (i in 0 until holders.size()) {
            val position = holders.keyAt(i)
            holders.valueAt(i).also {
                val subList = gifts.subList(min(pageSize * it.position, gifts.size), min((it.position + 1) * pageSize, gifts.size))
                it.setGifts(subList)
            }
        }
    }

    /**
     * Clears the callback on every live page adapter and on the pager, so later clicks reach
     * nothing.
     */
    fun releaseCallbacks() {
        for (i in 0 until holders.size()) {
            val position = holders.keyAt(i)
            holders.valueAt(i).callback = null
        }
        callback = null
    }

    private val itemCallback:(GiftListBean)->Unit = {
        callback?.invoke(it)
    }

    fun setGifts(sourceList: List<GiftListBean>) {
        gifts.clear()
        // Only gifts with giveAmount above zero are kept, and pageCount is based on this filtered
        // list.
        val filterList = sourceList.filter { it.giveAmount > 0 }
        gifts.addAll(filterList)
        notifyDataSetChanged()
    }



}
