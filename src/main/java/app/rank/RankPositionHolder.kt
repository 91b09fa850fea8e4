/*
 * Shows one ranked user as a compact row: a rank marker, a gender-age badge, a nickname cut to fit
 * with its VIP icon and colour, the reward and charm-gap texts, and a small avatar. The whole row
 * is clickable, and the click reads the RankUserInfo that bindItem stores in itemView.tag.
 */
package app.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.badge.TextEllipsizer
import app.media.VipStyler
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.CellRankCellBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RankUserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class RankPositionHolder constructor(parent: ViewGroup, callback: (String, Any?) -> Unit,
	val binding: CellRankCellBinding = CellRankCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
	RecyclerView.ViewHolder(binding.root) {

	init {
		itemView.setDebouncedClickListener {
			callback("adapter_item_clicked", (itemView.tag as? RankUserInfo)?.memberId)
		}
	}

	fun bindItem(item: RankUserInfo, position: Int) {
		itemView.tag = item

		// Position is the adapter index. Indexes 1 and 2 show the second- and third-place images,
		// and any other index shows position+1 as text, so index 5 shows "6". Each branch sets
		// both views because a recycled row keeps its old visibility.
		when(position) {
			1 -> {
				binding.posImage.visibility = View.VISIBLE
				binding.posImage.setImageResource(R.mipmap.rank_top2)
				binding.posText.visibility = View.GONE
			}
			2 -> {
				binding.posImage.visibility = View.VISIBLE
				binding.posImage.setImageResource(R.mipmap.rank_top3)
				binding.posText.visibility = View.GONE
			}
			else -> {
				binding.posImage.visibility = View.GONE
				binding.posText.visibility = View.VISIBLE
				binding.posText.text = (position + 1).toString()
			}
		}

		val nickName = item.nickName ?: ""

		SpannableBuilder().apply {
			BadgeRenderer.createGenderAgeBitmap(item.gender?:0, item.age?:18)?.let {
				appendSpan("gender[${item.gender}]Age[${item.age}]", BitmapSpan(binding.nickname.context, it))
			}
			binding.genderAgeFlag.text = this
		}

		// With vipFlag 0, the space reserved beside the name is 114+33+6+100 = 253 dp. Any other
		// flag reserves 283 dp, which leaves room for the VIP icon.
		val maxNicknameWidthDp = 114 + (if(item.vipFlag == 0) 0 else 30)
		val maxNicknameWidth = Util.screenWidth - Util.dpToPx(maxNicknameWidthDp + 33 + 6 + 100)

		val shortNickname = TextEllipsizer.ellipsize(maxNicknameWidth, nickName, binding.nickname.paint)
		binding.nickname.text = shortNickname

		VipStyler.setVipIcon(item.vipFlag, binding.vipFlag)
		VipStyler.setVipTextColor(item.vipFlag, binding.nickname)

		binding.reward.text = item.awardGift
		binding.desc.text = item.charmDifferenceDesc
		binding.avatar.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(47))
	}
}
