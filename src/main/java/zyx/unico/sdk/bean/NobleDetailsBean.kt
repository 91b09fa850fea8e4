/*
 * Holds the current noble level and amount alongside the full list of level tiers.
 */
package zyx.unico.sdk.bean

data class NobleDetailsBean(
    val nobleLevelList: List<NobleLevelBean> = arrayListOf(),
    val nobleMoney: Float,
    val nobleLevel: Int
)
