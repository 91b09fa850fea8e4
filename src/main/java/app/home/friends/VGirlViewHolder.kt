/*
 * Fills one VGirlInfo row with the nickname and a user-type badge, a signature line of age, height
 * and job, and the avatar. bind stores the info in itemView.tag for the click listener set once in
 * init. That listener tracks the "vGirlHomeList" event with the own id on each tap. Position is
 * always kept invisible and the online status is always shown.
 */
package app.home.friends

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.image.CornerRadius
import app.media.AppLogAnalytics
import app.span.SpannableBuilder
import app.ui.binding.BoySeeGirlItemBinding2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.VGirlInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class VGirlViewHolder(parent: ViewGroup, val viewType: Int, val binding: BoySeeGirlItemBinding2 = BoySeeGirlItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(ViewExtensions) {
            // The event is tracked on every tap, before the tag is read.
            itemView.setDebouncedClickListener {
                val assetsEventParams = hashMapOf("id" to Util.getSelfUserInfo().id.toString())
                AppLogAnalytics.shared.trackEvent("vGirlHomeList", assetsEventParams)
                val item = itemView.tag as? VGirlInfo ?: return@setDebouncedClickListener
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(info: VGirlInfo?) {
        itemView.tag = info
        with(binding) {
            txtFriendsGirlName.text = SpannableBuilder().apply {
                append(info?.nickName ?: "")
                append(" ")
                // The user-type badge goes after the nickname and a space.
                with(BadgeRenderer) { appendUserType(itemView.context, 1) }
            }
            // Parts are joined with " | ". For example, age 22, height 165 and an empty job give
            // "22岁 | 165cm". A job of "保密" is left out just as an empty job is.
            txtSignature.apply {
                visibility = View.VISIBLE
                text = SpannableBuilder().apply {
                    append("${info?.age}岁")
                    if (info?.height != null) {
                        append(" | ${info?.height}cm")
                    }
                    val job = info?.job
                    if (!job.isNullOrEmpty() && job != "保密") {
                        append(" | $job")
                    }
                }
            }
            // INVISIBLE rather than GONE, so the view still takes its space in the layout.
            userPosition.visibility = View.INVISIBLE
            onlineStatus.visibility = View.VISIBLE
            with(ViewExtensions) {
                imgFriendsGirlHead.loadImage(info?.profilePicture, Util.dpToPx(68), placeholder = R.drawable.shape_f2f3fe_7, transformation = CornerRadius(Util.dpToPx(7), 0))
            }
        }
    }
}
