/*
 * Watches a call-status LiveData and monitors per-frame face counts from the RTC engine during a
 * connected video call while the current user's gender is 2. A zero face count starts a
 * main-looper timer for t1v1ViolationCheckTimeMs, any face cancels it, and expiry sends a
 * violation report. The shared checking flag is cleared while a report is pending and restored by
 * the server response or failure, so no new timer starts during that time.
 */
package app.call

import android.os.Handler
import app.api.empty
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.core.ActivityStack
import app.live.LiveEngine
import app.media.AppConfig
import app.media.FamilyManager
import zyx.unico.sdk.bean.CallMonitorRespData
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util

/**
 * 视频通话中的违规检测。
 * 通话中持续检测不到人脸超过配置时长时上报违规。
 */
object ViolationChecker {

    val instance get() = this

    private val TAG = "T1v1ViolationChecker"
    /**
     * This message code identifies the pending timeout so it can be removed.
     */
    private const val MSG_END_OF_TIME = 200

    /**
     * onFaceCountChanged ignores frames while this is false, whether monitoring stopped or a
     * report is pending.
     */
    private var checking = true
    /**
     * This is non-null only while a timeout is pending.
     */
    private var timeoutHandler: Handler? = null

    /**
     * 监听通话状态：视频通话接通后开始检测人脸数，否则停止检测
     */
    fun startMonitoring(
        statusLiveData: LiveData<T1v1StatusInfo?>,
    ) {
        // A configured time of zero or less disables monitoring entirely, and no observer is
        // registered.
        if (AppConfig.instance.t1v1ViolationCheckTimeMs <= 0) {
            return
        }
        // The same listener instance is added and removed, so status changes toggle one
        // registration.
        val listener = FaceCountListener()
        statusLiveData.observeForever { status ->
            val shouldMonitor = status != null
                    && status.callStatus == 3
                    && Util.getSelfUserInfo().gender == 2
                    && status.callType == 2
            // Monitoring requires a non-null status with callStatus 3 and callType 2, and own
            // gender 2. Any other status, including null, stops it.
            if (shouldMonitor) {
                checking = true
                T1v1CallManager.rtcEngine.addListener(listener)
            }
            else {
                // Stopping clears checking, drops any pending timeout and detaches the listener.
                checking = false
                timeoutHandler?.removeMessages(MSG_END_OF_TIME)
                timeoutHandler = null
                T1v1CallManager.rtcEngine.removeListener(listener)
            }
        }
    }

    private fun onFaceCountChanged(faceCount: Int) {
        Log.d(TAG, "faceCount:$faceCount, checking:$checking")
        if (checking == false) {
            return
        }

        // Any detected face cancels the timeout, so the face must be missing continuously for the
        // whole period.
        if (faceCount != 0) {
            if (timeoutHandler != null) {
                Log.d(TAG, "结束计时, 人脸恢复")
            }
            timeoutHandler?.removeMessages(MSG_END_OF_TIME)
            timeoutHandler = null
            return
        }

        // Only the first zero count arms the timer; later zero counts leave it running. Example:
        // with a 10000 ms setting and no face from t=0, the report is sent at t=10s unless a face
        // appears before then.
        if (timeoutHandler == null) {
            // 开始计时
            val handler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
                timeoutHandler?.removeMessages(MSG_END_OF_TIME)
                // The handler clears itself before reporting, so the next absence arms a fresh
                // timer.
                timeoutHandler = null
                Log.d(TAG, "结束计时, 上报违规")
                reportViolation()
                true
            })
            val timeTest = AppConfig.instance.t1v1ViolationCheckTimeMs
            Log.d(TAG, "开始计时:${timeTest / 1000}s")
            handler.sendEmptyMessageDelayed(MSG_END_OF_TIME, timeTest)
            timeoutHandler = handler
        }
    }

    private fun reportViolation() {
        // Frames arriving while the request is in flight are ignored.
        checking = false
        empty().reportViolation(ReportCallback())
    }

    // ---- Listener for face count changes ----
    private class FaceCountListener : LiveEngine.LiveEventListener() {
        override fun onFrameTick(faceCount: Int) {
            onFaceCountChanged(faceCount)
        }
    }

    // ---- 上报回调 ---------------------------------------------------------------

    private class ReportCallback : RequestHolder<CallMonitorRespData>() {

        /** errorCode == 13013: 展示提示弹窗，确认后恢复检测 */
        private fun showViolationDialog(data: CallMonitorRespData) {
            val activity = ActivityStack.getInstance().getTopActivity() ?: return
            MessageDialog2.MessageDialogBuilder(activity)
                .setTitle(data.errorTitle ?: "")
                .setMessage(data.errorMsg ?: "")
                .setCancelable(false)
                .setPositiveButton("知道了") { _, _ ->
                    checking = true
                }
                .createDialog()
                .show()
        }

        /**
         * errorCode == 13014: 结束通话，恢复检测，并延时展示提示弹窗
         */
        private fun endCallWithViolationDialog(data: CallMonitorRespData) {
            FamilyManager.logRecord("appLog1v1", "1v1 13014主动挂断")
            // The call is cancelled and checking resumes at once, without waiting for the delayed
            // dialog.
            T1v1CallManager.cancelCall(1)
            checking = true

            // 延时 1 秒展示弹窗
            Handler(Looper.getMainLooper()).postDelayed({
                val activity = ActivityStack.getInstance().getTopActivity() ?: return@postDelayed
                MessageDialog2.MessageDialogBuilder(activity)
                    .setTitle(data.errorTitle ?: "")
                    .setMessage(data.errorMsg ?: "")
                    .setCancelable(false)
                    .setPositiveButton("知道了") { _, _ ->
                        checking = true
                    }
                    .createDialog()
                    .show()
            }, 1000)
        }

        override fun onSuccess(t: CallMonitorRespData) {
            super.onSuccess(t)
            Log.d(TAG, "上报结果:${Util.toJson(t)}")
            // Code 13013 resumes checking only when the dialog button is tapped. Code 13014 ends
            // the call. Any other code resumes checking immediately.
            when (t.errorCode) {
                13013 -> {
                    showViolationDialog(t)
                }
                13014 -> {
                    endCallWithViolationDialog(t)
                }
                else -> {
                    checking = true
                }
            }
        }

        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            // A failed report resumes checking, so a later absence can report again.
            checking = true
        }
    }
}
