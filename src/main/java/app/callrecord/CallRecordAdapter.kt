/*
 * Turns paged cells into call-record rows. View type ItemTypes.secondTypeId gets a
 * CallRecordViewHolder wired to the base adapter's itemClickHandler. CellTypes.typeHeader gets an
 * inflated empty-state layout, and every other type falls back to CellAdapter2.
 */
package app.callrecord

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.dratenix.ItemTypes
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.CallRecordInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout

class CallRecordAdapter : CellAdapter2() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is CallRecordViewHolder -> {
                // Cells whose extra is missing or is not a CallRecordInfo are skipped, so a reused
                // holder keeps showing its previous record.
                val info = item?.extra as? CallRecordInfo ?: return
                holder.bind(info)
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemTypes.secondTypeId -> CallRecordViewHolder(parent, itemClickHandler)
            CellTypes.typeHeader -> EmptyViewHolder(parent.inflateLayout(R.layout.layout_recycler_empty_call))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
