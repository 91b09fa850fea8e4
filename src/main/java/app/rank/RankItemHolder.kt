/*
 * Shows one top-ranked user as a large card. bindItem first stores the RankUserInfo in
 * itemView.tag, then fills the background, the nickname line with VIP and gender-age badges, the
 * reward text and the avatar. The click listener is set once in init and reads the tag only at
 * click time, so a recycled holder reports the memberId of the user it was last bound to.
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
import app.ui.binding.CellRankCellTopBinding
import zyx.unico.sdk.bean.RankUserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class RankItemHolder constructor(parent: ViewGroup, callback: (String, Any?) -> Unit,
	val binding: CellRankCellTopBinding = CellRankCellTopBinding.inflate(
		LayoutInflater.from(parent.context), parent, false)) :
	RecyclerView.ViewHolder(binding.root) {

	init {
		// Only binding.item is clickable; if it is tapped before any bind, the tag is null and the
		// callback receives null.
		binding.item.setDebouncedClickListener { callback("adapter_item_clicked", (itemView.tag as? RankUserInfo)?.memberId) }
	}

	fun bindItem(item: RankUserInfo, position: Int) {
		itemView.tag = item

		binding.bg.loadImage(item.backgroundUrl)

		SpannableBuilder().apply {
			append(item.nickName ?: "")
			append(" ")
			VipStyler.appendVipBadge(this, item.vipFlag, binding.nickname)
			appendSpan("gender[${item.gender}]", BitmapSpan(binding.nickname.context, BadgeRenderer.createGenderAgeBitmap(item.gender?:0, item.age?:18)))
			binding.nickname.text = this
		}

		binding.rewardText.text = item.awardGift
		binding.avatarView.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(104))
		// The plain border shows only when there is no headframe URL; when a frame is present it
		// replaces the border.
		binding.avatarBorder.visibility = if(item.headframeUrl == null) View.VISIBLE else View.GONE
	}
}
