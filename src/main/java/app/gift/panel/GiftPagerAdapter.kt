/*
 * Splits a gift list into pages of eight for a ViewPager, each page a four-column grid with its
 * own GiftPageAdapter. setGifts keeps only gifts with a positive giveAmount. The overridden
 * notifyDataSetChanged re-slices the list into every live page adapter, so list and selection
 * changes reach pages already on screen. Live adapters are tracked by page index from
 * instantiateItem until destroyItem, and clicks from every page pass through one forwarder to
 * callback.
 */
package app.gift.panel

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
    private val gifts = mutableListOf<GiftListBean>()
    private val pageSize = 8
    private val holders = SparseArray<GiftPageAdapter>()
    var callback: ((GiftListBean) -> Unit)? = null
    // Forwards item clicks to whatever callback is currently set
    private val itemClickForwarder: (GiftListBean) -> Unit = { gift ->
        callback?.invoke(gift)
    }
    override fun destroyItem(
        container: ViewGroup,
        i: Int,
        obj: Any
    ) {
        // Detaching the callback and dropping the entry stops a destroyed page from forwarding
        // clicks or being refreshed.
        holders[i]?.callback = null
        holders.remove(i)
        container.removeView(obj as View)
    }

    override fun getCount(): Int = pageCount

    /**
     * This is the ceiling of size over eight: 17 gifts give 2 full pages plus 1 for the remainder,
     * 3 pages in all, and an empty list gives 0.
     */
    val pageCount: Int get() = gifts.size / pageSize + if (gifts.size % pageSize > 0) 1 else 0

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val framelayout = FrameLayout(container.context)
        val recyclerView = RecyclerView(container.context).apply {
            setHasFixedSize(true)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setPadding(Util.dpToPx(10), 0, Util.dpToPx(10), 0)
            layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            itemAnimator = null
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Both bounds are clamped to the list size. With 17 gifts, page 2 covers indices 16 until
        // 17, one item.
        val list = gifts.subList(Math.min(pageSize * position, gifts.size), Math.min((position + 1) * pageSize, gifts.size))
        val adapter = GiftPageAdapter(position).apply {
            callback = itemClickForwarder
            setGifts(list)
        }
        holders.put(position, adapter)
        recyclerView.adapter = adapter
        framelayout.addView(recyclerView)
        container.addView(framelayout)

        // The frame itself is the page key, so isViewFromObject compares it with the view.
        return framelayout
    }


    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        val size = holders.size()
        for (i in 0 until size) {
            val holder = holders.valueAt(i)
            val idx = holder.position
            holder.setGifts(gifts.subList(Math.min(pageSize * idx, gifts.size), Math.min((idx + 1) * pageSize, gifts.size)))
        }
    }

    /**
     * 清理所有GiftPageAdapter的callback
     */
    fun clearHolders() {
        val size = holders.size()
        for (i in 0 until size) {
            val holder = holders.valueAt(i)
            holder?.callback = null
        }
        callback = null
    }

    fun setGifts(list: List<GiftListBean>) {
        gifts.clear()
        gifts.addAll(
            list.filter {
                it.giveAmount > 0
            }
        )
        notifyDataSetChanged()
    }

    fun selectGift(data: GiftListBean) {
        // Clears the flag on every listed gift, so at most one listed gift stays checked. The
        // refresh then reaches the live pages, whose bind starts or stops each pulse.
        gifts.forEach { it.isChecked = false }
        data.isChecked = true
        notifyDataSetChanged()
    }
}
