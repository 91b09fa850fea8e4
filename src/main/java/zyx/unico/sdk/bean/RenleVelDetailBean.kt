/*
 * Nullable ids and text sit beside required, non-null gender and age.
 */
package zyx.unico.sdk.bean

data class RenleVelDetailBean(
    val bottleId: Int?,
    val bottleType: Int?,
    val content: String?,
    val contentUrl: String?,
    val memberId: Int?,
    val nickName: String?,
    val profilePicture: String?,
    val gender: Int,
    val age: Int,
) {
    /**
     * Because it is declared in the body, voiceDuration starts at 0 and is left out of equals,
     * hashCode, copy and toString.
     */
    var voiceDuration : Int = 0
}
