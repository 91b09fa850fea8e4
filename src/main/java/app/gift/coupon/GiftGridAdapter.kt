/*
 * Shows one page of gifts in a grid, binding each to a GiftViewHolder and forwarding taps to an
 * outside listener; pos holds the page index that the pager uses to re-slice this page's data.
 */
package app.gift.coupon

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.GiftListBean

class GiftGridAdapter(val pos: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reads onItemClick at tap time, so all holders share this one lambda and a listener set or
     * cleared later still applies.
     */
    private val itemCallback: (GiftListBean) -> Unit = callback@{ item ->
        if (onItemClick != null) onItemClick!!.invoke(item)
    }
    private val items: MutableList<GiftListBean> = ArrayList<GiftListBean>()
    private var onItemClick: ((GiftListBean) -> Unit)? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GiftViewHolder) holder.bind(items.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftViewHolder(parent, itemCallback)
    }

    fun setItems(list: List<GiftListBean>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((GiftListBean) -> Unit)?) {
        onItemClick = listener
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
