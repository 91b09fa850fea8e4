/*
 * Call status message: callInfo is parsed from the "callInfo" object, or from "{}" when it is
 * absent so it is still an object, and serverTime defaults to 0.
 */
package app.message2

import org.json.JSONObject
import zyx.unico.sdk.bean.T1v1StatusInfo

class CallStatusMessage(
    data: JSONObject
) : BaseMessage(data) {
    val callInfo = gson.fromJson(data.optJSONObject("callInfo")?.toString() ?: "{}", T1v1StatusInfo::class.java)
    val serverTime = data.optLong("serverTime")
}
