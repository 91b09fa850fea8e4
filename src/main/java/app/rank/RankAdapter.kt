/*
 * Creates and binds rows for a ranking list. onCreateViewHolder maps each registry view type to
 * its holder and hands every holder the same itemClickHandler, so all rows report clicks through
 * one callback; unknown types go to the base adapter. onBindViewHolder takes the cell's extra
 * payload and casts it to the bean that holder type expects.
 */
package app.rank

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.RankListInfo
import zyx.unico.sdk.bean.RankUserInfo

class RankAdapter : CellAdapter2() {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when(viewType) {
			ProviderRegistry.rankTopType -> RankItemHolder(parent, itemClickHandler)
			ProviderRegistry.rankCellType -> RankPositionHolder(parent, itemClickHandler)
			ProviderRegistry.rankListItemType -> RankItemViewHolder(parent, itemClickHandler)
			ProviderRegistry.rankMemberTopType -> RankMemberHolder(parent, itemClickHandler)
			ProviderRegistry.rankUserType -> RankUserViewHolder(parent, itemClickHandler)
			ProviderRegistry.nobleRankItemType -> NobleRankItemViewHolder(parent, itemClickHandler)
			// Header cells get a placeholder holder, which no branch in onBindViewHolder matches,
			// so they fall into the else and are never bound.
			CellTypes.typeHeader -> RankPlaceholderViewHolder(parent, itemClickHandler)
			else -> super.onCreateViewHolder(parent, viewType)
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The safe call gives null for a missing cell, and a null or wrongly typed payload fails
		// the as? casts below, so that row keeps its previous content.
		val data = getItem(position)?.extra
		when(holder) {
			is RankItemHolder -> (data as? RankUserInfo)?.let {
				holder.bindItem(it, position)
			}
			is RankPositionHolder -> (data as? RankUserInfo)?.let {
				holder.bindItem(it, position)
			}
			is RankItemViewHolder -> (data as? RankListInfo)?.let {
				holder.bind(it, position)
			}
			is RankMemberHolder -> (data as? RankUserInfo)?.let {
				holder.bindItem(it, position)
			}
			is RankUserViewHolder -> (data as? RankUserInfo)?.let {
				holder.bind(it, position)
			}
			is NobleRankItemViewHolder -> (data as? RankListInfo)?.let {
				holder.bind(it, position)
			}
			else -> {}
		}
	}
}
