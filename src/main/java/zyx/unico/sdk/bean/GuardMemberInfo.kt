/*
 * Holds a guard member's nickname, avatar and info-card background URL, each nullable.
 */
package zyx.unico.sdk.bean

data class GuardMemberInfo(
    val nickName: String?,//用户昵称
    val profilePicture: String?,//用户头像
    val guardBgUrl: String?,//用户信息卡背景url
)
