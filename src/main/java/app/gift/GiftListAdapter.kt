/*
 * Shows one page of gifts for GiftPagerAdapter and creates a GiftItemViewHolder for each cell.
 * position is the page index that the pager uses to cut this page's slice again when its data
 * changes.
 */
package app.gift

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.GiftListBean

class GiftListAdapter(val position: Int): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var callback: ((GiftListBean) -> Unit)? = null

    /**
     * A fixed lambda passed to every holder, which reads callback at click time, so holders built
     * earlier reach a callback set later, or nothing once it is nulled.
     */
    private val itemClick: (GiftListBean) -> Unit = { callback?.invoke(it) }

    private val gifts = mutableListOf<GiftListBean>()

    fun setGifts(list: List<GiftListBean>?) {
        gifts.clear()
        // A null list leaves the adapter empty.
        list?.also { this.gifts.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is GiftItemViewHolder) holder.bind(gifts[i])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftItemViewHolder(parent, itemClick)
    }

    override fun getItemCount(): Int {
        return gifts.size
    }

}
