/*
 * Tracks how long the user has been inactive and raises idleEvent once that exceeds the configured
 * threshold. markActive resets the timestamp and clears the event. checkIdle stores the idle
 * minutes, which showIdleWarning later reads, so checkIdle must run before the warning is built.
 */
package app.dialog6

import app.media.AppConfig
import androidx.lifecycle.MutableLiveData
import zyx.unico.sdk.main.home.IndexActivity
import java.util.Random

object InactivityMonitor {

    val instance get() = this

    private var lastActiveTime = System.currentTimeMillis()

    private var idleMinutes = 0L
    private val random = Random()

    val idleEvent = MutableLiveData<Any?>()

    // 记录活跃时间并清除提示事件
    fun markActive() {
        lastActiveTime = System.currentTimeMillis()
        clearIdleEvent()
    }

    // 清除提示事件
    fun clearIdleEvent() {
        idleEvent.setValue(null)
    }

    fun checkIdle() {

        val now = System.currentTimeMillis()
        // Integer division rounds down: 179999 ms gives 2 minutes.
        val diffMinutes = (now - lastActiveTime) / 60000  // 毫秒 → 分钟

        idleMinutes = diffMinutes

        // The comparison is strict: with a threshold of 5, it fires only after 6 whole minutes.
        if (diffMinutes > AppConfig.instance.appBackgroundTipTime) {
            idleEvent.setValue(Any()) // 触发提示事件
        }
    }

    fun showIdleWarning(activity: IndexActivity) {

        // nextInt(5) gives 0..4, so each user is multiplied by 5..9, and each chat by 1..3. With
        // 10 idle minutes that is 50–90 users and 10–30 chats.
        val userCount = idleMinutes * (5 + random.nextInt(5))
        val chatCount = idleMinutes * (1 + random.nextInt(3))

        val message =
            "系统监测到你刚刚长时间处于离开状态。期间你错过了<strong><font color='#FF5475'>${chatCount}个聊天</font></strong>，<strong><font color='#FF5475'>${userCount}个用户！</font></strong><br/><br/>请保持APP打开状态，否则将会严重影响你的推荐哦。"

        ConfirmDialog(activity).showMessage("温馨提示", message)
    }


}
