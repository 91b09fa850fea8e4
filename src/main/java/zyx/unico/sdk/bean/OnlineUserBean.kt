/*
 * Holds one online user's profile and status values, with no logic of its own.
 */
package zyx.unico.sdk.bean

/**
 * Only memberId and the three strings have defaults.
 */
data class OnlineUserBean(
        val memberId: Int =0,
        val nickName: String?=null,
        val profilePicture: String?=null,// 头像
        val age: Int,// 年龄
        val friendType: Int,// 好友type
        val gender: Int,// 性别
        val intimacy:Int,
        val memberLevel: Int,// 等级
        val onlineStatus: Int,
        val realPersonStatus: Int,// 实人
        val vipFlag: Int,
        val headframeUrl: String? = null// 头像框

)
