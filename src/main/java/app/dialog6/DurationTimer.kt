/*
 * Repeats a duration request from a main-thread handler while the current user's gender is not 1.
 * scheduleIfNotMale reads the interval from AppConfig, clears any pending message and posts a
 * delayed one under the same code. When that message fires, handleMessage sends the request, and
 * both success and failure call scheduleIfNotMale again, so the loop runs until cancelScheduled is
 * called or the interval is not positive.
 */
package app.dialog6

import android.os.Handler
import app.api.empty
import android.os.Looper
import android.os.Message
import app.api.RequestHolder
import app.media.AppConfig
import zyx.unico.sdk.tools.Util

object DurationTimer {

    val instance get() = this
    private val handler = Handler(Looper.getMainLooper()) { handleMessage(it) }

    private fun handleMessage(msg: Message): Boolean {
        msg.target.removeMessages(msg.what)
        refreshData()
        return true
    }

    fun cancelScheduled() {
        handler.removeMessages(1190)
    }

    fun scheduleIfNotMale() {
        val userInfo = Util.getSelfUserInfo()
        val gender = userInfo.gender
        if (gender == 1) {
            return
        } else {
            scheduleNext()
            return
        }
    }

    private fun scheduleNext() {
        val defaultInstance: AppConfig = AppConfig.instance
        val delayTime = defaultInstance.fateJallalixRecommendReqInterval
        Util.logDebug("nextDurationTime =" + delayTime)
        cancelScheduled()
        // A zero or negative interval leaves no message pending, which stops the loop.
        if (delayTime <= 0) {
            return
        } else {
            handler.sendEmptyMessageDelayed(1190, delayTime)
            return
        }
    }

    private fun refreshData() {
        empty().requestDuration(RefreshCallback())
    }

    private class RefreshCallback: RequestHolder<Any?>() {
        override fun onSuccess(t: Any?) {
            scheduleIfNotMale()
        }

        override fun onFailure(e: Throwable) {
            scheduleIfNotMale()
        }
    }
}
