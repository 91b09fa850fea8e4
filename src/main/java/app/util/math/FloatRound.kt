/*
 * Rounds a Float to the nearest Int, rejecting NaN before Math.round.
 */
package app.util.math

/**
 * 四舍五入，值为 NaN 时抛出异常
 */
@SinceKotlin("1.2")
fun Float.round(): Int {
    require(!isNaN()) { "Cannot round NaN value." }

    return Math.round(this)
}
