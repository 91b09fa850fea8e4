/*
 * Backs one page of the gift grid. It keeps its own copy of the page's items and creates a coupon
 * holder for each cell. Each holder gets a forwarder that reads callback at click time, so a
 * callback set or cleared later still applies to existing cells.
 */
package app.gift.panel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.GiftListBean

class GiftPageAdapter(val position: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val gifts = mutableListOf<GiftListBean>()
    var callback: ((GiftListBean) -> Unit)? = null
    // Forwards item clicks to whatever callback is currently set
    private val itemClickForwarder: (GiftListBean) -> Unit = { gift ->
        callback?.invoke(gift)
    }

    override fun getItemCount(): Int = gifts.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int
    ) {
        if (holder is GiftCouponViewHolder) holder.bind(gifts[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GiftCouponViewHolder(parent, itemClickForwarder)

    /**
     * A null list leaves the page empty.
     */
    fun setGifts(list: List<GiftListBean>?) {
        gifts.clear()
        if (list != null) {
            gifts.addAll(list)
        }
        notifyDataSetChanged()
    }
}
