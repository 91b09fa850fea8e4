/*
 * Creates and binds the fan list rows. Ranking rows become FansViewHolder bound to the
 * RankingForInvitationBean in each item's extra. The header view type shows the empty-list layout.
 * Every other view type goes to CellAdapter2.
 */
package app.fans

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RankingForInvitationBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout
import zyx.unico.sdk.tools.ViewExtensions

class FanListAdapter : CellAdapter2() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Only FansViewHolder rows whose extra is a RankingForInvitationBean get bound here; other
        // holders get nothing from this method.
        if (holder is FansViewHolder && item != null) {
            (item.extra as? RankingForInvitationBean)?.let { holder.bind(it) }
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.rankingItemType -> FansViewHolder(parent, itemClickHandler)
            CellTypes.typeHeader -> {
                val view = parent.inflateLayout(R.layout.layout_recycler_empty)
                EmptyFansViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
