/*
 * Describes the host removing a room admin, building the text once and caching it. The removed
 * user sees a first-person notice. Everyone else sees that user's level badge and nickname
 * followed by the notice.
 */
package app.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util

class RoomAdminRemovedMessage(data: JSONObject) : LiveMessage(data) {
    private var cachedText: CharSequence? = null

    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        if (cachedText == null) {
            val builder = SpannableBuilder()
            val gray = 0xFFFEDB65.toInt()
            // target must be non-null here; comparing its id with the signed-in user's id picks
            // which wording appears.
            if (target!!.memberId == Util.getSelfUserInfo().id) {
                builder.appendWithSpan("你已被主播取消房间管理员", ForegroundColorSpan(gray))
            } else {
                LiveMessageHelper.appendLevelBadge(context, builder, target)
                builder.append(" ")
                LiveMessageHelper.appendNickname(context, builder, target)
                builder.appendWithSpan(" 被主播取消房间管理员", ForegroundColorSpan(gray))
            }
            cachedText = builder
        }
        return cachedText
    }
}
