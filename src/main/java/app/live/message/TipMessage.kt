/*
 * Carries a tip shown in the room as colored text. The secondary constructor lets local code
 * create one from a room id and text.
 */
package app.live.message

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import app.span.SpannableBuilder
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

class TipMessage(data: JSONObject) : LiveMessage(data) {
    constructor(roomId: String, content: String) : this(
        JSONObject()
            .put("roomId", roomId)
            .put("method", "liveRoom:tip")
            .put("extra", JSONObject().put("text", content))
    )

    /**
     * Formatted once at construction, so every description call returns the same builder
     * regardless of context.
     */
    private val formattedContent = SpannableBuilder().appendWithSpan(
        data.optJSONObject("extra")?.optString("text").orEmpty(),
        ForegroundColorSpan(-411589)
    )

    override fun createDescription(context: Context, targetView: View?): CharSequence {
        return formattedContent
    }
}
