/*
 * Extends the cell adapter for wallet records. Cells of the wallet record view type get a
 * WalletAmountHolder, and any other view type is created by the base adapter. At bind time the
 * cell's extra record is handed to that holder.
 */
package app.wallet.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.wallet2.WalletAmountHolder
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.WalletDetailRecordBean

class WalletRecordAdapter : CellAdapter2() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        // Binding happens only when the holder is a WalletAmountHolder, the cell exists and its
        // extra is a WalletDetailRecordBean; otherwise nothing is bound here.
        if (holder is WalletAmountHolder && cell != null) {
            (cell.extra as? WalletDetailRecordBean)?.also {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ProviderRegistry.walletRecordViewType) {
            WalletAmountHolder(parent)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }
}
