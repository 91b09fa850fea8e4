/*
 * Builds the chat line for a lifted mute, worded for the viewer. When the target is the current
 * user it is one yellow sentence addressed to them; otherwise it is the target's level badge,
 * nickname and a yellow third-person notice. The text is built on the first call and cached.
 */
package app.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util

/**
 * 取消禁言消息
 */
class CancelMuteMessage(data: JSONObject) : LiveMessage(data) {

    /**
     * 原始数据
     */
    val rawData: JSONObject = data

    /** 缓存富文本，避免重复构建与重复解析 */
    private var cachedText: CharSequence? = null

    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        if (cachedText == null) {
            val builder = SpannableBuilder()
            // The target is compared with Util.getSelfUserInfo().id; it must be present, since the
            // !! throws otherwise.
            if (target!!.memberId == Util.getSelfUserInfo().id) {
                builder.appendWithSpan(
                    "你已被管理员取消禁言", ForegroundColorSpan(
                        0xFFFEDB65.toInt()
                    )
                )
            } else {
                LiveMessageHelper.appendLevelBadge(context, builder, target)
                builder.append(" ")
                LiveMessageHelper.appendNickname(context, builder, target)
                builder.appendWithSpan(
                    " 被管理员取消禁言", ForegroundColorSpan(
                        0xFFFEDB65.toInt()
                    )
                )
            }
            cachedText = builder
        }
        return cachedText
    }
}
