/*
 * Maps a message type string and its payload to the matching BaseMessage subclass, and returns
 * null for any type it does not handle.
 */
package app.message2

import org.json.JSONObject

object MessageFactory {

    fun create(
        type: String,
        data: JSONObject
    ): BaseMessage? {
        return when (type) {
            "app:text" -> TextMessage2(data)
            "app:gift" -> GiftMessage(data)
            "app:forbiddenStream" -> MemberStateInfo(data)
            "inviteRemind" -> InviteRemindMessage(data)
            "app:1v1targetBadNetwork" -> NetworkBadMessage(data)
            "app:1v1mute" -> MuteMessage(data)
            "peerMessage" -> {
                // For "peerMessage" the payload decides. A "callInfo" object wins over any extras
                // action, so a payload with both becomes a CallStatusMessage. Missing extras, or
                // an action that is not listed, gives null.
                val action = data.optJSONObject("extras")?.optString("action")
                when {
                    data.optJSONObject("callInfo") != null -> CallStatusMessage(data)
                    action == "action_t1v1_sh_opened" -> ShowPreviewMessage(data)
                    action == "action_t1v1_hide_preview" -> HidePreviewMessage(data)
                    else -> null
                }
            }
            else -> null
        }
    }
}
