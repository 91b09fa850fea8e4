/*
 * Carries one launch-type change with its member id, sender flag and call type, as published by
 * ReplaceTypeViewModel.
 */
package app.call

data class ReplaceTypeAction(
    val launchType: Int,
    val memberId: Int,
    val selfSender: Int,
    val callType: Int,
)
