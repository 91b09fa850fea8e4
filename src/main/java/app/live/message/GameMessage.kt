/*
 * Wraps a game message from the live room, exposing its gameType and showing the text in its extra
 * object as the description. It offers no preview text.
 */
package app.live.message

import android.content.Context
import android.view.View
import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

class GameMessage(data: JSONObject) : LiveMessage(data) {
    val gameType: String = data.optString("gameType") ?: ""
    private val data = data
    private var cachedText: CharSequence? = null

    override fun createDescription(context: Context, targetView: View?): CharSequence? {
        if (cachedText == null) {
            // Built once and reused; a missing extra or text yields an empty string.
            cachedText = data.optJSONObject("extra")?.optString("text").orEmpty()
        }
        return cachedText
    }

    override fun createPreviewText(context: Context, targetView: View?): CharSequence? {
        return null
    }
}
