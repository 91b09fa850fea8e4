/*
 * Keeps a call-status banner at the top of each resumed activity by attaching a fresh FrameLayout
 * that wraps a T1v1TopFloatLayout to the activity's decor view. initialize registers the lifecycle
 * callbacks and should run once, since each call registers another set. Every pause and resume
 * first detaches and forgets all banners in floatViews, so after a resume at most the one new
 * banner is tracked. A resumed activity gets no banner if it is a T1v1Activity, or if
 * isFloatAllowed is true and T1v1TopFloatView.statusQueue is empty. updateFloatInfo and tryShow
 * push a status into the attached banner, and onCallEnded clears banners and the queue.
 */
package app.floatview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.core.ActivityStack
import app.dialog3.LaunchChecker
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.t1v1.floatview.T1v1TopFloatLayout
import zyx.unico.sdk.main.t1v1.floatview.T1v1TopFloatView
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.pub.PhotoViewerActivity
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

/**
 * 一对一悬浮窗管理器
 *
 * 功能：管理应用内一对一通话的顶部悬浮窗显示
 * - 聊天页面、充值页面始终添加悬浮窗，其他页面仅在状态队列非空时添加（通话页面除外）
 * - 监控Activity生命周期，自动添加或移除悬浮窗
 * - 提供悬浮窗状态更新能力
 */
object T1v1FloatManager {

    val instance get() = this

    /**
     * 悬浮窗视图的集合
     * 使用LinkedHashSet保证插入顺序，同时避免重复
     */
    private val floatViews = linkedSetOf<FrameLayout>()

