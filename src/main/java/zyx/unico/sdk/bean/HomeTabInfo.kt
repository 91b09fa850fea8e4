/*
 * Describes one home tab; every field except tabBackColor must be non-null.
 */
package zyx.unico.sdk.bean

data class HomeTabInfo(
    val tabIcon: String,
    val tabBackColor: String?,
    val tabTitle: String,
    val tabDesc: String,
    val jumpAddress: String
)
