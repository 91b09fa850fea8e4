/*
 * Runs a periodic heartbeat report on the main thread while the cached user's gender is 1 or 2.
 * Message 399 on a main-looper handler drives the loop: each tick sends one tagged POST and
 * schedules the next tick after an interval set by the current mode. Only one request is tracked
 * at a time, and starting a new one cancels the previous one. A response is accepted only if it
 * matches the tracked id and the current mode and its times have not gone backwards. An accepted
 * response updates the server clock offset, may switch to calling mode, and is passed as raw text
 * to every listener.
 */
package app.cache

import android.os.Handler
import android.os.Looper
import app.core.ApiHostRouter
import app.media.FamilyManager
import app.room.LantaRenManager
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.Requester
import com.selrolix.requester.Response
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.HeartbeatInfo
import zyx.unico.sdk.bean.RespHeartbeatInfo
import zyx.unico.sdk.tools.Util

object HeartbeatManager {

    val instance get() = this
    var currentMode: HeartbeatMode = HeartbeatMode.Normal
        private set

    private val callbackList = HashSet<(String) -> Unit>()

    /**
     * Request time of the last accepted response, used to drop responses older than one already
     * applied.
     */
    private var lastResponseRequestTimeMillis = System.currentTimeMillis()

    var lastServerTimeMillis = System.currentTimeMillis()
        private set

    /**
     * Local time minus server time, as measured at the last accepted response.
     */
    private var serverTimeOffsetMillis = 0L

    private val handler = Handler(Looper.getMainLooper()) {
        // Drops any other pending copy of the same message so that at most one tick is queued.
        it.target.removeMessages(it.what)
        when (it.what) {
            // If the user is not eligible, nothing is rescheduled, so the loop ends until a later
            // switchMode or scheduleNext call.
            399 -> if (isEligible()) {
                sendHeartbeat()
                scheduleNext()
            }
            else -> { }
        }
        true
    }

    /**
     * Gives each request a tag id; post-increment makes the first id 0.
     */
    private var requestCounter = 0
    private var currentRequestId: Int? = null

    /**
     * 派生属性：心跳间隔（毫秒），由模式决定
     */
    val heartbeatInterval: Long
        get() = when (currentMode) {
            HeartbeatMode.Normal -> 10000
            HeartbeatMode.T1v1Calling -> 3000L
            HeartbeatMode.T1v1ReceiverMatching -> 3000L
            HeartbeatMode.T1v1SenderFateMatching -> 3000L
            HeartbeatMode.LivingAnchor -> 3000L
            HeartbeatMode.LivingUser -> 3000L
            HeartbeatMode.TpRoom -> 3000L
        }



    /**
     * Estimated server time. For example, local 10,000 and server 9,000 give an offset of 1,000,
     * so a later local 12,000 reads as 11,000.
     */
    val elapsedRealtime: Long get() = System.currentTimeMillis() - serverTimeOffsetMillis

    /**
     * 添加心跳回调
     */
    fun addListener(listener: (String) -> Unit) {
        callbackList.add(listener)
    }

    /**
     * 发送心跳
     */
    fun sendHeartbeat() {
        if (!isEligible()) return
        require(Util.isMainThread)
        val tagId = requestCounter++
        currentRequestId?.let { cancelRequest(it, "即将发起下一个请求") }
        currentRequestId = tagId
        val busType = currentMode.value
        FamilyManager.logRecord("appLog1v1", "心跳请求发起 [模式:$busType] $tagId [callbackSize#${callbackList.size}]")
        // In debug builds the full base URL is used, with the substring 8082 replaced by 8091;
        // otherwise a relative path is used.
        Requester.post(ApiHostRouter.instance.let { if (it.getIsDebug()) "${it.getApiBaseUrl().replace("8082", "8091")}notice/member/reportActive" else "notice/member/reportActive" }, "heartBeatTag-$tagId")
            .addParam("appIsBackground", if (App.getInstance().getAppIsBackground().value == true) "1" else "0")
            .addParam("busType", busType)
            .addParam("faceCount", null)
            .addParam("anchorId", "")
            .addParam("lantaRenNo", LantaRenManager.currentRoomId)
            .start(RespHeartbeatInfo::class.java, HeartbeatCallback(tagId, busType))
    }

