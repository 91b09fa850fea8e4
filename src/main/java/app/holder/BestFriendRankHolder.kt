/*
 * Binds one best-friend rank row: a rank badge or number, avatar, nickname, an age and gender
 * badge, the sign count and the award text. The nested Factory lets the adapter create this holder
 * for its view type.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.badge.BadgeRenderer
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.BestFriendRankBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.BestFriendRankInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

/**
 * 處理 [BestFriendRankBinding] 布局
 */
class BestFriendRankHolder(
    parent: ViewGroup,
    final val binding: BestFriendRankBinding = BestFriendRankBinding.inflate(LayoutInflater.from(parent.context), parent,false)
): BaseCellViewHolder(binding.root) {

    override fun bind(data: Any?){
        // The cast throws if data is null or of another type.
        val bestFriendRankInfo = data as BestFriendRankInfo

        // Ranks 1–3 show an image with empty text. Rank 7 shows "7" on a transparent background,
        // which also clears a badge left by a recycled row.
        when(bestFriendRankInfo.appRankIdx){
            1 -> {
                binding.index.text = ""
                binding.index.setBackgroundResource(R.mipmap.best_friend_rank_1)
            }
            2 -> {
                binding.index.text = ""
                binding.index.setBackgroundResource(R.mipmap.best_friend_rank_2)
            }
            3 -> {
                binding.index.text = ""
                binding.index.setBackgroundResource(R.mipmap.best_friend_rank_3)
            }
            else -> {
                binding.index.text = bestFriendRankInfo.appRankIdx.toString()
                binding.index.setBackgroundResource(android.R.color.transparent)
            }
        }
        binding.avatar.bindAvatar(bestFriendRankInfo.profilePicture, null, Util.dpToPx(50))
        binding.nickName.text = bestFriendRankInfo.nickName

        // The bitmap span is attached to a text built from the same age and gender that draw the
        // bitmap.
        binding.gender.text = SpannableBuilder()
            .append("[age:${bestFriendRankInfo.age}#gender:${bestFriendRankInfo.gender}]", BitmapSpan(binding.gender.context, BadgeRenderer.createGenderAgeBitmap(bestFriendRankInfo.gender,bestFriendRankInfo.age)))

        binding.count.text = bestFriendRankInfo.signNumber
        binding.reward.text = bestFriendRankInfo.awardContent
    }

    class Factory: ViewHolderFactory{
        override fun createViewHolder(parent: ViewGroup): BestFriendRankHolder {
            return BestFriendRankHolder(parent)
        }
    }
}
