package app.lantaren.message

import org.json.JSONObject

/**
 * Only the base serverTime and lantaRenNo are read from this event.
 */
class ApplyMicMessage(data: JSONObject) : RoomMessage(data)
