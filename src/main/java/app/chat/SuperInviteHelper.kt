/*
 * Polls the checkGlobalInvite endpoint on a main-thread timer for users whose gender value is 1.
 * startIfMale arms the first tick with the configured first interval. On each tick, a blocking
 * screen on top re-arms the timer with the same delay. Otherwise the endpoint is called, and the
 * next delay is the reply's nextPushTime, or the old delay on failure. A delay of zero or less
 * stops the loop. sendSuperInvite is a separate one-shot request.
 */
package app.chat

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.api.RequestHolder
import app.api.empty
import app.core.ActivityStack
import app.media.AppConfig
import zyx.unico.sdk.bean.T1v1BoySuperInviteInfo
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.home.StreamPreviewActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.t1v1.match.T1v1QuickMatchForBoyActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.videorecord.VideoRecordActivity

object SuperInviteHelper {

    val instance get() = this
    private var nextPushTime: Long? = null
    private val handler = Handler(Looper.getMainLooper(), ::onHandlerMessage)
    private const val WHAT_REQUEST_GLOBAL_INVITE = 553

    private fun onHandlerMessage(msg: Message): Boolean {
        when (msg.what) {
            WHAT_REQUEST_GLOBAL_INVITE -> {
                // Clears any other queued tick so that one request runs per cycle.
                msg.target.removeMessages(WHAT_REQUEST_GLOBAL_INVITE)
                requestGlobalInvite()
            }
        }
        return true
    }

    fun startIfMale() {
        val gender = Util.getSelfUserInfo().gender
        if (gender != 1) return
        startCountdown()
    }

    /**
     * Also true when the stack is empty, so no request goes out without a visible activity.
     */
    private fun isBlockingActivity(): Boolean {
        val activity = ActivityStack.getInstance().getTopActivity() ?: return true
        if (activity is LauncherActivity) return true
        if (activity is LoginInputInfoActivity) return true
        if (activity is LoginInputGenderActivity) return true
        if (activity is LoginTypesActivity) return true
        if (activity is AccountBindPhoneActivity) return true
        if (activity is T1v1Activity) return true
        if (activity is T1v1QuickMatchForBoyActivity) return true
        // Covers the case where a call screen is still on the stack beneath another activity.
        if (ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)) return true
        if (activity is VideoRecordActivity) return true
        if (activity is StreamPreviewActivity) return true
        return false
    }

    private fun startCountdown() {
        val waitingTime = getWaitingTime()
        // The old message is removed before a new one is posted, so repeated calls leave at most
        // one pending tick.
        cancelCountdown()
        Util.logDebug("T1v1SuperInviteHelper startSuperInviteByAutoCountdown waitingTime " + waitingTime)
        if (waitingTime <= 0L) return
        handler.sendEmptyMessageDelayed(WHAT_REQUEST_GLOBAL_INVITE, waitingTime)
    }

    private fun requestGlobalInvite() {
        Util.logDebug("T1v1SuperInviteHelper requestCheckGlobalInvite")
        if (isBlockingActivity()) {
            startCountdown()
            return
        }
        empty().checkGlobalInvite(object : RequestHolder<T1v1BoySuperInviteInfo>() {
            override fun onSuccess(data: T1v1BoySuperInviteInfo) {
                Util.logDebug("T1v1SuperInviteHelper requestCheckGlobalInvite onSuccess ${data.nextPushTime}")
                // Once a reply arrives, this value replaces the configured first interval for all
                // later waits.
                nextPushTime = data.nextPushTime
                startCountdown()
            }

            override fun onFailure(e: Throwable) {
                Util.logDebug("T1v1SuperInviteHelper requestCheckGlobalInvite onFailure")
                startCountdown()
            }
        })
    }

    private fun getWaitingTime(): Long {
        // nextPushTime stays null until the first successful check.
        return if (nextPushTime != null) {
            nextPushTime!!
        } else {
            AppConfig.instance.superRecommendFirstInterval
        }
    }

    fun cancelCountdown() {
        handler.removeMessages(WHAT_REQUEST_GLOBAL_INVITE)
    }

    fun sendSuperInvite(memberId: Int?) {
        if (memberId == null) return
        // The reply is ignored, because the holder overrides no callbacks.
        empty().sendSuperInviteRequest(memberId, object : RequestHolder<Any>() {})
    }
}
