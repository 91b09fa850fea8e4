/*
 * Data cells take one span and all other view types three, so with a span count of 3, friends sit
 * three per row and other cells fill a row.
 */
package app.friends

import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.CellAdapter2
import app.registry.ProviderRegistry

class FriendSpanSizeLookup(private val adapter: CellAdapter2) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val viewType = adapter.getItemViewType(position)
        return when (viewType) {
            ProviderRegistry.dataViewType -> 1  // 数据项：占 1 格 (1/3 宽)
            else -> 3                     // 其他类型：占满整行
        }
    }
}
