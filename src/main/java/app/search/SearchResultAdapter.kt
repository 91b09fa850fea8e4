/*
 * Builds and binds rows for search results on top of CellAdapter2. Cells of the search-user view
 * type get a SearchResultViewHolder wired to the shared itemClickHandler, and header-type cells
 * show the empty-result layout. Every other view type falls back to the base adapter.
 */
package app.search

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SearchInfo
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 搜索结果列表适配器。
 */
class SearchResultAdapter : CellAdapter2() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.searchUserType -> {
                SearchResultViewHolder(parent, itemClickHandler)
            }

            CellTypes.typeHeader -> EmptyViewHolder(with(ViewExtensions) { parent.inflateLayout(R.layout.cell_search_empty) })

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)

        when (holder) {
            is SearchResultViewHolder -> {
                // A cell whose extra is missing or is not a SearchInfo is left unbound, so a
                // recycled holder keeps its previous content.
                val searchInfo = cell?.extra as? SearchInfo
                searchInfo?.let { holder.bindItem(it) }
            }
        }
    }
}
