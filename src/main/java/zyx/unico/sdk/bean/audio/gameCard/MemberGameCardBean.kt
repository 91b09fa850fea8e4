/*
 * Holds one game card with required name, id and icon, while region, rank and platform values and
 * their ids may be null.
 */
package zyx.unico.sdk.bean.audio.gameCard

data class MemberGameCardBean(
    val gameName: String,
    val gameId: Int,
    val gameIcon: String,

    val gameRegion: String?,
    val gameRank: String?,
    val gamePlatform: String?,

    val gameRegionId: Int?,
    val gameRankId: Int?,
    val gamePlatformId: Int?
)
