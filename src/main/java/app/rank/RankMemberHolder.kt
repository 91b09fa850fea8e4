/*
 * Renders a top-ranked member card with two badge lines: the nickname with an optional noble
 * badge, and below it the VIP, gender-age and member-level badges. bindItem writes the
 * RankUserInfo into itemView.tag before anything else, and the listener set in init on
 * binding.item reads that tag back to pass the memberId to the shared callback.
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
import app.ui.binding.CellRankCellFengyunTopBinding
import zyx.unico.sdk.bean.RankUserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class RankMemberHolder constructor(parent: ViewGroup, callback: (String, Any?) -> Unit,
 val binding: CellRankCellFengyunTopBinding = CellRankCellFengyunTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
	RecyclerView.ViewHolder(binding.root) {

	init {
		binding.item.setDebouncedClickListener { callback("adapter_item_clicked", (itemView.tag as? RankUserInfo)?.memberId) }
	}

	fun bindItem(item: RankUserInfo, position: Int) {
		itemView.tag = item

		binding.bg.loadImage(item.backgroundUrl)

		SpannableBuilder().apply {
			BadgeRenderer.appendNickName(this, item.nickName, item.nobleLevel)
			append(" ")
			// A null nobleLevel counts as 0 and adds no badge. A level such as 3 adds a "[noble3]"
			// span and a trailing space, but only if createVipBadgeBitmap returns a bitmap.
			if (item.nobleLevel?:0 > 0) {
				BadgeRenderer.createVipBadgeBitmap(item.nobleLevel)?.let {
					appendSpan("[noble${item.nobleLevel}]", BitmapSpan(binding.nickname.context, it))
					append(" ")
				}
			}
			binding.nickname.text = this
		}

		VipStyler.setVipTextColor(item.vipFlag, binding.nickname)

		SpannableBuilder().apply {
			VipStyler.appendVipBadge(this, item.vipFlag, binding.reward)
			// A missing gender is drawn as 0 and a missing age as 18.
			appendSpan("gender[${item.gender}]", BitmapSpan(binding.reward.context, BadgeRenderer.createGenderAgeBitmap(item.gender?:0, item.age?:18)))
			append(" ")
			appendSpan("memberLevel", BitmapSpan(binding.nickname.context,
				BadgeRenderer.createMemberLevelBitmap(item.memberLevel)))
			binding.reward.text = this
		}

		binding.avatar.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(104))
		binding.avatarBorder.visibility = if(item.headframeUrl == null) View.VISIBLE else View.GONE
	}
}
