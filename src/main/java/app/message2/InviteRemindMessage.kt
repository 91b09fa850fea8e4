/*
 * Invite reminder fields read from the payload; missing numbers become 0 and missing strings
 * become empty.
 */
package app.message2

import org.json.JSONObject

class InviteRemindMessage(
    data: JSONObject
) : BaseMessage(data) {
    val fakeId = data.optInt("fakeId")
    val videoUrl = data.optString("videoUrl")
    val memberId = data.optInt("memberId")
    val callPrice = data.optString("callPrice")
}
