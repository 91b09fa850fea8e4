/*
 * Shows a paged list of Cell items in RecyclerView rows. Each Cell's type picks one of three
 * inflated layouts, or an invisible view for any other type. Holders that extend
 * BaseCellViewHolder are told when they enter and leave the window. Row clicks go through
 * itemClickHandler to whatever itemListener is set at that moment.
 */
package app.adapter2

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 通用适配器
 */
abstract class CellAdapter2 : PagedListAdapter<Cell, RecyclerView.ViewHolder>(PagedCells.getDiffCallback()) {

    /**
     * Reads itemListener on every call, so a listener set or cleared later takes effect; with none
     * set, the click is ignored.
     */
    val itemClickHandler = { item: String, extra: Any? ->
        itemListener?.also {
            it(item, extra)
        }
        Unit
    }
    var itemListener: ((String, Any?) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // A null item, which PagedListAdapter gives for a placeholder not yet loaded, reports type
        // -1.
        return getItem(position)?.type ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return with(ViewExtensions) {
            // Any type without its own layout gets a 0 by 0 view, so the row takes no space.
            when (viewType) {
                CellTypes.typeHeader -> EmptyViewHolder(parent.inflateLayout(R.layout.layout_recycler_empty))
                CellTypes.typeFooter -> PlaceholderViewHolder(parent.inflateLayout(R.layout.layout_recycler_error))
                CellTypes.typeItem -> ElementViewHolder(parent.inflateLayout(R.layout.layout_recycler_loading))
                else -> GenericViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) })
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseCellViewHolder) {
            holder.onAttached()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseCellViewHolder) {
            holder.onDetached()
        }
    }

}
