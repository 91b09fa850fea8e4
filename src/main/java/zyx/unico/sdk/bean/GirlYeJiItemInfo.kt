/*
 * Holds a performance title with today's and yesterday's descriptions, all nullable strings.
 */
package zyx.unico.sdk.bean

data class GirlYeJiItemInfo(

    val performanceTitle: String?,

    val todayNumDesc: String?,

    val yesterdayNumDesc: String?
)
