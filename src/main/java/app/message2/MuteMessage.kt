/*
 * Mute notice; absent fields default to 0, "" and -1, so a mute of -1 marks a missing value.
 */
package app.message2

import org.json.JSONObject

class MuteMessage(
    data: JSONObject
) : BaseMessage(data) {
    val invokeTime = data.optLong("invokeTime", 0)
    val type = data.optString("type", "")
    val mute = data.optInt("mute", -1)
}
