/*
 * Builds and binds rows for the invitation ranking list. Cells of the invitation-ranking view type
 * get a FollowItemViewHolder wired to itemClickHandler, and header-type cells get an
 * EmptyFollowViewHolder with the empty-list layout. Other view types go to the base adapter.
 */
package app.selnelix

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RankingForInvitationBean
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 邀请排行榜列表适配器。
 */
class InvitationRankingAdapter : CellAdapter2() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.invitationRankingType -> {
                FollowItemViewHolder(parent, itemClickHandler)
            }

            CellTypes.typeHeader -> EmptyFollowViewHolder(with(ViewExtensions) { parent.inflateLayout(R.layout.layout_recycler_empty) })

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)

        when (holder) {
            is FollowItemViewHolder -> {
                // A cell whose extra is not a RankingForInvitationBean returns without binding,
                // which leaves the holder's old content in place.
                val rankingForInvitationBean = cell?.extra as? RankingForInvitationBean ?: return
                holder.bind(rankingForInvitationBean)
            }
        }
    }
}
