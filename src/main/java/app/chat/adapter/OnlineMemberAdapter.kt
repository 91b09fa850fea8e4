/*
 * Backs a RecyclerView list of online room members. The online-member view type gets an
 * OnlineMemberViewHolder wired to the adapter's shared itemClickHandler. Footer, header and item
 * cell types get empty placeholder views, and any other type is left to CellAdapter. Binding
 * passes each item's extra payload to the member holder and leaves other holders to the parent.
 */
package app.chat.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter
import app.adapter2.CellTypes
import app.adapter2.GenericViewHolder
import app.registry.ProviderRegistry

class OnlineMemberAdapter : CellAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OnlineMemberViewHolder -> {
                val item = getItem(position)
                // OnlineMemberViewHolder.bind casts its argument to TpRoomOnlineMemberInfo without
                // a null check, so extra must hold that type at this position.
                holder.bind(item?.extra)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProviderRegistry.onlineMemberViewType -> OnlineMemberViewHolder(parent).apply {
                // Attaching the handler here, once per created holder, lets its click callbacks
                // reach the adapter's listener.
                bindListener(itemClickHandler)
            }
            // A plain View with 0x0 layout params takes no space, so these cell types stay
            // invisible in the list.
            CellTypes.typeFooter -> GenericViewHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(0, 0)
            })
            CellTypes.typeHeader -> GenericViewHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(0, 0)
            })
            CellTypes.typeItem -> GenericViewHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(0, 0)
            })
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
