/*
 * Room event carrying only the shared serverTime and lantaRenNo fields.
 */
package app.lantaren.message

import org.json.JSONObject

class InviteBoyMessage(val data: JSONObject):RoomMessage(data)
