/*
 * Chooses a layout for each system-message cell from its message type and binds it to one of three
 * view holders. All three share the same itemClickHandler. getItemViewType reads the SystemMsgItem
 * kept in the cell's extra and turns msgType 0, 1 and 3 into the third, second and first view
 * types. onCreateViewHolder turns those types back into SystemMsgTitleViewHolder,
 * SystemMsgViewHolder2 and SystemMsgViewHolder, and onBindViewHolder chooses the bind call by
 * holder class. The header type gets an empty-state layout, and any other type goes to the base
 * adapter.
 */
package app.systemmsg

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SystemMsgListBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout

/**
 * 系统消息适配器（处理统一的视图类型映射和点击事件分发）
 */
class SystemMsgAdapter : CellAdapter2() {
    
    /**
     * 重写视图类型获取方法，处理消息类型映射
     */
    override fun getItemViewType(position: Int): Int {
        val cellItem = getItem(position)
        // When the extra is not a SystemMsgItem, msgType is null, so the type comes from the cell
        // itself, or is INVALID_TYPE when there is no cell. A msgType of 2, for example, also
        // keeps the cell's own type.
        val listItem = cellItem?.extra as? SystemMsgListBean.SystemMsgItem

        // 根据业务逻辑映射视图类型
        return when (listItem?.msgType) {
            0 -> ViewTypes.viewTypeThird
            1 -> ViewTypes.viewTypeSecond
            3 -> ViewTypes.viewTypeFirst
            else -> cellItem?.type ?: RecyclerView.INVALID_TYPE
        }
    }

    /**
     * 重写 ViewHolder 绑定方法
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val cellItem = getItem(position)

        // Holders that match none of these branches, such as the empty header, are left unbound.
        when (viewHolder) {
            is SystemMsgTitleViewHolder -> {
                // 绑定第三种类型
                val data = cellItem?.extra as? SystemMsgListBean.SystemMsgItem
                if (data != null) {
                    viewHolder.bind(data)
                }
            }

            is SystemMsgViewHolder2 -> {
                // 绑定第二种类型
                val data = cellItem?.extra as? SystemMsgListBean.SystemMsgItem
                if (data != null) {
                    viewHolder.bind(data)
                }
            }

            is SystemMsgViewHolder -> {
                // 绑定第一种类型
                val data = cellItem?.extra as? SystemMsgListBean.SystemMsgItem
                if (data != null) {
                    viewHolder.bind(data)
                }
            }
        }
    }

    /**
     * 重写ViewHolder创建方法
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 统一创建不同类型的ViewHolder，传入回调函数
        return when (viewType) {
            ViewTypes.viewTypeThird -> SystemMsgTitleViewHolder(parent, itemClickHandler)
            ViewTypes.viewTypeSecond -> SystemMsgViewHolder2(parent, itemClickHandler)
            ViewTypes.viewTypeFirst -> SystemMsgViewHolder(parent, itemClickHandler)
            CellTypes.typeHeader -> {
                val headerView = parent.inflateLayout(R.layout.item_system_empty)
                EmptyViewHolder(headerView)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
