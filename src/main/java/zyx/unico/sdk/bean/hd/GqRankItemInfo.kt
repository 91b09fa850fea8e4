/*
 * Holds one ranking row; every field is nullable, and points and rankingPos are strings rather
 * than numbers.
 */
package zyx.unico.sdk.bean.hd

data class GqRankItemInfo(
    val profilePicture: String?,
    val nickName: String?,
    val rank: Int?,
    val awardContent: String?,
    val memberId: Int?,
    val pointsRemark: String?,
    val points: String?,
    val rankingPos: String?
)
