/*
 * Shows a list of gift items, each bound by GiftViewHolder with one shared style info and state,
 * and routes item clicks back through the inherited itemClickAction.
 */
package jika.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.hd.jika.JiKaDetailBean

/**
 * 适配器：管理礼物列表显示
 */
class GiftAdapter : StateListAdapter() {
    private val gifts = mutableListOf<JiKaDetailBean.JiKaGiftBean>()
    private var styleInfo: JiKaDetailBean.StyleInfoBean? = null
    private var selectedState: Int = 0

    /**
     * 设置礼物列表
     * @param list 礼物列表
     */
    fun setGifts(list: List<JiKaDetailBean.JiKaGiftBean>?) {
        // A null list is ignored and keeps the current gifts shown, while an empty list clears
        // them.
        if (list == null) return
        gifts.clear()
        gifts.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 设置样式信息
     * @param style 样式信息bean
     * @param state 状态：1=可见，其他=隐藏
     */
    fun setStyle(style: JiKaDetailBean.StyleInfoBean?, state: Int) {
        // No refresh is triggered here, so a new style and state reach rows only when they are
        // next bound, for example after setGifts.
        this.styleInfo = style
        this.selectedState = state
    }

    override fun getItemCount(): Int = gifts.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = GiftViewHolder(parent, itemClickAction)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (holder is GiftViewHolder) {
            holder.bind(gifts[position], styleInfo, selectedState)
        }
    }
}
