/*
 * Chat text message rendered once, at construction: the sender's nickname and a colon, then the
 * text with emojis replaced by image spans, both in the bubble text color. createContent returns
 * that cached text.
 */
package app.message2

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import app.progress.EmojiSpanHelper
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.tools.Util

class TextMessage2(
    data: JSONObject
) : BaseMessage(data) {
    val text = data.optString("text") ?: ""
    val bubbleUrl = data.optString("bubbleUrl9") ?: ""
    /**
     * Falls back to white when the key is missing or empty.
     */
    val bubbleTextColor = data.optString("bubbleTextColor").ifEmpty { "#FFFFFF" }

    val content: CharSequence = SpannableBuilder().apply {
        appendSpan("${user?.nickName}: ", ForegroundColorSpan(Util.parseColor(bubbleTextColor)))
        // Emoji images are drawn at 0.72 scale.
        val emojiText: Spannable = EmojiSpanHelper.replaceEmojis(
            SpannableStringBuilder(text),
            Util.appContext,
            scale = 0.72f
        )
        appendSpan(emojiText, ForegroundColorSpan(Util.parseColor(bubbleTextColor)))
    }

    override fun createContent(context: Context, targetView: View?): CharSequence {
        return content
    }
}
