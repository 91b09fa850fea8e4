package zyx.unico.sdk.bean

/**
 * Every field may be null, and the flags are Int codes, not Boolean.
 */
data class HDStateInfo(
    val isReceiveBox: Int?,//是否收到有爱宝箱
    val level: Int?,//用户等级
    val isUsingBox: Int?,//是否配戴宝箱 1.佩戴 0.未佩戴
    val isOnline: Int?,//是否在线 1.在线 0.不在线（返回gender_online决定展示在线/忙碌）
    val isRelation: Int?,//是否情侣关系 1.是 0.否
    val genderOnline: Int?,//在线状态 1在播，2忙碌
    val homeUuid: String?,//当前家园
    val isShow: Int?,//是否显示在首页，1.显示 2.不显示
    val memorialIcon: String?,
)
