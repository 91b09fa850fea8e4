/*
 * Builds the praise line shown under a post: a small icon, each praising user's nickname as a gray
 * link to their profile, and a closing phrase. The icon bitmap is drawn once on first use, and the
 * same span is reused in every built text.
 */
package app.ui.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.ActivityStack
import app.span.BitmapSpan
import app.span.SpannableBuilder
import zyx.unico.sdk.bean.DynamicPraise
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util

internal object PraiseFormatter {

    private val iconLazy by lazy(PraiseIconLoader)

    private object PraiseIconLoader : () -> BitmapSpan {
        override fun invoke(): BitmapSpan {
            val drawable = Util.findDrawable(com.quaratia.xiaohuanle.R.mipmap.dynamic_parised_icon)!!
            // The drawable is scaled into a 9 by 8 dp bitmap.
            val bmp = Bitmap.createBitmap(Util.dpToPx(9), Util.dpToPx(8), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return BitmapSpan(Util.appContext, bmp)
        }
    }

    private class PraiseClickSpan(private val memberId: Int) : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Opens the profile of memberId from the activity at the top of ActivityStack.
            UserInfoActivity.start(ActivityStack.getInstance().getTopActivity(), memberId)
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = 0xff7b7b7b.toInt()
        }
    }

    fun buildPraiseText(praiseList: List<DynamicPraise>, praiseTotalNum: Int): SpannableBuilder {
        return SpannableBuilder().apply {
            append("[icon]", getPraiseIcon())
            append(" ")
            praiseList.forEachIndexed { index, praise ->
                val nickName = praise.nickName.orEmpty()
                append(nickName, createSpan(praise.memberId))
                // A full-width comma goes between names but not after the last one.
                if (index < praiseList.size - 1) append("，")
            }
            // Above 20 the total is spelled out: two names with a total of 25 end in 等25人觉得很赞,
            // while a total of 3 ends in just 觉得很赞.
            if (praiseTotalNum > 20) {
                append("等${praiseTotalNum}人觉得很赞")
            } else {
                append("觉得很赞")
            }
        }
    }

    private fun createSpan(memberId: Int): ClickableSpan = PraiseClickSpan(memberId)

    private fun getPraiseIcon(): BitmapSpan = iconLazy
}
