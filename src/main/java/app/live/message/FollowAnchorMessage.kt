/*
 * Builds the cached chat line saying the sender followed the anchor: level badge, space, nickname,
 * then the notice in light blue.
 */
package app.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

/**
 * 关注主播消息
 */
class FollowAnchorMessage(data: JSONObject) : LiveMessage(data) {

    /** 缓存富文本，避免重复构建与重复解析 */
    private var cachedText: CharSequence? = null

    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        if (cachedText == null) {
            val builder = SpannableBuilder()
            LiveMessageHelper.appendLevelBadge(context, builder, sender!!)
            builder.append(" ")
            LiveMessageHelper.appendNickname(context, builder, sender)
            // Only the notice gets an explicit colour; the badge and nickname keep whatever
            // styling LiveMessageHelper gives them.
            builder.appendWithSpan(" 关注了主播", ForegroundColorSpan(0xFF8BE7FF.toInt()))
            cachedText = builder
        }
        return cachedText
    }
}
