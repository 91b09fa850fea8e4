/*
 * Wraps a single non-null integer flag, so it must always be supplied.
 */
package zyx.unico.sdk.bean

data class HomeDataInfo(
    val enterBeautyGirlFlag: Int
)
