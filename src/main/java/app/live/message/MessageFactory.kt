/*
 * Maps a live-room type string to the constructor of the matching LiveMessage subclass, so a
 * caller turns an incoming JSON payload into a message with one lookup.
 */
package app.live.message

import org.json.JSONObject
import zyx.unico.sdk.main.live.message.LiveMessage

/**
 * 根据 type 字段创建对应的 LiveMessage 子类，未知类型返回 null。
 */
object MessageFactory {

    /**
     * Several types share a generic class, for example userLeft uses PlainLiveMessage; any type
     * absent from this map yields null.
     */
    private val creators: Map<String, (JSONObject) -> LiveMessage> = mapOf(
        "liveRoom:gift" to ::GiftMessage,
        "liveRoom:enter" to ::EnterRoomMessage,
        "liveRoom:text" to ::RichTextMessage,
        "liveRoom:tip" to ::TipMessage,
        "liveRoom:paoDao" to ::PaoDaoMessage,
        "liveRoom:gameReward" to ::GameMessage,
        // 离开直播间
        "liveRoom:userLeft" to ::PlainLiveMessage,
        //关注主播
        "liveRoom:followAnchor" to ::FollowAnchorMessage,
        // 禁言
        "liveRoom:banSpeak" to ::BanMessage,
        // 解禁
        "liveRoom:cancelMute" to ::CancelMuteMessage,
        // 申请上麦
        "liveRoom:applyMic" to ::ApplyMicMessage,
        "liveRoom:piaoPing" to ::StyledTextMessage,
        // 设置管理员
        "liveRoom:setAdmin" to ::RoomAdminSetMessage,
        // 移除管理员
        "liveRoom:cancelAdmin" to ::RoomAdminRemovedMessage,
        // 踢出房间
        "liveRoom:kickMember" to ::KickMemberMessage,
        // 主播结束直播
        "liveRoom:close" to ::LiveEndMessage,
    )

    fun create(type: String, data: JSONObject): LiveMessage? {
        // The type is written into data before the lookup, so the payload carries it under that
        // fixed key even when no creator matches and null is returned.
        data.put("jydtydfsodsf", type)
        return creators[type]?.invoke(data)
    }
}
