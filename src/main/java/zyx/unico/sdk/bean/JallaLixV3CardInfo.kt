/*
 * Carries a member id, a nullable profile picture URL and a Long remindShowTime.
 */
package zyx.unico.sdk.bean

data class JallaLixV3CardInfo(
    val memberId: Int,
    val profilePicture: String?,
    val remindShowTime: Long
)
