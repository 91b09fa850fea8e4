/*
 * Holds the state of one seat in a multi-seat room: the seat number, the occupant's profile, lock
 * and mute flags, CP data and display markers. Only micIndex is required, and every other property
 * may be null. equals and hashCode are written by hand, but both cover the same fifteen properties
 * in declaration order. toString prints a short log line with a subset of them.
 */
package zyx.unico.sdk.bean.audio

/**
 * @Description 联排房每个参与位的属性
 */
data class SeatInfo (

    val micIndex: Int, //座位号

    val memberId: Int?, //成员id

    val nickName: String?, //昵称

    val profilePicture: String?, //头像

    val gender: Int?, //性别: 0-女 1-男

    val lockFlag: Int?, //封麦: 0-不封 1-封的

    val muteFlag: Int?, //静音: 0-不静音 1-静音

    val isShowAddFriend: Int?, //加好友广播提示: 0-已经是好友，不用提示 1-未好友，需提示

    val cpLevel: Int?, //cp等级

    val cpInfo: TpRoomCpInfo?, //cp信息

    var appGiftSelected: Boolean?, //礼物排行榜前3时的标记

    val memberLevel: Int?, //等级

    val age: Int?,

    /**
     * @Description 实人认证标识
     * 0:未认证 1:已认证
     */
    val realPersonStatus: Int?,

    val vipFlag: Int? //Vip标识: 0:不是 1:是[SeatInfo]
)
{
    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeatInfo) return false

        if (micIndex != other.micIndex) return false
        if (memberId != other.memberId) return false
        if (nickName != other.nickName) return false
        if (profilePicture != other.profilePicture) return false
        if (gender != other.gender) return false
        if (lockFlag != other.lockFlag) return false
        if (muteFlag != other.muteFlag) return false
        if (isShowAddFriend != other.isShowAddFriend) return false
        if (cpLevel != other.cpLevel) return false
        // TpRoomCpInfo does not override equals, so this is a reference check. Two seats whose CP
        // info holds equal values in separate instances compare unequal.
        if (cpInfo != other.cpInfo) return false
        if (appGiftSelected != other.appGiftSelected) return false
        if (memberLevel != other.memberLevel) return false
        if (age != other.age) return false
        if (realPersonStatus != other.realPersonStatus) return false
        if (vipFlag != other.vipFlag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = micIndex
        // A null Int adds 0, so a null flag and a 0 flag hash alike while equals still tells them
        // apart. For example, micIndex 2 with memberId null gives 31*2+0 = 62 at this step.
        result = 31 * result + (memberId ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (profilePicture?.hashCode() ?: 0)
        result = 31 * result + (gender ?: 0)
        result = 31 * result + (lockFlag ?: 0)
        result = 31 * result + (muteFlag ?: 0)
        result = 31 * result + (isShowAddFriend ?: 0)
        result = 31 * result + (cpLevel ?: 0)
        result = 31 * result + (cpInfo?.hashCode() ?: 0)
        // appGiftSelected is a var that feeds the hash. Changing it while the seat is a key in a
        // hash-based collection leaves the seat filed under its old hash.
        result = 31 * result + (appGiftSelected?.hashCode() ?: 0)
        result = 31 * result + (memberLevel ?: 0)
        result = 31 * result + (age ?: 0)
        result = 31 * result + (realPersonStatus ?: 0)
        result = 31 * result + (vipFlag ?: 0)
        return result
    }

    /**
     * The first $ prints literally, so memberId 1001 shows as ID:$1001. The friend field shows
     * true whenever isShowAddFriend is not 1, including when it is null.
     */
    override fun toString(): String = "(ID:$${memberId}#昵称:${nickName}#座位:${micIndex}#静音:${muteFlag}#cp等级:${cpLevel}#好友:${isShowAddFriend != 1})"
}
