/*
 * Member name and picture with string ranking values, plus a nullable BestFriendRankInfo list.
 */
package zyx.unico.sdk.bean

data class ZenbeZaRankListInfo(
    val nickName: String,
    val profilePicture: String,
    val ranking: String,
    val signNumber: String,
    val rankingList: List<BestFriendRankInfo>?
)
