/*
 * Seat status change event: an operation type plus a Gson-parsed seat and room settings, each null
 * when its object is absent.
 */
package app.lantaren.message

import org.json.JSONObject
import zyx.unico.sdk.bean.audio.SeatInfo
import zyx.unico.sdk.bean.audio.LantaRenSettingsInfo

/**
 * 座位状态消息
 */
class SeatStatusMessage(data: JSONObject) : RoomMessage(data) {
    val type: String = data.optString("type") ?: ""
    val seat: SeatInfo? = data.optJSONObject("seat")?.let {
        gson.fromJson(it.toString(), SeatInfo::class.java)
    }
    /**
     * 房间设置
     */
    val settings: LantaRenSettingsInfo? = data.optJSONObject("settings")?.let {
        gson.fromJson(it.toString(), LantaRenSettingsInfo::class.java)
    }

    /**
     * Log form, e.g. serverTime 5, room "A" and type "up" give "[版本:5][房间ID:A][操作:up]" followed by
     * seat and settings.
     */
    override fun toString(): String {
        return "[版本:$serverTime][房间ID:$lantaRenNo][操作:$type]" +
                "[seat:(${seat}))]" +
                "[settings:(${settings})]"
    }
}
