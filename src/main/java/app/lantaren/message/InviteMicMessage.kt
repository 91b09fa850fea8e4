/*
 * Room invitation to take a mic, built from the event's JSON payload with a Gson-parsed sender.
 */
package app.lantaren.message

import org.json.JSONObject
import zyx.unico.sdk.bean.audio.GroupMemberInfo

/**
 * 邀请上麦消息
 */
class InviteMicMessage(data: JSONObject) : RoomMessage(data) {
    val sender: GroupMemberInfo? = data.optJSONObject("sender")?.let {
        gson.fromJson(it.toString(), GroupMemberInfo::class.java)
    }
    val inviteId: Int = data.optInt("inviteId")
    val receiveUserId: Int = data.optInt("receiveUserId")
    /**
     * optString yields an empty string, not null, when micPrice is absent.
     */
    val micPrice: String? = data.optString("micPrice")
}
