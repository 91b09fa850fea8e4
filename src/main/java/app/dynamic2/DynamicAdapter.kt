/*
 * Builds view holders for dynamic feed cells and binds each one from the extra field of its list
 * item. onCreateViewHolder picks the holder class by view type, and onBindViewHolder then matches
 * that holder by class to decide which type to cast extra to.
 */
package app.dynamic2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.HeaderViewHolder
import app.core.ApiHostRouter
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout

class DynamicAdapter : CellAdapter2() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // An extra of the wrong type or a null item is skipped without binding, and holders not
        // listed here, such as the loading footer, get no data.
        when (holder) {
            is DynamicViewHolder -> {
                val bean = item?.extra as? DynamicItemBean
                if (bean != null) holder.bind(bean)
            }
            is DynamicItemViewHolder -> {
                val bean = item?.extra as? DynamicItemBean
                if (bean != null) holder.bindItem(bean)
            }
            is NewMessageViewHolder -> {
                val count = item?.extra as? Int
                if (count != null) holder.bindNewMessageCount(count)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.newMessageViewType -> NewMessageViewHolder(parent, itemClickHandler)

            ProviderRegistry.dynamicViewType -> {
                // The same view type yields DynamicItemViewHolder when the sandbox host is active
                // and DynamicViewHolder otherwise, and both are bound from a DynamicItemBean
                // extra.
                if (ApiHostRouter.getIsSandbox()) {
                    DynamicItemViewHolder(parent, itemClickHandler)
                } else {
                    DynamicViewHolder(parent, itemClickHandler)
                }
            }

            CellTypes.typeLoading -> {
                HeaderViewHolder(
                    parent.inflateLayout(R.layout.item_dynamic_nomore)
                )
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
