/*
 * Makes record rows with WalletDescHolder and binds each one to the WalletDetailRecordBean carried
 * in the cell's extra. All other view types are created by CellAdapter2. This onBindViewHolder
 * binds nothing to holders of other types. It also skips a row when the cell or its bean is
 * missing.
 */
package app.wallet3

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.wallet2.WalletDescHolder
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.WalletDetailRecordBean

class WalletDetailAdapter : CellAdapter2() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            if (holder is WalletDescHolder) {
                (it.extra as? WalletDetailRecordBean)?.let { item ->
                    holder.bind(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ProviderRegistry.SortTypeConstants.recordViewType) {
            WalletDescHolder(parent)
        } else super.onCreateViewHolder(parent, viewType)
    }
}
