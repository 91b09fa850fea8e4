/*
 * Shows wallet record rows in a RecyclerView: a view type equal to
 * ProviderRegistry.walletAmountViewType gets a WalletAmountHolder, and every other view type is
 * created by the base CellAdapter2.
 */
package app.record

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.registry.ProviderRegistry
import app.wallet2.WalletAmountHolder
import zyx.unico.sdk.bean.WalletDetailRecordBean

class RecordAdapter : CellAdapter2() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (ProviderRegistry.walletAmountViewType == viewType) WalletAmountHolder(parent) else super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Binding happens only for a WalletAmountHolder whose cell is non-null and whose extra is
        // a WalletDetailRecordBean. In every other case this method leaves the holder unchanged.
        if (holder is WalletAmountHolder && item != null) {
            val element = item.extra
            if (element is WalletDetailRecordBean) {
                holder.bind(element)
            }
        }
    }
}
