/*
 * Tracks whether the app is in the foreground and fans that change out to matching, calls, invite
 * timers and state reporting. onEnterForeground sets START, resumes paused matching and calls,
 * then starts timers chosen by the self user's gender value and config flags. onEnterBackground
 * sets STOP and cancels those timers for every user. Both report the new state to the server only
 * when logged in.
 */
package app.core

import app.api.RequestHolder
import app.api.empty
import app.call2.CallNotifier
import app.call2.InviteScheduler
import app.cache.UserSession
import app.chat.JallaLixHelper
import app.chat.SuperInviteHelper
import app.dialog6.DurationTimer
import app.dialog6.InactivityMonitor
import app.match.MatchManager
import app.media.AppConfig
import app.media.FamilyManager
import zyx.unico.sdk.tools.Util

object AppStateManager {

    enum class State {
        START, STOP
    }

    /**
     * Starts as STOP, so isForeground is false until onEnterForeground first runs.
     */
    private var state = State.STOP

    fun isForeground() = state == State.START

    fun onEnterForeground() {
        state = State.START
        // 如果之前有配对流程被暂停，尝试恢复
        MatchManager.restoreAfterPause()
        // 恢复某个正在通话时的通话
        CallNotifier.resumeCallIfNeeded()
        // Gender value 1 starts up to three helpers, two of them gated by config flags; value 2 is
        // handled separately below.
        if (Util.getSelfUserInfo().gender == 1) {
            if (AppConfig.instance.fakeInviteEnabled) {
                InviteScheduler.scheduleForMale()
            }
            if (AppConfig.instance.isSuperRecommendFirstIntervalEnabled) {
                SuperInviteHelper.instance.startIfMale()
            }
            JallaLixHelper.instance.startIfEligible()
        }
        if (Util.getSelfUserInfo().gender == 2) {
            DurationTimer.instance.scheduleIfNotMale()
        }
        if (UserSession.instance.isLoggedIn) {
            // 上报前台状态
            empty().reportAppState(false, object : RequestHolder<Any>() {})
            if (Util.getSelfUserInfo().gender == 2) {
                InactivityMonitor.instance.checkIdle()
            }
        }
        // 日志上报 进入前台
        FamilyManager.logRecord("appLog1v1", "app回到前台")

    }

    fun onEnterBackground() {
        state = State.STOP
        // 暂停配对
        MatchManager.onAppPause()
        // These cancellations run whatever the gender or flags, so any timer started on entering
        // the foreground is stopped.
        InviteScheduler.cancelScheduled()
        SuperInviteHelper.instance.cancelCountdown()
        JallaLixHelper.instance.cancelCountdown()
        DurationTimer.instance.cancelScheduled()
        if (UserSession.instance.isLoggedIn) {
            // 上报后台状态
            empty().reportAppState(true, object : RequestHolder<Any>() {})
            if (Util.getSelfUserInfo().gender == 2) {
                InactivityMonitor.instance.markActive()
            }
        }

        FamilyManager.logRecord("appLog1v1", "app退到后台")
    }
}
