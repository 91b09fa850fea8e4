/*
 * Describes one noble tier by its level number, name, amount and icon string.
 */
package zyx.unico.sdk.bean

data class NobleLevelBean(
    val nobleLevel: Int,
    val nobleName: String,
    val nobleMoney: Float,
    val nobleIcon: String
)
