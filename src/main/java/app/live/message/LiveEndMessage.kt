/*
 * Exposes liveEndType from the extra object; it is null only when extra is absent.
 */
package app.live.message

import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

class LiveEndMessage(data: JSONObject) : LiveMessage(data) {
    val liveEndType: Int? = data.optJSONObject("extra")?.optInt("liveEndType")
}
