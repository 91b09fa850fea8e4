/*
 * Builds on CellAdapter2 so that cells of the wallet description view type get a WalletDescHolder
 * bound to the cell's WalletDetailRecordBean, while the superclass creates every other view type.
 */
package app.wallet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.wallet2.WalletDescHolder
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.WalletDetailRecordBean

class WalletDetailAdapter : CellAdapter2() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only ProviderRegistry.walletDescViewType makes a WalletDescHolder. Other view types go to the
        // superclass.
        if (viewType == ProviderRegistry.walletDescViewType) {
            return WalletDescHolder(parent)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val record = getItem(i)
        // Other holders, and cells whose extra is not a WalletDetailRecordBean, are left unbound,
        // because super is not called here.
        if (holder is WalletDescHolder && record != null) {
            (record.extra as? WalletDetailRecordBean)?.let {
                holder.bind(it)
            }
        }
    }
}
