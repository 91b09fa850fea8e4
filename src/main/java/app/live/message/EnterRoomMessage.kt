/*
 * Builds the cached arrival line for a user entering the room: the sender's level badge, a space,
 * the nickname, then the arrival text, all through LiveMessageHelper.
 */
package app.live.message

import android.content.Context
import android.view.View
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

/**
 * 用户进入房间消息
 */
class EnterRoomMessage(data: JSONObject) : LiveMessage(data) {

    /** 缓存富文本，避免重复构建与重复解析 */
    private var cachedText: CharSequence? = null

    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        if (cachedText == null) {
            val builder = SpannableBuilder()
            // A missing sender makes the !! throw, so this message needs one.
            LiveMessageHelper.appendLevelBadge(context, builder, sender!!)
            builder.append(" ")
            LiveMessageHelper.appendNickname(context, builder, sender)
            builder.append(" 来了!")
            cachedText = builder
        }
        return cachedText
    }
}
