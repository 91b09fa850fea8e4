package app.call2

import android.os.Handler
import android.os.Looper
import app.api.RequestHolder
import app.api.empty
import app.core.ActivityStack
import app.core.AppStateManager
import app.home.adapter.GirlInviteDialog
import zyx.unico.sdk.bean.T1v1GirlInviteInfo
import zyx.unico.sdk.tools.Util

/**
 * Brings men a woman's call invite now and then while the app is in the foreground: it asks the
 * server for one, shows it in GirlInviteDialog and asks again after the interval the answer gives
 * (nextVideoTime, in ms). A shown invite keeps further fake invites back for THROTTLE_MILLIS.
 */
object InviteScheduler {
    private const val MSG_FETCH = 301
    private const val FIRST_DELAY = 60_000L
    private const val THROTTLE_MILLIS = 60_000L
    private var lastInviteTime = 0L
    private val handler = Handler(Looper.getMainLooper()) {
        fetchInviteInfo()
        true
    }

    fun scheduleForMale() {
        if (Util.getSelfUserInfo().gender != 1) return
        if (handler.hasMessages(MSG_FETCH)) return
        handler.sendEmptyMessageDelayed(MSG_FETCH, FIRST_DELAY)
    }

    fun cancelScheduled() {
        handler.removeMessages(MSG_FETCH)
    }

    fun isThrottled() = System.currentTimeMillis() - lastInviteTime < THROTTLE_MILLIS

    fun fetchInviteInfo() {
        empty().getGirlInviteRemind(object : RequestHolder<T1v1GirlInviteInfo>() {
            override fun onSuccess(t: T1v1GirlInviteInfo) {
                val next = t.nextVideoTime
                if (next != null && next > 0 && AppStateManager.isForeground()) {
                    handler.removeMessages(MSG_FETCH)
                    handler.sendEmptyMessageDelayed(MSG_FETCH, next)
                }
                if (t.memberId == null || t.memberId == 0 || isThrottled()) return
                val activity = ActivityStack.getInstance().getTopActivity() ?: return
                lastInviteTime = System.currentTimeMillis()
                GirlInviteDialog(activity, t).show()
            }
        })
    }
}
