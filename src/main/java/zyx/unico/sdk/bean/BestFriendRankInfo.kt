/*
 * Holds one ranking entry's member, award and profile fields; appRankIdx defaults to 0.
 */
package zyx.unico.sdk.bean

data class BestFriendRankInfo(
    val signNumber: String,
    val awardContent: String?,
    val memberId: Int,
    val nickName: String,
    val profilePicture: String,
    val gender: Int,
    val age: Int,
    val appRankIdx: Int = 0
) {
}
