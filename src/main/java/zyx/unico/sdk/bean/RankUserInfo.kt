/*
 * Immutable record for one user on a charm ranking, combining charm and rank figures with profile,
 * room, level and decoration details.
 */
package zyx.unico.sdk.bean

/**
 * Only memberLevel, backgroundUrl and vipFlag must be non-null; nobleLevel becomes 0 when omitted,
 * though an explicit null is still accepted.
 */
data class RankUserInfo (
    val totalCharm: Int?,
    val charmDifference: Int?,
    val charmDifferenceDesc: String?,
    val ranking: Int?,
    val awardGift: String?,
    val memberId: Int?,
    val nickName: String?,
    val gender: Int?,
    val profilePicture: String?,
    val age: Int?,
    val roomNo: Int?,
    val memberLevel: Int,
    val backgroundUrl: String,
    val vipFlag: Int,
    val nobleLevel: Int? = 0,
    val headframeUrl:String?,
)
