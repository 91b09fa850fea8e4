/*
 * Pairs a label name and id with a selection flag that defaults to false.
 */
package zyx.unico.sdk.bean

data class UserLabelInfo(
    val labelName: String,
    val id: Int,
    val selected: Boolean = false,
)
