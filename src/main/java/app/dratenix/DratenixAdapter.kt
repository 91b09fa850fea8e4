/*
 * Turns paged Cells into views for the Dratenix list. Cells of ItemTypes.firstTypeId become
 * DratenixViewHolder rows, bound with the DratenixInfo held in Cell.extra. The header type becomes
 * a static empty layout, and every other type goes to CellAdapter2.
 */
package app.dratenix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DratenixInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 未回复会话列表适配器
 *
 * 列表项由UnreplyViewHolder显示，数据为UnreplyInfo；
 * 空占位项使用layout_recycler_empty_unreply布局
 */
class DratenixAdapter : CellAdapter2() {

    /**
     * 绑定ViewHolder的数据
     * @param holder 视图持有者
     * @param position 数据位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)

        // Only DratenixViewHolder receives data; a null cell, or an extra that is not
        // DratenixInfo, skips bind and leaves the row showing whatever it last displayed.
        when (holder) {
            is DratenixViewHolder -> {
                // cell.extra是UnreplyInfo
                if (cell != null) {
                    (cell.extra as? DratenixInfo)?.let {
                        holder.bind(it)
                    }
                }
            }
        }
    }

    /**
     * 创建对应type的ViewHolder
     * @param parent 父视图
     * @param viewType 视图类型标识(来自Cell的type字段)
     * @return 对应的ViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types listed here are resolved before CellAdapter2 is asked, so its onCreateViewHolder
        // only sees view types not matched by these branches.
        return when (viewType) {
            // 未回复会话列表项类型
            ItemTypes.firstTypeId -> DratenixViewHolder(parent, itemClickHandler)

            // 空占位视图
            CellTypes.typeHeader -> EmptyViewHolder(parent.inflateLayout(R.layout.layout_recycler_empty_dratenix))

            // 其他类型由父类处理
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
