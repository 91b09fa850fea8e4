/*
 * Carries a room's entry data: ids, the room and chat room numbers, background, name, the caller's
 * role and the seat price. toString is written by hand and prints all nine constructor properties
 * in declaration order, in the same shape as the default data-class format.
 */
package zyx.unico.sdk.bean.audio

data class TpRoomInfo(
    val lantaRenZegoId: String,

    //我的会员id
    val lantaRenMemberId: Int?,

    //语音房号
    val lantaRenNo: Int,

    //聊天室号
    val chatRoomNo: Int,

    //房间背景
    val backgroundImage: String?,

    //房间名
    val lantaRenName: String?,

    //房间角色 0：房主 1：管理员 2：普通用户
    val roomRole: Int?,

    //上麦价格
    val micPrice: String?,

    //上麦金币是否免费（0：免费 1：不免费）
    val micPriceFree: Int?
) {
    override fun toString(): String {
        return "TpRoomInfo(lantaRenZegoId=$lantaRenZegoId, lantaRenMemberId=$lantaRenMemberId, lantaRenNo=$lantaRenNo, chatRoomNo=$chatRoomNo, backgroundImage=$backgroundImage, lantaRenName=$lantaRenName, roomRole=$roomRole, micPrice=$micPrice, micPriceFree=$micPriceFree)"
    }
}