    /**
     * 懒加载的悬浮窗布局参数
     * 配置为全屏宽度、自适应高度，顶部对齐
     */
    val layoutParams by lazy {
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // 设置在屏幕顶部显示
            gravity = Gravity.TOP
        }
    }

    /**
     * 将悬浮窗添加到指定Activity的窗口中
     * 只有当Activity处于RESUMED状态时才添加
     *
     * @param activity 目标Activity
     * @param view 要添加的悬浮窗视图
     */
    private fun attachToActivity(activity: Activity, view: FrameLayout) {
        // The cast requires a PureBaseActivity. The RESUMED check matters because the delayed call
        // may arrive after the page has paused; in that case nothing is added.
        if ((activity as PureBaseActivity).lifecycle.currentState == Lifecycle.State.RESUMED) {
            val decorView = activity.window.decorView
            if (decorView is ViewGroup) {
                decorView.addView(view, layoutParams)
            }
        }
    }

    /**
     * 更新通话状态信息
     * 非纯净模式下，用最新状态更新第一个已附加到窗口的悬浮窗
     *
     * @param item 最新的通话状态信息
     */
    fun updateFloatInfo(item: T1v1StatusInfo) {
        // In pure mode, status pushes are dropped entirely.
        if (LaunchChecker.instance.isPureMode()) return

        // Only the first banner attached to a window is updated. A viewer-page banner still
        // waiting out its 500 ms delay is not attached yet, so it is skipped.
        floatViews.firstOrNull { it.isAttachedToWindow }?.let { floatView ->
            (floatView.getChildAt(0) as T1v1TopFloatLayout?)?.updateStatus(item)
        }
    }

    /**
     * 尝试显示悬浮窗
     * 仅当栈顶Activity为聊天页面或充值页面时更新悬浮窗状态
     *
     * @param item 最新的通话状态信息
     * @return 是否已更新悬浮窗状态
     */
    fun tryShow(item: T1v1StatusInfo): Boolean {
        val topActivity = ActivityStack.getInstance().getTopActivity() ?: return false
        // isFloatAllowed is false only for chat and recharge pages, so any other top activity
        // returns false without updating.
        if (isFloatAllowed(topActivity)) return false
        updateFloatInfo(item)
        return true
    }

    /**
     * 当通话状态为0时，清除所有悬浮窗内容及状态队列
     *
     * @param item 通话状态信息
     */
    fun onCallEnded(item: T1v1StatusInfo?) {
        // A null item, or any callStatus other than 0, leaves both the banners and the queue
        // untouched.
        if (item != null && item.callStatus == 0) {
            floatViews.forEach { view ->
                (view.getChildAt(0) as? T1v1TopFloatLayout)?.clearFloat()
            }
            // Emptying the shared queue also stops later resumes of ordinary pages from creating a
            // banner.
            T1v1TopFloatView.statusQueue.clear()
        }
    }

    /**
     * 创建新的悬浮窗视图
     * 实例化T1v1TopFloatLayout并添加到集合中进行管理
     *
     * @return 创建的悬浮窗视图
     */
    private fun createFloatView(): FrameLayout {
        // The view is built on the application context rather than the activity. Recording it in
        // the set lets pause and resume find and detach it.
        return FrameLayout(Util.appContext).apply {
            addView(T1v1TopFloatLayout(Util.appContext))
        }.also { floatViews.add(it) }
    }

    /**
     * 将所有悬浮窗从父容器中移除并清空集合
     */
    private fun removeAllFloats() {
        floatViews.forEach { view ->
            (view.parent as? ViewGroup)?.removeView(view)
        }
        // Views are forgotten after detaching, so a later updateFloatInfo or onCallEnded cannot
        // reach a banner from an earlier page.
        floatViews.clear()
    }

    /**
     * 检查指定Activity是否为普通页面
     * 聊天页面、充值页面返回false，其他页面返回true
     *
     * @param activity 要检查的Activity
     * @return 普通页面返回true，否则返回false
     */
    private fun isFloatAllowed(activity: Activity): Boolean {
        return when (activity) {
            // 聊天页面和充值页面返回false
            is ConversationActivity, is RechargeActivity, is QuickRechargeActivity -> false
            else -> true
        }
    }

    /**
     * 注册Activity生命周期回调，自动管理悬浮窗的显示与隐藏
     *
     * 显示条件（通话页面除外）：
     * - 聊天页面、充值页面
     * - 其他页面且状态队列非空
     */
    fun initialize() {
        // 注册Activity生命周期回调，自动管理悬浮窗的显示与隐藏
        (Util.appContext as? App)?.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {

            override fun onActivityPaused(activity: Activity) {
                // 页面隐藏时，移除所有悬浮窗
                removeAllFloats()
            }

            // Removing first drops any banner left from an earlier activity before this page's own
            // banner is created.
            override fun onActivityResumed(activity: Activity) {
                // 页面显示时，先移除所有悬浮窗
                removeAllFloats()

                // 通话页面不需要显示悬浮窗
                if (activity is T1v1Activity) return

                // 普通页面且没有待处理的通话状态信息时不显示
                if (isFloatAllowed(activity) && T1v1TopFloatView.statusQueue.isEmpty()) return

                // post defers the first refresh until the view is attached. On chat or recharge
                // pages the queue may be empty, and then firstOrNull gives nothing and the banner
                // is left as created.
                val view = createFloatView().apply {
                    // 延后用队列中的第一条状态刷新
                    post {
                        T1v1TopFloatView.statusQueue.firstOrNull()?.let {
                            (getChildAt(0) as? T1v1TopFloatLayout)?.updateStatus(it)
                        }
                    }
                }

                // Viewer pages get the banner 500 ms later through attachToActivity. Every other
                // page gets it immediately.
                if (activity is PhotoViewerActivity || activity is VideoViewerActivity) {
                    // 图片、视频查看页延迟添加悬浮窗
                    Util.getMainHandler().postDelayed({
                        attachToActivity(activity, view)
                    }, 500L)
                } else {
                    // 普通页面直接添加悬浮窗
                    val decorView = activity.window.decorView
                    if (decorView is ViewGroup) {
                        // The shared full-width, TOP-gravity params place the banner along the top
                        // edge, above the activity's content.
                        decorView.addView(view, layoutParams)
                    }
                }
            }

            // 其他Activity生命周期回调，不需要处理
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
