/*
 * Pairs an integer id and text with a PaoDaoInfo value held as subText.
 */
package zyx.unico.sdk.bean

data class GameButtonInfo(
    val id: Int,
    val text: String,
    val subText: PaoDaoInfo
)
