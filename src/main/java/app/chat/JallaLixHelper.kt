/*
 * Runs a main-thread timer loop for users whose gender value is 1, when the config flag allows it.
 * Each tick calls the jallaLix endpoint, and each reply, success or failure, schedules the next
 * tick. The delay is the server's last nextPushTime, or the configured interval before any
 * success. A delay of zero or less ends the loop.
 */
package app.chat

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.api.RequestHolder
import app.api.empty
import app.media.AppConfig
import zyx.unico.sdk.bean.JallaLixV3Info
import zyx.unico.sdk.tools.Util

object JallaLixHelper {

    val instance get() = this
    private val handler = Handler(Looper.getMainLooper(), ::onHandlerMessage)
    private const val WHAT_CHAT_UP = 554
    private var startTime: Long = 0
    private var nextPushTime: Long? = null

    fun startIfEligible() {
        val gender = Util.getSelfUserInfo().gender
        val eligible = isEligible()
        if (gender != 1 || !eligible) return
        startCountdown()
    }

    private fun onHandlerMessage(msg: Message): Boolean {
        when (msg.what) {
            WHAT_CHAT_UP -> {
                // Drops any duplicate tick queued in the meantime so that only one request runs
                // per cycle.
                msg.target.removeMessages(WHAT_CHAT_UP)
                requestJallaLix()
            }
        }
        return true
    }

    private fun requestJallaLix() {
        // Sends -1 until the first successful reply, and after that the time elapsed since that
        // reply.
        val onlineDuration = if (startTime == 0L) -1L else System.currentTimeMillis() - startTime
        empty().jallaLix(onlineDuration, null, object : RequestHolder<JallaLixV3Info?>() {
            override fun onSuccess(data: JallaLixV3Info?) {
                if (startTime == 0L) {
                    startTime = System.currentTimeMillis()
                }
                // A null reply stores 0, which makes startCountdown schedule nothing and so stops
                // the loop.
                nextPushTime = data?.nextPushTime ?: 0
                startCountdown()
            }

            override fun onFailure(e: Throwable) {
                startCountdown()
            }
        })
    }

    private fun startCountdown() {
        val waitingTime = getWaitingTime()
        cancelCountdown()
        if (waitingTime <= 0L) return
        handler.sendEmptyMessageDelayed(WHAT_CHAT_UP, waitingTime)
    }

    fun cancelCountdown() {
        handler.removeMessages(WHAT_CHAT_UP)
    }

    private fun getWaitingTime(): Long {
        return if (nextPushTime != null) {
            nextPushTime!!
        } else {
            AppConfig.instance.commonJallalixV3Interval
        }
    }

    private fun isEligible(): Boolean {
        return AppConfig.instance.isAnchorRecommendJallalixEnabled
    }
}
