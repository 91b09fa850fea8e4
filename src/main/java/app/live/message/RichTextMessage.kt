/*
 * Renders a chat message. The preview is the sender's name line with badges, and the description
 * is the extra text with emojis replaced by images. Each is built on the first call and cached, so
 * later calls with another context or view return the same text.
 */
package app.live.message

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import app.badge.BadgeRenderer
import app.progress.EmojiSpanHelper
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

class RichTextMessage(data: JSONObject) : LiveMessage(data) {
    val data: JSONObject = data
    private var cachedNameText: CharSequence? = null
    private var cachedText: CharSequence? = null

    override fun createPreviewText(context: Context, targetView: View?): CharSequence? {
        // With no sender there is no name line, and nothing is cached.
        val user = sender ?: return null
        if (cachedNameText == null) {
            val builder = SpannableBuilder()
            val nameLine = builder.append(user.nickName).append(" ")
            // Nested with blocks bring BadgeRenderer's extensions into scope. The parts land in
            // the order nickname, space, gender and age, level, then CP tag.
            val withLevel = with(BadgeRenderer) { with(BadgeRenderer) { nameLine.appendGenderAge(context, user.gender, user.age) }.appendFinanceLevel(context, user.gender, user.memberLevel, user.financeLevel) }
            with(BadgeRenderer) { withLevel.appendCpTag(context, user.cpNickName, user.cpName, user.cpLevel ?: 0) }
            cachedNameText = builder
        }
        return cachedNameText
    }

    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        if (cachedText == null) {
            val builder = SpannableBuilder()
            // A missing extra or text gives an empty description rather than null.
            val text = data.optJSONObject("extra")?.optString("text").orEmpty()
            builder.append(
                EmojiSpanHelper.replaceEmojis(
                    SpannableStringBuilder(text),
                    context,
                    scale = 0.72f
                )
            )
            cachedText = builder
        }
        return cachedText
    }
}
