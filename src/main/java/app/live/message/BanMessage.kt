/*
 * Builds the chat-line text that announces a live-room member was muted by an admin, with wording
 * that depends on whether the muted member is the current user. createDescription builds the
 * styled text once and caches it. formatBanTime turns the banTime from the message's nested extra
 * object into a count of the largest fitting unit.
 */
package app.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util

class BanMessage(data: JSONObject) : LiveMessage(data) {

    /**
     * Set on the first createDescription call and returned as-is afterwards, so later context or
     * view arguments have no effect.
     */
    private var renderedText: CharSequence? = null
    val extra: JSONObject = data
    override fun createDescription(context: Context, textView: View?): CharSequence? {
        if (renderedText == null) {
            renderedText = SpannableBuilder().apply {
                // target must be non-null here or this throws. A match with the signed-in user's
                // id drops the badge and nickname.
                if (target!!.memberId == Util.getSelfUserInfo().id) {
                    appendSpan("你已被管理员禁言${formatBanTime(extra.optJSONObject("extra")?.optLong("banTime", 0L) ?: 0L)}", ForegroundColorSpan(0xFFFEDB65.toInt()))
                } else {
                    LiveMessageHelper.appendLevelBadge(context, this, target)
                    append(" ")
                    LiveMessageHelper.appendNickname(context, this, target)
                    appendSpan(" 被管理员禁言${formatBanTime(extra.optJSONObject("extra")?.optLong("banTime", 0L) ?: 0L)}", ForegroundColorSpan(0xFFFEDB65.toInt()))
                }
            }
        }
        return renderedText
    }

    fun formatBanTime(banTime: Long): String {
        // banTime is treated as milliseconds and divided with integer division at each step. For
        // example, 90000 becomes 90 seconds and then 1 minute, and 7200000 becomes 2 hours. A
        // missing value arrives as 0 and prints as zero seconds.
        val banTimeInSeconds = banTime / 1000

        if (banTimeInSeconds < 0) {
            return "一段时间"
        }

        if (banTimeInSeconds < 60) {
            return "${banTimeInSeconds}秒"
        }

        if (banTimeInSeconds < 3600) {
            return "${banTimeInSeconds / 60}分钟"
        }

        if (banTimeInSeconds < 86400) {
            return "${banTimeInSeconds / 3600}小时"
        }

        return "${banTimeInSeconds / 86400}天"
    }

}
