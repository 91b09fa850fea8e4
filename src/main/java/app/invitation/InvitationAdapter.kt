/*
 * Maps invitation list cells to view holders: two content view types, both bound with an
 * InvitationDetailedBean taken from the cell's extra, plus header and footer types that share one
 * empty layout. Binding only touches the two content holders; header and footer views keep their
 * inflated layout unchanged.
 */
package app.invitation

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.adapter2.PlaceholderViewHolder
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.hd.invitation.InvitationDetailedBean
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout

/**
 * 邀请明细列表适配器
 *
 * 邀请信息项的数据为InvitationDetailedBean，空占位项使用invitation_details_empty布局
 */
class InvitationAdapter : CellAdapter2() {

    /**
     * 绑定ViewHolder的数据
     * @param holder 视图持有者
     * @param position 数据位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)

        // A null cell, or an extra of another type, leaves the holder unbound, so it keeps
        // whatever it showed when it was last bound.
        when (holder) {
            is InvitationDetailViewHolder -> {
                // cell.extra是InvitationDetailedBean
                if (cell != null) {
                    (cell.extra as? InvitationDetailedBean)?.let {
                        holder.bind(it)
                    }
                }
            }

            is InvitationViewHolder -> {
                // cell.extra是InvitationDetailedBean
                if (cell != null) {
                    (cell.extra as? InvitationDetailedBean)?.let {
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
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // when branches are tested in order, so if a ProviderRegistry type ever equals a CellTypes
        // value, the invitation holder wins. Unmatched types fall through to CellAdapter2.
        return when (viewType) {
            ProviderRegistry.invitationDetailType -> InvitationDetailViewHolder(parent)

            ProviderRegistry.invitationType -> InvitationViewHolder(parent)

            // 空占位视图
            CellTypes.typeHeader -> {
                EmptyViewHolder(
                    parent.inflateLayout(R.layout.invitation_details_empty)
                )
            }

            CellTypes.typeFooter -> {
                // The footer inflates the same invitation_details_empty layout as the header but
                // wraps it in PlaceholderViewHolder instead of EmptyViewHolder.
                PlaceholderViewHolder(
                    parent.inflateLayout(R.layout.invitation_details_empty)
                )
            }

            // 其他类型由父类处理
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
