/*
 * Keeps one shared float layout, built lazily from the application context, and moves it into the
 * decor view of whichever activity is resumed. It removes the layout again on pause, and leaves it
 * out when the activity is excluded. showJallaLix decides on the main thread whether to pass a
 * card to that layout or send the request directly through sendJallaLix. anchorJallaLix posts a
 * separate request and hands the returned code to JallaLixManager. Within this file only
 * registerLifecycle attaches the layout, so until it has run every card falls back to a direct
 * request.
 */
package app.chat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import app.api.RequestHolder
import app.api.empty
import app.jallalix.JallaLixManager
import app.dialog3.LaunchChecker
import com.selrolix.requester.Requester
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.bean.JallaLixV3CardInfo
import zyx.unico.sdk.bean.JallaLixV3Info
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.overlay.TopNewJallaLixV3FloatLayout
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginRegisterPhoneActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util

/**
 * 快聊弹窗管理器
 *
 * 职责：
 * 1. 创建单例 TopNewJallaLixV3FloatLayout 悬浮视图
 * 2. 注册 ActivityLifecycleCallbacks，在 App 内每个 Activity resume 时自动添加/移除悬浮视图
 * 3. 处理无弹窗场景下直接发送快聊请求
 */
object JallaLixFloatManager {

    /**
     * 全局唯一的快聊悬浮弹窗视图
     */
    val floatLayout: TopNewJallaLixV3FloatLayout by lazy {
        // Built from the application context rather than an activity, so the same view can be
        // detached and reattached across activities without holding any one of them.
        TopNewJallaLixV3FloatLayout(Util.appContext)
    }

    /**
     * 显示快聊弹窗
     * 纯净模式或弹窗尚未添加到视图树时，直接发送快聊请求
     *
     * @param data 快聊卡片信息
     */
    fun showJallaLix(data: JallaLixV3CardInfo) {
        // Posting to the main looper lets callers use any thread, and the attached check and
        // updateCard run on the UI thread; the choice is made when the post runs, not at call
        // time.
        Handler(Looper.getMainLooper()).post {
            // Example: a card arrives while a login page is resumed, so the layout was removed and
            // is detached, and the card's memberId goes straight to sendJallaLix.
            if (LaunchChecker.instance.isPureMode() || !floatLayout.isAttachedToWindow) {
                // 弹窗未展示时，直接发起快聊请求
                sendJallaLix(data.memberId)
            } else {
                floatLayout.updateCard(data)
            }
        }
    }

    /**
     * 发送快聊请求
     */
    fun sendJallaLix(htmlId: Int) {
        // htmlId receives the card's memberId from showJallaLix; the first argument is always 0
        // here.
        empty().getRecommendMemberJallaLix(0, htmlId, object : RequestHolder<JallaLixV3Info>() {

        })
    }

    /**
     * 主播发起搭讪，结果以 Toast 提示并交给 JallaLixManager 处理
     */
    fun anchorJallaLix(memberId: Int) {
        // Only chatMemberId varies; the other parameters are fixed. Code 0 shows a success toast
        // and any other code shows the server message, and in both cases the code is passed on
        // with the same memberId.
        Requester.post("privateChat/anchorJallaLix", Any())
            .addParam("chatSource", 1)
            .addParam("chatVersion", 0)
            .addParam("chatMemberId", memberId)
            .addParam("jallaLixId", 0)
            .start(BaseResponseBean::class.java) { response ->
                Util.showToast(
                    if (response.parsedData.code == 0) "聊天成功~" else response.parsedData.message
                )
                JallaLixManager.instance.handleJallaLixCode(response.parsedData.code, memberId)
            }
    }

    /**
     * 注册 Activity 生命周期回调
     *
     * 在每个 Activity resume 时，将 floatLayout 从旧父视图中移除，添加到当前 Activity 的 DecorView；
     * 在 Activity pause 时移除 floatLayout。
     *
     * 排除列表：登录/注册相关页面不显示快聊弹窗。
     */
    fun registerLifecycle() {
        (Util.appContext as? App)?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?,
                ) {
                }

                override fun onActivityStarted(activity: Activity) {
                    // 不处理
                }

                // Removing first means the view never has two parents, since addView rejects a
                // child that already has one. It also leaves the layout detached when the activity
                // is excluded.
                override fun onActivityResumed(activity: Activity) {
                    // 从旧父视图中移除
                    (floatLayout.parent as? ViewGroup)?.removeView(floatLayout)
                    if (shouldHideFloat(activity)) return
                    // 添加到当前 Activity 的 DecorView
                    val decorView = activity.window.decorView as? ViewGroup
                    decorView?.addView(floatLayout)
                }

                // Between one activity's pause and the next one's resume the layout is detached,
                // so showJallaLix sends requests directly during that gap.
                override fun onActivityPaused(activity: Activity) {
                    // 暂停时移除
                    (floatLayout.parent as? ViewGroup)?.removeView(floatLayout)
                }

                override fun onActivityStopped(activity: Activity) {
                    // 不处理
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle,
                ) {
                    // 不处理
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // 不处理
                }
            })
    }

    /**
     * 判断当前 Activity 是否应隐藏快聊弹窗
     */
    private fun shouldHideFloat(activity: Activity?): Boolean {
        // A null activity counts as hidden.
        if (activity == null) return true
        // Matching on the simple class name catches any activity whose name contains LeakActivity
        // without referring to its type.
        val name = activity.javaClass.simpleName
        return activity is LauncherActivity ||
                activity is LoginTypesActivity ||
                activity is LoginInputInfoActivity ||
                activity is LoginInputGenderActivity ||
                activity is LoginRegisterPhoneActivity ||
                activity is QuickRechargeActivity ||
                name.contains("LeakActivity")
    }
}
