/*
 * Groups one detail record: rank tab entries, two sets of names and pictures, counts, and a list
 * of GqMoonCakeInfo entries; every field may be null.
 */
package zyx.unico.sdk.bean.hd

data class GqDetailInfo(
    val rankTabList: List<GqRankDateInfo>?,
    val cpStatus: Int?,
    val boyNickName: String?,
    val boyProfilePicture: String?,
    val memberId: Int?,
    val girlNickName: String?,
    val girlProfilePicture: String?,
    val balloonCount: Int?,
    val moonCakeBags: List<GqMoonCakeInfo>?,
    val moonCakeCount: Int?,
    val dbUuid: String?
)
