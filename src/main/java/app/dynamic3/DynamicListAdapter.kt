/*
 * Adapter that picks a view holder for each view type and binds each cell's extra payload as a
 * DynamicItemBean. The popular view type gets the popular-style holder only when the API host
 * router reports sandbox mode, and the plain dynamic holder otherwise. Header and loading types
 * inflate fixed layouts, and any other type falls back to the base adapter.
 */
package app.dynamic3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.adapter2.HeaderViewHolder
import app.core.ApiHostRouter
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout
import zyx.unico.sdk.tools.ViewExtensions

class DynamicListAdapter : CellAdapter2() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        when (holder) {
            is DynamicViewHolder -> cell?.let { holder.bindItem(it.extra as?DynamicItemBean ?: return) }
            is DynamicPopularViewHolder -> cell?.let { holder.bind(it.extra as? DynamicItemBean ?: return) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The same view type yields two different holder classes, chosen by the sandbox flag each
        // time a holder is created.
        ProviderRegistry.SortTypeConstants.popularViewType -> if(ApiHostRouter.getIsSandbox()){
            DynamicPopularViewHolder(parent, itemClickHandler)
        }else{
            app.dynamic3.DynamicViewHolder(parent, itemClickHandler)
        }
        CellTypes.typeHeader -> EmptyViewHolder(parent.inflateLayout(R.layout.item_dynamic_mine_list_empty))
        CellTypes.typeLoading -> HeaderViewHolder(parent.inflateLayout(R.layout.item_dynamic_nomore))
        else -> super.onCreateViewHolder(parent, viewType)
    }
}
