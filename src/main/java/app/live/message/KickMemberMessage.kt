/*
 * Builds the cached kick line: the sender's level badge and nickname, then the target's nickname
 * without a badge, joined by fixed connecting text.
 */
package app.live.message

import android.content.Context
import android.view.View
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

/**
 * 踢出房间消息
 */
class KickMemberMessage(data: JSONObject) : LiveMessage(data) {

    /** 缓存富文本，避免重复构建与重复解析 */
    private var cachedText: CharSequence? = null

    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        if (cachedText == null) {
            val builder = SpannableBuilder()
            // Both sender and target are required; if either is missing a !! throws before
            // anything is cached.
            LiveMessageHelper.appendLevelBadge(context, builder, sender!!)
            builder.append(" ")
            LiveMessageHelper.appendNickname(context, builder, sender)
            builder.append(" 将 ")
            LiveMessageHelper.appendNickname(context, builder, target!!)
            builder.append(" 踢出房间！")
            cachedText = builder
        }
        return cachedText
    }
}
