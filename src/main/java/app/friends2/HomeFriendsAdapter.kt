/*
 * Creates and binds the rows of a home friends list on top of CellAdapter2. Each ProviderRegistry
 * view type maps to a holder class, and the sandbox flag swaps in the older friend holders.
 * Binding casts the cell's extra to the holder's payload type and silently skips the row when the
 * cast fails. The attach and detach hooks report when the divider row comes into view. They also
 * unregister friend holders from MakeFriendsHelper, so float tips and their hide timers stop on
 * rows that leave the screen.
 */
package app.friends2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CellAdapter2
import app.adapter2.CellTypes
import app.adapter2.EmptyViewHolder
import app.core.ApiHostRouter
import app.home.adapter.BannerListViewHolder
import app.home.friends.BlankViewHolder
import app.home.friends.DeprecatedFriendViewHolder
import app.home.friends.DividerViewHolder
import app.home.friends.FriendViewHolder
import app.home.friends.FriendViewHolder2
import app.home.friends.FriendViewHolder3
import app.home.friends.FriendViewHolder4
import app.home.friends.FriendsViewHolder
import app.home.friends.GuideImageViewHolder
import app.home.friends.RequestViewHolder
import app.home.friends.VGirlViewHolder
import app.registry.ProviderRegistry
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.bean.VGirlInfo
import zyx.unico.sdk.tools.ViewExtensions.Companion.inflateLayout
import zyx.unico.sdk.tools.ViewExtensions

class HomeFriendsAdapter : CellAdapter2() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when {
            viewType == ProviderRegistry.typeDivider -> DividerViewHolder(parent)
            viewType == ProviderRegistry.typeFriend4 -> FriendViewHolder4(parent, viewType)
            viewType == ProviderRegistry.typeVGirl -> VGirlViewHolder(parent, viewType)
            // All four style types of a family share one holder class, and the viewType is passed
            // through to it. The sandbox check runs at each creation, so holders made before the
            // flag changes keep their class.
            viewType == ProviderRegistry.typeFriend2Style1
                    || viewType == ProviderRegistry.typeFriend2Style2
                    || viewType == ProviderRegistry.typeFriend2Style3
                    || viewType == ProviderRegistry.typeFriend2Style4 -> {
                if (ApiHostRouter.getIsSandbox()) FriendViewHolder(parent, viewType)
                else FriendViewHolder2(
                    parent,
                    viewType
                )
            }
            viewType == ProviderRegistry.typeFriend3Style1
                    || viewType == ProviderRegistry.typeFriend3Style2
                    || viewType == ProviderRegistry.typeFriend3Style3
                    || viewType == ProviderRegistry.typeFriend3Style4 -> {
                if (ApiHostRouter.getIsSandbox()) FriendsViewHolder(parent, viewType)
                else FriendViewHolder3(parent, viewType)
            }
            viewType == ProviderRegistry.typeBanner -> BannerListViewHolder(parent)
            viewType == ProviderRegistry.typeBlank -> BlankViewHolder(parent)
            viewType == ProviderRegistry.typeRequest -> RequestViewHolder(parent)
            viewType == ProviderRegistry.typeGuideImage -> GuideImageViewHolder(parent)


            // The header type inflates a fixed empty layout and receives no binding below. Any
            // unknown type falls back to CellAdapter2.
            viewType == CellTypes.typeHeader -> EmptyViewHolder(parent.inflateLayout(R.layout.item_home_empty))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = getItem(position)
        // Kotlin's when takes the first matching branch. If a listed holder subclasses one listed
        // earlier, the earlier bind runs, so order matters when adding types. Divider, blank,
        // request, guide-image and header holders get no bind here. The banner cast checks only
        // that extra is a List, because element types are erased at runtime.
        when (holder) {
            is VGirlViewHolder -> (cell?.extra as? VGirlInfo)?.let { holder.bind(it) }
            is DeprecatedFriendViewHolder -> (cell?.extra as? HomeFriendsBean)?.let { holder.bind(it) }
            is FriendViewHolder4 -> (cell?.extra as? HomeFriendsBean)?.let { holder.bind(it) }
            is FriendViewHolder2 -> (cell?.extra as? HomeFriendsBean)?.let { holder.bind(it) }
            is FriendViewHolder -> (cell?.extra as? HomeFriendsBean)?.let { holder.bind(it) }
            is FriendViewHolder3 -> (cell?.extra as? HomeFriendsBean)?.let { holder.bind(it) }
            is FriendsViewHolder -> (cell?.extra as? HomeFriendsBean)?.let { holder.bind(it) }
            is BannerListViewHolder -> (cell?.extra as? List<BannerBean>)?.let { holder.setBanners(it) }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is DividerViewHolder) {
            // This fires every time a divider row is attached, including when it scrolls back into
            // view, not just once.
            itemClickHandler.invoke("userSlideBottom", null)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Detaching a holder hides its tip, cancels its pending hide runnable and removes it from
        // MakeFriendsHelper's random pick. FriendViewHolder3 and FriendsViewHolder are not
        // registered here and need nothing removed.
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is FriendViewHolder2 -> MakeFriendsHelper.removeTipHolder(holder)
            is FriendViewHolder -> MakeFriendsHelper.removePendingHolder(holder)
        }
    }
}
