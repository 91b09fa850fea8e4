/*
 * Immutable value with a required Int memberId, while every other field, including content and
 * button, is nullable.
 */
package zyx.unico.sdk.bean

data class IMSuperFateSystemToGirlInfo(
    val memberId: Int,
    val nickName: String?,
    val profilePicture: String?,
    val memberLevel: Int?,
    val remindShowTime: Int?,
    val content: String?,
    val button: String?
)
