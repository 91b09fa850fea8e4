/*
 * Turns a message's extra object into PaoDaoInfo and renders it with TextFormatter in white at 17
 * dp. The first description call builds and caches the Spannable. Later calls reuse it and only
 * point its URL drawable spans at the current target view.
 */
package app.live.message

import android.content.Context
import android.text.Spannable
import android.view.View
import app.media.TextFormatter
import app.span.UrlDrawableSpan
import org.json.JSONObject
import zyx.unico.sdk.bean.PaoDaoInfo
import zyx.unico.sdk.main.live.message.LiveMessage
import zyx.unico.sdk.tools.Util

class PaoDaoMessage(data: JSONObject) : LiveMessage(data) {
    /**
     * A missing extra is parsed as "{}", giving an info object with no content.
     */
    val paoDaoInfo = gson.fromJson(
        data.optJSONObject("extra")?.toString() ?: "{}",
        PaoDaoInfo::class.java
    )

    val color = "#FFFFFF"
    private var cachedText: CharSequence? = null

    fun buildContent(targetView: View?): Spannable? {
        if (paoDaoInfo.content == null) {
            return null
        }
        return TextFormatter.buildText(paoDaoInfo, targetView, color, Util.dpToPx(17))
    }

    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        if (cachedText == null) {
            cachedText = buildContent(targetView)
        } else {
            // The cast holds because only buildContent's Spannable is ever cached.
            val text = cachedText as Spannable
            text.getSpans(0, text.length, UrlDrawableSpan::class.java)?.forEach { span ->
                span.updateTargetView(targetView)
            }
        }
        return cachedText
    }
}
