/*
 * Binds one RankListInfo row into a CellRankCellSelfBinding. Its tag-and-callback flow matches the
 * noble row holder. Here the user views are shown only when the signed-in user's gender is 2, and
 * the nickname is plain text with no badges.
 */
package app.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CellRankCellSelfBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RankListInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class RankItemViewHolder(
    parent: ViewGroup,
    callback: (String, Any?) -> Unit,
    private val binding: CellRankCellSelfBinding = CellRankCellSelfBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
    init {
        with(ViewExtensions) {
            // The click sends memberId from the tag set in bind, or null before any bind.
            itemView.setDebouncedClickListener {
                callback.invoke("adapter_item_clicked", (itemView.tag as? RankListInfo)?.memberId)
            }
        }
    }

    fun bind(item: RankListInfo, position: Int) {
        itemView.tag = item

        arrayOf(
            binding.userInfo, binding.avatar, binding.nickname, binding.desc1
        ).forEach {
            it.visibility =
                if (Util.getSelfUserInfo().gender == 2) View.VISIBLE else View.GONE
        }

        binding.nickname.text = item.nickName
        // Shows the ranking number when the item is in the list, and the rank_failure string
        // otherwise.
        binding.desc1.text =
            if (item.isSelfInRankingList()) {
                item.ranking.toString()
            } else {
                Util.getStringRes(R.string.rank_failure)
            }

        binding.count.text = String.format(
            Util.getStringRes(R.string._rank_count), item.totalCount.toString()
        )

        with(ViewExtensions) {
            binding.avatar.loadImage(
                item.profilePicture,
                Util.dpToPx(36),
                lifecycleOwner = ViewExtensions.sharedLifecycleOwner
            )
        }
    }
}
