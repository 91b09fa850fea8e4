/*
 * Process-wide switch that FollowItemViewHolder reads to show each row's btnLaunch.
 */
package app.selnelix

object FollowFlags {
    var showSwitch: Boolean = false
}
