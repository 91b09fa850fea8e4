/*
 * Groups a game's rank, region and platform options, each a nullable list of UserGameCardBean.
 */
package zyx.unico.sdk.bean.audio.gameCard

data class UserGameLevelBean(
    val gameName: String,
    val id: Int,
    val gameIcon: String,
    val gameRankList: List<UserGameCardBean>?,
    val gameRegionList: List<UserGameCardBean>?,
    val gamePlatformList: List<UserGameCardBean>?
)
