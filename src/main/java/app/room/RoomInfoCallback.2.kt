package app.room

import app.api.RequestHolder
import app.chat3.RongIMManager
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.audio.TpRoomInfo

/**
 * The callback receives the room info on code 0 and null on any other code.
 */
class RoomInfoCallback(private val callback: (TpRoomInfo?) -> Unit) : RequestHolder<TpRoomInfo>() {
    override fun invoke(it: BaseResponseBean<TpRoomInfo>) {
        when (it.code) {
            0 -> {
                // Throws if a code 0 response carries no data.
                val data = it.data!!
                LantaRenManager.notifyRoomJoined(
                    LantaRenManager,
                    it.serverTime,
                    data.lantaRenNo,
                    data.lantaRenZegoId
                )
                // Every previously joined chat room is exited first, so afterwards
                // publishedStreamIds holds only this room's chatRoomNo.
                LantaRenManager.publishedStreamIds.toList().forEach {
                    RongIMManager.exitChatRoom(it)
                }
                LantaRenManager.publishedStreamIds.clear()
                data.chatRoomNo.toString().also {
                    LantaRenManager.publishedStreamIds.add(it)
                    RongIMManager.joinChatRoom2(it)
                }
                // roomInfoData is set before the callback runs, so the callback sees the new
                // value.
                LantaRenManager.roomInfoData.value = data
                this@RoomInfoCallback.callback(data)
            }
            else -> {
                this@RoomInfoCallback.callback(null)
            }
        }
    }
}
