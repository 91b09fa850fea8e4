/*
 * Builds the chat line for a gift sent in a live room: sender badge and nickname, the recipient,
 * the gift name, an icon loaded from a URL, and the count. The text is built once. Later calls
 * only point the cached icon spans at the view now showing the line, because recycled views change
 * which TextView displays the same message.
 */
package app.live.message

import android.content.Context
import android.view.View
import app.span.SpannableBuilder
import app.span.UrlDrawableSpan
import org.json.JSONObject
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util

class GiftMessage(data: JSONObject) : LiveMessage(data) {

    private var renderedText: CharSequence? = null
    /**
     * When the message has no extra object, Gson parses "{}", so gift is a default bean rather
     * than null.
     */
    val gift: GiftListBean = gson.fromJson(data.optJSONObject("extra")?.toString() ?: "{}", GiftListBean::class.java)
    /**
     * optInt gives 0 for an absent key, so these three fields are null only when extra itself is
     * missing.
     */
    val anchorExpPercent: Int? = data.optJSONObject("extra")?.optInt("anchorExpPercent")
    val anchorLevelUpExp: Int? = data.optJSONObject("extra")?.optInt("anchorLevelUpExp")
    val anchorLevel: Int? = data.optJSONObject("extra")?.optInt("anchorLevel")

    override fun createDescription(context: Context, textView: View?): CharSequence? {
        if (renderedText == null) {
            renderedText = SpannableBuilder().apply {
                // sender is required, and so is textView on the first build, because the icon span
                // needs a view. Either one being null throws.
                LiveMessageHelper.appendLevelBadge(context, this, sender!!)
                append(" ")
                LiveMessageHelper.appendNickname(context, this, sender)
                append(" 送给")
                // With no target, a fixed label is appended in place of a recipient nickname.
                if (target != null) {
                    append(" ")
                    LiveMessageHelper.appendNickname(context, this, target)
                    append(" ")
                } else {
                    append("主播 ")
                }
                append("${gift.giftName} ")
                // The placeholder text gets a 16dp by 16dp drawable span, which displays the gift
                // image instead of the bracketed word.
                appendSpan("[giftIcon]", UrlDrawableSpan(textView!!, gift.giftImgUrl ?: "", Util.dpToPx(16), Util.dpToPx(16)))
                append(" x${gift.totalGiftAmount}")
            }
        } else {
            // Re-bind the already built icon spans to the current view
            (renderedText as SpannableBuilder).getSpans(0, renderedText!!.length, UrlDrawableSpan::class.java)?.forEach { urlDrawableSpan ->
                urlDrawableSpan.updateTargetView(textView)
            }
        }
        return renderedText
    }

}
