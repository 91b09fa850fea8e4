/*
 * Binds one rank entry to its row each time the adapter shows it. The entry is stored in the item
 * tag so that the single click listener set up at creation always reports the member currently
 * bound. Places two and three get medal images and every other place gets its number as text. The
 * nickname, badges and avatar are rebuilt from the entry on every bind.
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
import app.ui.binding.RankCellFengyunBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.RankUserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * A row of the 风云 (noble) rank below its top entry: place, avatar, noble-styled nickname,
 * noble badge, VIP icon and gender/age badge.
 */
class RankUserViewHolder constructor(parent: ViewGroup, callback: (String, Any?) -> Unit,
	val binding: RankCellFengyunBinding = RankCellFengyunBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
	RecyclerView.ViewHolder(binding.root) {

	init {
		itemView.setDebouncedClickListener {
			// The member id is null if the row is clicked before its first bind.
			callback("adapter_item_clicked", (itemView.tag as? RankUserInfo)?.memberId)
		}
	}

	fun bind(item: RankUserInfo, position: Int) {
		itemView.tag = item

		// Position 0 is the top entry, so 1 and 2 are the second and third places.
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
				// Places are shown counting from one, so position 5 reads "6".
				binding.posText.text = (position + 1).toString()
			}
		}

		binding.nickname.text = SpannableBuilder().apply {
			BadgeRenderer.appendNickName(this, item.nickName, item.nobleLevel)
		}
		VipStyler.setVipTextColor(item.vipFlag, binding.nickname)
		VipStyler.setVipIcon(item.vipFlag, binding.vipFlag)

		// A missing or zero noble level gives no badge; the image is then hidden and cleared, so a
		// reused row drops the previous member's badge.
		val nobleBadge = if ((item.nobleLevel ?: 0) > 0) BadgeRenderer.createVipBadgeBitmap(item.nobleLevel) else null
		binding.nobleLevelFlag.visibility = if (nobleBadge != null) View.VISIBLE else View.GONE
		binding.nobleLevelFlag.setImageBitmap(nobleBadge)

		binding.genderAgeFlag.text = SpannableBuilder().apply {
			// The span covers a text naming the gender and age, and the bitmap is drawn over it. A
			// missing gender draws as 0 and a missing age as 18.
			appendSpan("gender[${item.gender}]Age[${item.age}]", BitmapSpan(binding.genderAgeFlag.context,
				BadgeRenderer.createGenderAgeBitmap(item.gender ?: 0, item.age ?: 18)))
		}

		// The avatar and its head frame are drawn at 47 dp.
		binding.avatar.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(47))
	}
}
