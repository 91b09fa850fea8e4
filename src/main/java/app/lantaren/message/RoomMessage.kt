/*
 * Base for room events: reads the shared serverTime and lantaRenNo fields and gives subclasses a
 * Gson for nested objects.
 */
package app.lantaren.message

import com.google.gson.Gson
import org.json.JSONObject

/**
 * 房间消息基类
 */
open class RoomMessage(data: JSONObject) {
    // 事件名称列表（惰性初始化）
    companion object {
        val eventNames: List<String> by lazy {
            listOf(
                "lantaRen:inviteMic",           // 邀请上麦
                "lantaRen:refreshApplyMic",     // 申请上麦
                "lantaRen:statusChanged",       // 状态变更
                "lantaRen:refreshOnlineMember", // 在线成员刷新
                "lantaRen:inviteBoyCome"
            )
        }
    }

    val gson = Gson()
    /**
     * A missing or non-numeric serverTime gives 0; a JSON number 1700 is read as "1700" and
     * becomes 1700L.
     */
    val serverTime: Long = data.optString("serverTime").toLongOrNull() ?: 0
    val lantaRenNo: String = data.optString("lantaRenNo") ?: ""
}
