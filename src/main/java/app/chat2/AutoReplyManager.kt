/*
 * Schedules one delayed call to the auto-reply endpoint and cancels it early when a matching
 * private message arrives. startAutoReply creates the Timer, and its task runs sendAutoReply on
 * the timer's thread. stopAutoReply cancels and clears the shared timer field. It runs on a
 * successful reply or from the message listener, which is registered once, when the object is
 * first used.
 */
package app.chat2

import app.api.RequestHolder
import app.api.empty
import app.chat3.RongIMManager
import app.media.FamilyManager
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.Random
import java.util.Timer
import java.util.TimerTask

object AutoReplyManager {

    private var timer: Timer? = null
    var autoReplyCount = 0
    private var delayMillis = 10000L

    /**
     * Matches only private messages whose sender id equals autoReplyCount as text; for example, a
     * count of 1024 matches sender "1024".
     */
    private val messageListener: (Message) -> Unit = {
        // 收到该用户发来的私聊消息时结束任务
        if (it.conversationType == Conversation.ConversationType.PRIVATE &&
            it.senderUserId == autoReplyCount.toString()
        ) {
            FamilyManager.logRecord("appLogTest", "客服自动回复消息 收到客服消息 结束任务")
            stopAutoReply()
        }
    }

    init {
        RongIMManager.addMessageListener(messageListener)
    }

    fun startAutoReply() {
        FamilyManager.logRecord("appLogTest", "客服自动回复消息 任务开启")
        // The timer field stays set until stopAutoReply clears it, so repeated starts before then
        // keep the original schedule.
        if (timer != null) return                 // 已在跑
        // nextInt(10) yields 0 to 9, so the delay is 10000 to 19000 ms; a draw of 7 gives 17000
        // ms.
        delayMillis = Random().nextInt(10).plus(10).times(1000L) // 10~20 秒
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    sendAutoReply()               // 到点就调用接口
                }
            }, delayMillis)
        }
    }

    /** 到点后调用自动回复接口 */
    private fun sendAutoReply() {
        FamilyManager.logRecord("appLogTest", "客服自动回复消息 调用自动回复接口")
        empty()
            .requestAutoReply(object : RequestHolder<Any?>() {
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    FamilyManager.logRecord("appLogTest", "客服自动回复消息 接口调用失败")
                }
                override fun onSuccess(data: Any?) {
                    FamilyManager.logRecord("appLogTest", "客服自动回复消息 接口调用成功")
                    stopAutoReply()               // 调用成功后结束任务
                    super.onSuccess(data)
                }
            })
    }

    private fun stopAutoReply() {
        timer?.cancel()
        timer = null
        FamilyManager.logRecord("appLogTest", "客服自动回复消息 任务结束")
    }
}
