/*
 * Lists one page's gifts, with one CouponViewHolder per item. The position field is the page index
 * that GiftPagerAdapter2 reads to re-slice this page's items.
 */
package app.gift.coupon

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.GiftListBean

/**
 * 单页礼物列表 Adapter
 */
class GiftListAdapter(val position: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items: MutableList<GiftListBean> = ArrayList()

    var callback: ((GiftListBean) -> Unit)? = null

    /**
     * Holders keep this fixed lambda, which reads callback at click time, so the pager can swap or
     * null callback after the holders exist.
     */
    private val internalCallback: (GiftListBean) -> Unit = { data ->
        callback?.invoke(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CouponViewHolder(parent, internalCallback)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CouponViewHolder)?.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * 设置新数据（全量）
     */
    fun setItems(newItems: List<GiftListBean>?) {
        items.clear()
        // A null list leaves the page empty, and copying into items keeps this adapter's data
        // separate from the list it was given.
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }
}
