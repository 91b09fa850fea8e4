/*
 * Abstract RecyclerView adapter that maps three CellTypes view types to state layouts: error for
 * typeFooter, empty for typeHeader and loading for typeItem. Any other type gets a zero-size
 * placeholder view. Subclasses supply the count and binding, and must override onCreateViewHolder
 * to get real item views.
 */
package app.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellTypes
import app.adapter2.ElementViewHolder
import app.adapter2.EmptyViewHolder
import app.adapter2.GenericViewHolder
import app.adapter2.PlaceholderViewHolder
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout
import zyx.unico.sdk.tools.ViewExtensions

abstract class StateListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** 外部设置的条目点击回调，经 [itemClickAction] 转发。 */
    var itemClickListener: ((key: String, item: Any?) -> Unit)? = null

    /**
     * Reads itemClickListener on every call, so a listener set after this action was handed out is
     * still reached; with none set, clicks are ignored.
     */
    val itemClickAction: (String, Any?) -> Unit = { item, payload ->
        itemClickListener?.invoke(item, payload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CellTypes.typeFooter) {
            PlaceholderViewHolder(parent.inflateLayout(R.layout.layout_recycler_error))
        } else if (viewType == CellTypes.typeHeader) {
            EmptyViewHolder(parent.inflateLayout(R.layout.layout_recycler_empty))
        } else if (viewType == CellTypes.typeItem) {
            ElementViewHolder(parent.inflateLayout(R.layout.layout_recycler_loading))
        } else {
            // Layout params of 0 by 0 make unknown types take no space.
            GenericViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) })
        }
    }
}
