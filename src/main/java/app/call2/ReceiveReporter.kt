package app.call2

import app.media.AppLogAnalytics

/**
 * Reports to analytics how a call invite reached this user: by an IM call message or by the
 * heartbeat; reportCancel is sent when the receiving invite screen comes up.
 */
object ReceiveReporter {
    fun reportDirectCall(memberId: Int?) = report("receiveInviteByMessage", memberId)

    fun reportVideoInvite(memberId: Int?) = report("receiveInviteByHeartbeat", memberId)

    fun reportCancel(memberId: Int?) = report("receiveInviteScreen", memberId)

    private fun report(event: String, memberId: Int?) {
        AppLogAnalytics.shared.trackEvent(event, hashMapOf("memberId" to (memberId ?: 0)))
    }
}
