/*
 * Keeps its own list of privilege content beans and binds each to a NoblePrivilegeViewHolder;
 * viewType is ignored, so every row uses that one holder type.
 */
package app.noble

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.StateListAdapter
import zyx.unico.sdk.bean.NoblePrivilegeBean

// NoblePrivilege 适配器类，继承自 StateListAdapter
class NoblePrivilegeAdapter : StateListAdapter() {
    private val items = ArrayList<NoblePrivilegeBean.NoblePrivilegeContentBean>() // 存储特权项的列表

    // 设置新的项列表并通知数据集变化
    fun setItems(list: List<NoblePrivilegeBean.NoblePrivilegeContentBean>?) {
        // An empty list still passes this check and clears all rows, while null keeps the old
        // ones.
        list ?: return // 如果列表为 null，则返回
        items.clear() // 清空当前数据
        items.addAll(list) // 添加新的数据
        // A full refresh, so every visible row is rebound.
        notifyDataSetChanged() // 通知数据集变化
    }

    // 绑定视图持有者
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is NoblePrivilegeViewHolder) return // 确保是正确的视图持有者
        holder.bind(items[position]) // 绑定数据
    }

    // 创建视图持有者
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoblePrivilegeViewHolder(parent) // 返回新的视图持有者实例
    }

    // 返回项数量
    override fun getItemCount() = items.size
}
