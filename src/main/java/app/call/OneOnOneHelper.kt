/*
 * Shared helpers for the one-on-one call screen. They keep T1v1Activity on top of the activity
 * stack, send a feedback report tagged with the current user's id and room number, track elapsed
 * call time, and redirect to real-person verification. All state lives in this singleton.
 * durationMillis changes only when setDurationSince is called, so it is a snapshot rather than a
 * live value.
 */
package app.call

import app.api.RequestHolder
import app.api.empty
import app.core.ActivityStack
import app.media.FamilyManager
import org.json.JSONObject
import zyx.unico.sdk.basic.RequestPermissionActivity
import zyx.unico.sdk.main.authv2.RealPersonAuthActivity
import zyx.unico.sdk.main.authv2.RealPersonAuthResultActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util

/** 1v1 视频页公共工具方法 */
object OneOnOneHelper {

    val instance get() = this

    /** 通话已持续时长（毫秒） */
    var durationMillis: Long = 0

    /**
     * 当 T1v1Activity 不在栈顶时，关闭遮挡它的页面（充值页、权限请求页除外），
     * 使其保持在栈顶。
     */
    fun closeOverlayPages() {
        val stack = ActivityStack.getInstance()
        val t1v1Activity = stack.hasActivity(T1v1Activity::class.java)
        val isTop = stack.getTopActivity() is T1v1Activity
        if (t1v1Activity && !isTop) {
            // Every activity stacked above the call screen is finished, except recharge and
            // permission-request pages. return@forEach skips those two so they stay open.
            stack.getActivitiesBefore(T1v1Activity::class.java).forEach { activity ->
                FamilyManager.logRecord("appLog1v1", "1v1 兜底任务-保持自身在栈顶 关闭遮挡的页面 $activity")
                if (activity is QuickRechargeActivity
                    || activity is RequestPermissionActivity) {
                    return@forEach
                }
                activity.finish()
            }
        }
        // This line is logged on every call, even when nothing was closed.
        FamilyManager.logRecord("appLog1v1", "1v1 保护任务-保持自身在栈顶 [存在1v1界面:${t1v1Activity}][栈顶:${isTop}]")
    }

    /** 上报 1v1 异常 */
    fun reportIssue(remark: String) {
        val params = JSONObject().apply {
            put("title", "app:1v1Report")
            put("remark", remark)
            put("contactInfo", "[uid:${Util.getSelfUserInfo().id}][roomNo:${Util.getSelfUserInfo().roomNo}]")
            put("abnormalUrl", "")
        }
        // A bare RequestHolder is passed, so the result is not acted on here.
        empty().submitFeedbackReport(params.toString(), RequestHolder<Any?>())
    }

    /** 根据开始时间计算通话已持续时长 */
    fun setDurationSince(startTimeMillis: Long) {
        // Example: a start time 5,000 ms before now gives 5000. A start time in the future gives a
        // negative value.
        durationMillis = System.currentTimeMillis() - startTimeMillis
    }

    /**
     * 跳转真人认证（已认证时跳转认证结果页），并关闭 T1v1Activity。
     */
    fun startRealPersonAuth() {
        val stack = ActivityStack.getInstance()
        stack.getTopActivity()?.let { activity ->
            if (Util.getSelfUserInfo().realPersonStatus == 0) {
                RealPersonAuthActivity.launcher.start(activity)
            } else {
                RealPersonAuthResultActivity.launcher.start(activity)
            }
        }
        // T1v1Activity is finished even when there was no top activity to launch from.
        stack.finishActivities(T1v1Activity::class.java)
    }
}
