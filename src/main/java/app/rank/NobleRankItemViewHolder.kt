/*
 * Binds one RankListInfo row into a RankCellFengyunSelfBinding, including noble badges in the
 * nickname. bind stores the item as the view's tag, and the click listener set in init reads it
 * back. The click reports the item's memberId to the callback. The four user views are shown only
 * when the signed-in user's gender is 1. The count text and avatar are set either way.
 */
package app.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.media.VipStyler
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.RankCellFengyunSelfBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RankListInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class NobleRankItemViewHolder(
    parent: ViewGroup,
    callback: (String, Any?) -> Unit,
    private val binding: RankCellFengyunSelfBinding = RankCellFengyunSelfBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(ViewExtensions) {
            // The click is debounced. Before the first bind, or if the tag is not a RankListInfo,
            // the callback gets null as the member id.
            itemView.setDebouncedClickListener {
                callback.invoke("adapter_item_clicked", (itemView.tag as? RankListInfo)?.memberId)
            }
        }
    }

    fun bind(item: RankListInfo, position: Int) {
        itemView.tag = item

        arrayOf(
            binding.userInfoView,
            binding.avatar,
            binding.nickname,
            binding.descText,
        ).forEach {
            // Visibility depends on the signed-in user, not on the row item, so every row shows or
            // hides these four views alike.
            it.visibility =
                if (Util.getSelfUserInfo().gender == 1) View.VISIBLE else View.GONE
        }

        binding.nickname.text = SpannableBuilder().apply {
            BadgeRenderer.appendNickName(this, item.nickName, item.nobleLevel)
            append(" ")

            // A badge is added only for a positive nobleLevel whose bitmap can be built. For level
            // 3, the text "[noble3]" is added and carries a BitmapSpan of that bitmap.
            if (item.nobleLevel != null && item.nobleLevel > 0) {
                val bitmap = BadgeRenderer.createVipBadgeBitmap(item.nobleLevel)
                if (bitmap != null) {
                    appendSpan(
                        "[noble${item.nobleLevel}]", BitmapSpan(binding.nickname.context, bitmap)
                    )
                    append(" ")
                }
            }
        }
        VipStyler.setVipTextColor(item.vipFlag, binding.nickname)

        // When the item is in the ranking list, its ranking number is shown. Otherwise the
        // rank_failure string is shown.
        binding.descText.text =
            if (item.isSelfInRankingList()) {
                item.ranking.toString()
            } else {
                Util.getStringRes(R.string.rank_failure)
            }

        // The total count is formatted into the _rank_count string resource as text.
        binding.countText.text = String.format(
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