    /**
     * 切换心跳模式：取消旧请求 + 重置定时
     */
    fun switchMode(newMode: HeartbeatMode) {
        if (!isEligible()) return
        require(Util.isMainThread)
        // Switching to the same mode keeps the running schedule unchanged.
        if (currentMode == newMode) return
        FamilyManager.logRecord("appLog1v1", "心跳模式变化 $currentMode >to> $newMode")
        currentMode = newMode
        cancelRequest(currentRequestId, "心跳切换模式")
        handler.removeMessages(399)
        // A new mode restarts the loop one second later, whatever its interval.
        handler.sendEmptyMessageDelayed(399, 1000)
    }

    /**
     * 检查当前用户是否符合心跳条件：gender 为 1 或 2。
     */
    fun isEligible(): Boolean =
        UserManager.instance.getCachedUserInfo()?.gender == 1 ||
        UserManager.instance.getCachedUserInfo()?.gender == 2

    /**
     * 调度下一次心跳
     */
    fun scheduleNext() {
        if (!isEligible()) return
        val interval = heartbeatInterval
        handler.removeMessages(399)
        handler.sendEmptyMessageDelayed(399, interval)
    }

    /**
     * 取消心跳请求并打印日志
     */
    fun cancelRequest(id: Int?, reason: String) {
        // A null id does nothing; otherwise it also clears the tracked id, even if a different id
        // was passed.
        id?.let {
            require(Util.isMainThread)
            Requester.cancelAll("heartBeatTag-$it")
            FamilyManager.logRecord("appLog1v1", "心跳请求取消 $it [原因:$reason]")
            currentRequestId = null
        }
    }

    /**
     * 更新服务端时间偏移
     */
    fun updateServerTimeOffset(serverTimeMillis: Long) {
        serverTimeOffsetMillis = System.currentTimeMillis() - serverTimeMillis
    }

    /**
     * 处理 isCalling 字段，若为通话中则切换到 T1v1Calling 模式
     */
    fun handleCallingInfo(info: HeartbeatInfo) {
        if (info.isCalling == 1) {
            switchMode(HeartbeatMode.T1v1Calling)
        }
    }

    /**
     * 停止心跳（退出登录时调用）
     */
    fun stop() {
        // Clears the pending tick and the in-flight request; currentMode is kept.
        handler.removeMessages(399)
        cancelRequest(currentRequestId, "停止(退出登录)")
    }

    /* ---- HeartbeatCallback 心跳响应回调 ---- */
    internal class HeartbeatCallback(
        private val requestId: Int,
        private val busType: Int
    ) : (Response<RespHeartbeatInfo>) -> Unit {
        override fun invoke(response: Response<RespHeartbeatInfo>) {
            // Failed responses and responses from superseded requests are ignored, and the tracked
            // id stays set for failed ones.
            if (response.requestErrorCode == ErrorCode.NO_ERROR && requestId == currentRequestId) {
                currentRequestId = null
                // Ignores a response sent under a different mode, or one whose request or server
                // time is older than the last accepted one.
                if (currentMode.value == busType && response.parsedData.requestTime >= lastResponseRequestTimeMillis && response.parsedData.serverTime >= lastServerTimeMillis) {
                    lastResponseRequestTimeMillis = response.parsedData.requestTime
                    lastServerTimeMillis = response.parsedData.serverTime
                    updateServerTimeOffset(response.parsedData.serverTime)
                    // A calling flag of 1 calls switchMode, which restarts the loop after one
                    // second.
                    response.parsedData.data?.let(HeartbeatManager::handleCallingInfo)
                    callbackList.forEach {
                        it(response.responseData)
                    }
                }
            }
        }
    }

}
