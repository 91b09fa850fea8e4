/*
 * Holds a list of cover beans for a RecyclerView, and selectCover leaves at most one of them
 * checked.
 */
package app.jallalix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.JallaLixCoverBean

/**
 * 聊一下封面适配器
 */
class JallaLixCoverAdapter : StateListAdapter() {

    private val items = mutableListOf<JallaLixCoverBean>()

    /**
     * 数据源
     */
    fun setItems(sourceList: List<JallaLixCoverBean>) {
        // Copies the entries, so later changes to sourceList do not reach the adapter until
        // setItems is called again.
        items.clear()
        items.addAll(sourceList)
        notifyDataSetChanged()
    }


    /**
     * 是否选中任意数据
     */
    fun hasCheckedItem(): Boolean {
        // True when at least one item has checkStatus set, and false for an empty list.
        return items.filter { it.checkStatus }.isNotEmpty()
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is JallaLixCoverViewHolder) {
            holder.bind(items[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets the same holder, wired to itemClickAction.
        return JallaLixCoverViewHolder(parent, itemClickAction)
    }

    /**
     * 选择聊一下封面
     */
    fun selectCover(data: JallaLixCoverBean) {
        // indexOf matches by equals; if data is not in the list the index is -1, so every item
        // ends up unchecked.
        val index = items.indexOf(data)
        for (it in items.indices) {
            items[it].checkStatus = it == index
        }
        notifyDataSetChanged()
    }


}
