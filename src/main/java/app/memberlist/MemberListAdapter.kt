/*
 * A RecyclerView adapter for the member list that creates holders by cell view type and binds
 * member data into them. Any view type it does not handle is passed to CellAdapter2.
 */
package app.memberlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SHListItemInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout

class MemberListAdapter : CellAdapter2() {

    /**
     * The top entry and ordinary members get different holders, while the header type is shown
     * with the empty-list layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ProviderRegistry.topId -> FriendViewHolder(parent)
        ProviderRegistry.memberTypeId -> MemberListViewHolder(parent)
        CellTypes.typeHeader -> EmptyViewHolder(parent inflateLayout R.layout.layout_recycler_empty_sh)
        else -> super.onCreateViewHolder(parent, viewType)
    }

    /**
     * A cell whose extra is not an SHListItemInfo, such as a marker key with no data, leaves the
     * holder unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        when (holder) {
            is FriendViewHolder -> holder.bind(cell?.extra as? SHListItemInfo ?: return)
            is MemberListViewHolder -> holder.bind(cell?.extra as? SHListItemInfo ?: return)
        }
    }
}
