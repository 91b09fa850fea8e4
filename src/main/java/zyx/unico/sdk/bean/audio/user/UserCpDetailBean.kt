/*
 * Carries another member's id, picture, cp level names, icons and maxCpLevel; the nullable fields
 * may be absent from the data.
 */
package zyx.unico.sdk.bean.audio.user

/**
 * As a data class, its equals, hashCode and copy cover all sixteen fields.
 */
data class UserCpDetailBean(
    val otherMemberId: Int,
    val otherProfilePicture: String,
    val cpLevel: Int,
    val cpLevelName: String,
    val nextCpLevelName: String,
    val cpIcon: String,
    val cpNameIcon: String?,
    val maxCpLevel: Int,
    val voiceStatus: Int?,
    val lantaRenNo: Int?,
    val intimacy: Int?,
    val title: String?,
    val ruleDesc: String?,
    val cpIntimacyLimit: Int?,
    val sevenDayIntimacy: Int?,
    val gender: Int?,
)
