package app.lantaren.message

import org.json.JSONObject

/**
 * No payload beyond the base serverTime and lantaRenNo is parsed.
 */
class OnlineMemberMessage(data: JSONObject) : RoomMessage(data)
