/*
 * Shows a full-screen T1v1FloatPreview over resumed activities while a call status is active but
 * no T1v1Activity is in the activity stack. initialize registers PreviewLifecycleCallbacks and a
 * TransitionEndReceiver, and should run once, since each call registers another pair. On every
 * pause and resume the callbacks detach and forget all previews in floatViews. A resume then adds
 * one new preview only when the status is neither null nor NONE and pendingCallId is exactly 1. A
 * local "transitionEnd" broadcast removes all previews, and both nested classes reach the object's
 * private members directly.
 */
package app.floatview

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.call.T1v1CallManager
import app.core.ActivityStack
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.t1v1.floatview.T1v1FloatPreview
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.pub.PhotoViewerActivity
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

/**
 * T1v1悬浮预览管理器
 *
 * 功能：管理应用内1v1视频通话的悬浮预览窗口
 * - 任务栈中没有1v1通话页面时，以悬浮窗形式展示通话预览
 * - 监听Activity生命周期，自动管理悬浮窗的添加与移除
 * - 仅在通话状态不为空且不为NONE时显示悬浮预览
 */
object T1v1FloatPreviewManager {

    val instance get() = this

    /**
     * 初始化方法
     * 注册Activity生命周期监听器和本地广播接收器
     */
    fun initialize() {
        Util.logDebug("T1v1FloatPreviewHelper initialize")
        // 注册Activity生命周期监听，监控Activity状态变化
        (Util.appContext as? App)?.registerActivityLifecycleCallbacks(PreviewLifecycleCallbacks())
        // 注册本地广播接收器，监听transitionEnd广播
        val receiver = TransitionEndReceiver()
        val intentFilter = IntentFilter("transitionEnd")
        // LocalBroadcastManager delivers only broadcasts sent through the same manager inside this
        // process.
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(receiver, intentFilter)
    }

    /**
     * 悬浮窗视图的集合
     * 保持对当前所有悬浮预览窗口的引用
     */
    private val floatViews = linkedSetOf<FrameLayout>()

    /**
     * 悬浮窗口布局参数
     * 配置为全屏宽度、全屏高度，顶部对齐
     */
    val layoutParams: FrameLayout.LayoutParams by lazy {
        // Unlike the top banner, the preview fills the whole window and covers the activity's
        // content.
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            .apply {
                gravity = Gravity.TOP
            }
    }

    /**
     * 创建新的悬浮预览窗口
     * @return 创建的FrameLayout容器视图
     */
    private fun createFloatView(): FrameLayout {
        return FrameLayout(Util.appContext).apply {
            // 添加T1v1FloatPreview自定义视图作为预览内容
            addView(T1v1FloatPreview(Util.appContext))
        }.also { floatViews.add(it) } // 同时将其添加到集合中进行管理
    }

    /**
     * 移除所有已添加的悬浮预览窗口
     * 清理集合中记录的所有悬浮窗
     */
    fun removeAllFloats() {
        floatViews.forEach { floatView ->
            (floatView.parent as? ViewGroup)?.removeView(floatView)
        }
        floatViews.clear()
    }

    /**
     * 判断任务栈中是否已有1v1通话页面
     * 已有时不需要再显示悬浮预览
     * @param activity 当前Activity
     * @return 任务栈中有1v1通话页面时返回true
     */
    private fun isPreviewAllowed(activity: Activity): Boolean {
        // Returns true whenever a T1v1Activity is anywhere in the stack, which suppresses the
        // preview; the activity argument is not used.
        return ActivityStack.getInstance().hasActivity(T1v1Activity::class.java)
    }

    /**
     * Activity生命周期回调类
     * 监控Activity的状态变化，在适当的时机显示或隐藏悬浮预览窗口
     */
    class PreviewLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        /**
         * Activity恢复时调用
         * 决定是否需要显示悬浮预览窗口
         */
        override fun onActivityResumed(activity: Activity) {
            // Clearing first leaves floatViews empty, so every return below leaves no preview
            // attached to this activity.
            removeAllFloats() // 先移除所有已有窗口
            if (activity is T1v1Activity) {
                // 如果是1v1通话Activity，不显示悬浮预览
                return
            }
            val allowed = isPreviewAllowed(activity)
            if (allowed) {
                // 任务栈中已有1v1通话页面时直接返回
                return
            }
            // callId and isInCallMode feed only the debug log; the gate further down reads
            // pendingCallId again.
            val callId = T1v1CallManager.pendingCallId
            val status = T1v1CallManager.callStatusLiveData.value
            val isInCallMode = callId != null && callId == 1
            Util.logDebug("T1v1FloatPreviewHelper onActivityResumed [功能已开启:$isInCallMode] ${activity.javaClass.simpleName} $status")

            // 通话状态为空或为NONE时不显示预览
            if (status == null || status == T1v1StatusInfo.NONE) {
                return
            }

            val pendingCallId = T1v1CallManager.pendingCallId
            // Only a pending call id of exactly 1 shows the preview; null or any other value
            // returns before anything is created.
            if (pendingCallId == null || pendingCallId != 1) {
                // 如果没有待处理的通话ID或ID不为1，不显示预览
                return
            }

            // 创建新的预览窗口
            val floatView = createFloatView()

            // 确定添加悬浮窗的方式
            if (activity is PhotoViewerActivity || activity is VideoViewerActivity) {
                // 图片、视频查看页延迟添加
                Util.getMainHandler().postDelayed({
                    // The contains check skips attaching if a pause, another resume or a
                    // transitionEnd broadcast cleared the set during the 500 ms wait.
                    // attachPreviewToActivity also requires the activity to still be RESUMED.
                    if (floatViews.contains(floatView)) attachPreviewToActivity(activity, floatView)
                }, 500)
            } else {
                // 其他活动直接添加到窗口装饰视图

                val decorView = activity.window.decorView
                if (decorView is ViewGroup) {
                    // 添加悬浮窗到Activity的根视图组
                    decorView.addView(floatView, layoutParams)
                }
            }

        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {
            // Pausing detaches the previews, so none stays attached to an activity that has left
            // the foreground.
            removeAllFloats()
        }
        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}

        companion object {
            /**
             * 将悬浮预览视图添加到指定Activity
             * 仅在Activity处于RESUMED状态时才添加
             * @param activity 目标Activity
             * @param floatView 悬浮窗口
             */
            private fun attachPreviewToActivity(activity: Activity, floatView: FrameLayout) {
                // The cast requires a PureBaseActivity. The view is added with the outer object's
                // full-screen layoutParams, which all previews share.
                if ((activity as PureBaseActivity).lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val decorView = activity.window.decorView
                    if (decorView is ViewGroup) {
                        decorView.addView(floatView, layoutParams)
                    }
                }
            }
        }
    }

    /**
     * 本地广播接收器
     * 收到transitionEnd广播时移除所有悬浮预览
     */
    class TransitionEndReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other action is ignored here. The filter already limits delivery to
            // transitionEnd, which removes previews wherever they are attached.
            when (intent.action) {
                "transitionEnd" -> removeAllFloats() // 收到过渡结束事件时移除所有悬浮窗
            }
        }
    }
}
