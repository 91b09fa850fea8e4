/*
 * Holds one close-friend entry; every field is nullable and has no default, so each must be
 * passed.
 */
package zyx.unico.sdk.bean

data class CloseFriendInfo(
        val memberId: Int?,
        val nickName: String?,
        val profilePicture: String?,
        val intimacyScore: Float?,
        val onlineStatus: Int?,
        val age: Int?,
        val gender: Int?,
        val familyFlag: Int?,
        val lastOnlineTime: Long?
)
