/*
 * Deprecated friend-row holder whose bind stores the HomeFriendsBean in the item view's tag, the
 * same place FriendViewHolder's listeners read their item from.
 */
package app.home.friends

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.tools.ViewExtensions

@Deprecated("")
internal class DeprecatedFriendViewHolder protected constructor() : RecyclerView.ViewHolder(
    null as View
) {
    fun bind(item: HomeFriendsBean) {
        itemView.tag = item
        val helper = ViewExtensions
        throw NullPointerException()
    }
}
