package app.media

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.badge.BadgeRenderer
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import java.util.WeakHashMap

/** Marks VIP members: red nickname, VIP/SVIP icon and badge. vipFlag 2 is SVIP; 1, 3, 4 and 5 are VIP. */
object VipStyler {

    val instance get() = this

    private val defaultColors = WeakHashMap<TextView, ColorStateList>()

    private fun isVip(vipFlag: Int?) = vipFlag == 1 || vipFlag == 2 || vipFlag == 3 || vipFlag == 4 || vipFlag == 5

    fun setVipTextColor(vipFlag: Int?, textView: TextView) {
        // The first call remembers the view's own colour, so a recycled view gets it back.
        val default = defaultColors.getOrPut(textView) { textView.textColors }
        if (isVip(vipFlag)) textView.setTextColor(Color.parseColor("#FE1531")) else textView.setTextColor(default)
    }

    fun setVipIcon(vipFlag: Int?, imageView: ImageView) {
        if (isVip(vipFlag)) {
            imageView.setImageResource(if (vipFlag == 2) R.mipmap.user_svip_icon else R.mipmap.user_vip_icon)
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    fun appendVipBadge(builder: SpannableBuilder, vipFlag: Int?, view: View): SpannableBuilder =
        with(BadgeRenderer) { builder.appendVipFlagBadge(view.context, vipFlag) }
}
