/*
 * Holds a user's profile summary; every field is nullable, so readers must handle missing values.
 */
package zyx.unico.sdk.bean

data class DratenixInfo(
    val age: Int?,
    val gender: Int?,
    val loginSystem: Int?,
    val memberId: Int?,
    val memberLevel: Int?,
    val nickName: String?,
    val profilePicture: String?,
    val headframeUrl: String?,
    val realPersonStatus: Int?,
    val vipFlag: Int?
)
