/*
 * Turns a room event name and its JSON payload into the matching RoomMessage subclass.
 */
package app.lantaren.message

import org.json.JSONObject

/**
 * 消息工厂
 */
object MessageFactory {
    fun createMessage(type: String, data: JSONObject): RoomMessage? {
        // Unknown names give null; the keys mirror RoomMessage.eventNames, so adding an event
        // means updating both together.
        return when (type) {
            "lantaRen:refreshOnlineMember" -> OnlineMemberMessage(data)
            "lantaRen:inviteBoyCome" -> InviteBoyMessage(data)
            "lantaRen:inviteMic" -> InviteMicMessage(data)
            "lantaRen:refreshApplyMic" -> ApplyMicMessage(data)
            "lantaRen:statusChanged" -> SeatStatusMessage(data)
            else -> null
        }
    }
}
