/*
 * Splits a list of gifts, filtered to those with a positive giveAmount, into pages of eight, each
 * shown as a four-column grid backed by its own GiftGridAdapter. Page adapters that are live are
 * kept by position, so selection changes and new data can be pushed into pages already on screen.
 * Taps from any page reach one shared callback, which forwards them to the listener set on this
 * adapter.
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

class GiftPagerAdapter : PagerAdapter() {
    private val sourceItems: MutableList<GiftListBean> = ArrayList<GiftListBean>()
    private val pageSize: Int = 8
    /**
     * Holds only pages that are currently instantiated: entries are added in instantiateItem and
     * removed in destroyItem.
     */
    private val pageAdapters = SparseArray<GiftGridAdapter>()
    private val itemCallback: (GiftListBean) -> Unit = callback@{ item ->
        if (onItemClick != null) onItemClick!!.invoke(item)
    }
    private var onItemClick: ((GiftListBean) -> Unit)? = null
    /**
     * Clears the check flag on every source item, marks data, then refreshes live pages so that a
     * single gift shows as selected.
     */
    fun selectItem(data: GiftListBean) {
        for (item in sourceItems) item.isChecked = false
        data.isChecked= true
        notifyDataSetChanged()
    }


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val adapter = pageAdapters.get(position)
        if (adapter != null) {
            adapter.setOnItemClickListener(null)
        }
        pageAdapters.remove(position)
        container.removeView(obj as View)
    }


    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = FrameLayout(container.getContext())
        val rv = RecyclerView(container.getContext())
        rv.setHasFixedSize(true)
        rv.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
        rv.getLayoutParams()
        rv.setPadding(Util.dpToPx(10), 0, Util.dpToPx(10), 0)
        rv.setLayoutManager(GridLayoutManager(rv.getContext(), 4, RecyclerView.VERTICAL, false))
        rv.setItemAnimator(null)
        rv.setOverScrollMode(View.OVER_SCROLL_NEVER)
        // Page position covers items 8·position up to 8·position+8, clamped to the list size: with
        // 19 items, page 2 gets items 16 to 19, and a position past the end gets an empty list.
        val subList = sourceItems.subList(
            Math.min(pageSize * position, sourceItems.size),
            Math.min((position + 1) * pageSize, sourceItems.size)
        )
        val adapter = GiftGridAdapter(position)
        adapter.setOnItemClickListener(itemCallback)
        adapter.setItems(subList)
        pageAdapters.put(position, adapter)
        rv.setAdapter(adapter)
        layout.addView(rv)
        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the FrameLayout itself as the page key, so identity with the
        // view decides the match.
        return view == obj
    }


    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        // Re-slices each live page by the position stored in its adapter, which is what makes
        // check changes show on pages already built.
        for (i in 0..<pageAdapters.size()) {
            val key = pageAdapters.keyAt(i)
            val adapter = pageAdapters.valueAt(i)
            val position = adapter.pos
            val subList = sourceItems.subList(
                Math.min(pageSize * position, sourceItems.size),
                Math.min((position + 1) * pageSize, sourceItems.size)
            )
            adapter.setItems(subList)
        }
    }

    fun releaseAdapters() {
        for (i in 0..<pageAdapters.size()) {
            val key = pageAdapters.keyAt(i)
            val adapter = pageAdapters.valueAt(i)
            adapter.setOnItemClickListener(null)
        }
        setOnItemClickListener(null)
    }

    fun setSourceList(sourceList: List<GiftListBean>) {
        sourceItems.clear()
        sourceItems.addAll(sourceList.filter { it.giveAmount > 0 })
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((GiftListBean) -> Unit)?) {
        onItemClick = listener
    }

    override fun getCount(): Int {
        return pageCount
    }


    val pageCount: Int
        get() = sourceItems.size / pageSize + (if (sourceItems.size % pageSize > 0) 1 else 0)
}
