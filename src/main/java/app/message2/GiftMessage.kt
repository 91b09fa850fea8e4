/*
 * Gift announcement whose display text is built once, at construction: the sender's gender-age
 * badge and nickname, then "送出", the gift name in orange, a gift icon and the amount.
 * createContent only hands the target view to the icon span before returning that same text.
 */
package app.message2

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import app.span.SpannableBuilder
import app.span.UrlDrawableSpan
import org.json.JSONObject
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage
import zyx.unico.sdk.tools.Util

class GiftMessage(
    data: JSONObject
) : BaseMessage(data) {

    val gift = gson.fromJson(data.optJSONObject("gift")?.toString() ?: "{}", PrivateGiftMessage::class.java)

    private val giftImage = UrlDrawableSpan(
        null,
        gift.giftImgUrl ?: "",
        Util.dpToPx(16),
        Util.dpToPx(16)
    )

    /**
     * Example: a gift named Rose with amount 3 makes the text end in "Rose [giftIcon] x3", with
     * the image span attached to the placeholder text.
     */
    val content = SpannableBuilder().apply {
        MessageSender.appendGenderTag(Util.appContext, this, user!!)
        append(" ")
        MessageSender.appendNickname(this, user)
        append(" 送出 ")
        appendSpan("${gift.giftName} ", ForegroundColorSpan(Util.parseColor("#FFBB33")))
        appendSpan("[giftIcon]", giftImage)
        append(" x${gift.giftAmount}")
    }

    override fun createContent(context: Context, targetView: View?): CharSequence? {
        giftImage.updateTargetView(targetView)
        return content
    }
}
