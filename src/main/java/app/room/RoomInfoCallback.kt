/*
 * Finishes joining a room. On code 0 it records the join in LantaRenManager and moves the
 * chat-room membership to the new room's chatRoomNo. It then publishes the info on roomInfo and
 * hands it to the callback. Any other code hands the callback null.
 */
package app.room

import app.api.RequestHolder
import app.chat3.RongIMManager
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.audio.TpRoomInfo

// 房间信息请求的回调处理
class RoomInfoCallback(private val callback: (TpRoomInfo?) -> Unit) : RequestHolder<TpRoomInfo>() {
    override fun invoke(response: BaseResponseBean<TpRoomInfo>) {
        if (response.code == 0) {
            val info = response.data!!
            LantaRenManager.onJoinRoom(
                timestamp = response.serverTime,
                roomId = info.lantaRenNo,
                lantaRenZegoId = info.lantaRenZegoId
            )
            // 退出之前加入的所有聊天室
            LantaRenManager.publishingStreamIds.toList().forEach {
                // The loop walks a toList copy, so exitChatRoom runs once for each id recorded
                // before this join.
                RongIMManager.exitChatRoom(roomId = it)
            }
            // After this clear and add, publishingStreamIds holds only this room's chat id, so the
            // next join exits it.
            LantaRenManager.publishingStreamIds.clear()
            LantaRenManager.publishingStreamIds.add(info.chatRoomNo.toString())
            // join
            RongIMManager.joinChatRoom(roomId = info.chatRoomNo.toString())
            // roomInfo is set only after the chat-room join call, and the callback runs last.
            LantaRenManager.roomInfo.value = info
            callback.invoke(info)
        } else {
            callback.invoke(null)
        }
    }
}
