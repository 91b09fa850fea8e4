/*
 * Builds and fills the rows of a room list on top of CellAdapter2, picking a view holder by view
 * type and sending any other type to the base adapter. Binding reads each cell's extra payload and
 * passes it on only when it has the type that holder expects, so a null or mismatched extra leaves
 * the row as it was. Attaching a divider row to the window reports a "userSlideBottom" event
 * through itemClickHandler.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.GenericViewHolder
import app.home.adapter.BannerViewHolder
import app.home.friends.BlankViewHolder
import app.home.friends.DividerViewHolder
import app.registry.ProviderRegistry
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.audio.room.LantaRenBean

class RoomListAdapter : CellAdapter2() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            CellTypes.typeItem -> {
                // Zero-sized placeholder row
                val view = View(parent.context)
                view.layoutParams = ViewGroup.LayoutParams(0, 0)
                GenericViewHolder(view)
            }

            ProviderRegistry.typeBlank -> BlankViewHolder(parent)
            ProviderRegistry.typeBanner -> BannerViewHolder(parent)
            ProviderRegistry.typeSlideBottom -> DividerViewHolder(parent)
            ProviderRegistry.typeRoom -> RoomViewHolder(parent)

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        index: Int
    ) {
        val cell = getItem(index)
        when (holder) {
            is BannerViewHolder -> {
                (cell?.extra as? List<BannerBean>)?.let {
                    holder.setBanners(it)
                }
            }
            is RoomViewHolder -> (cell?.extra as? LantaRenBean)?.let(holder::bind)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DividerViewHolder) {
            // Runs every time a divider holder is attached, so the event can fire again each time
            // that row scrolls back into view.
            itemClickHandler("userSlideBottom", null)
        }
    }
}
