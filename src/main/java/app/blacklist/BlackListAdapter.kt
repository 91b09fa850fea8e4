/*
 * Turns block-list cells into rows: block-list cells get a BlackListViewHolder wired to the
 * adapter's itemClickHandler, header cells get an empty-state layout, and other types go to the
 * base adapter.
 */
package app.blacklist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.BlackListBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout
import zyx.unico.sdk.tools.ViewExtensions

class BlackListAdapter : CellAdapter2() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ProviderRegistry.blackListType -> BlackListViewHolder(parent, itemClickHandler)
            CellTypes.typeHeader -> EmptyViewHolder(parent.inflateLayout(R.layout.item_black_list_empty))
            else -> super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position) ?: return
        if (holder !is BlackListViewHolder) return
        // Only BlackListViewHolder rows whose cell carries a ContentBean are bound; anything else
        // keeps its created layout.
        val item = cell.extra as? BlackListBean.ContentBean ?: return
        holder.bind(item)
    }
}
