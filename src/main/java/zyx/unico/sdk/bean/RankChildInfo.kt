/*
 * Pairs a ranking's numeric id with its title; neither may be null.
 */
package zyx.unico.sdk.bean

data class RankChildInfo(
    val rankingId: Int,
    val rankingTitle: String
)
