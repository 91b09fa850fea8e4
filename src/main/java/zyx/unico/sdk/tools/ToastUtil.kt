/*
 * Shows short text or custom-view toasts, posting text to the main thread first. On API 25
 * (Android 7.1) it skips the system Toast and instead adds the view to the top activity's decor
 * view and fades it in. It then schedules a fade-out dismisser on the main handler after 1700 ms
 * and registers a destroy observer that removes the view at once if the activity dies first. Other
 * API levels use a plain Toast.
 */
package zyx.unico.sdk.tools

import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import app.core.ActivityStack
import com.quaratia.xiaohuanle.R
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Toast提示框工具类
 */
object ToastUtil {

    /**
     * 在主线程中显示Toast
     */
    fun showOnMainThread(resStr: String) {
        // Empty text is dropped before anything is posted.
        if (resStr.isEmpty()) return
        Util.runOnMainThread(ToastShowAction(resStr))
    }

    /**
     * Toast显示
     */
    fun showMessage(resStr: String) {
        showOnMainThread(resStr)
    }

    /**
     * 显示自定义视图
     */
    fun showView(view: View) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            attachToastView(view)
        } else {
            val toast = Toast(Util.appContext)
            toast.setGravity(Gravity.CENTER,0,0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = view
            toast.show()
        }
    }

    /**
     * 将自定义视图添加到当前Activity的DecorView中显示，用于Android7.1版本。
     */
    fun attachToastView(view: View) {
        // With no top activity, or one that is already destroyed, nothing is shown.
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        val state = activity.lifecycle.currentState
        if (state == Lifecycle.State.DESTROYED) return

        // 主线程Handler，用于延迟移除Toast视图
        var handler: Handler? = Util.getMainHandler()

        // 创建Toast视图移除器的工厂
        val dismissFactory = ToastDismissFactory(view, ObjectRef<Handler>().apply { element = handler })

        // 监听当前Activity的销毁事件，直接将Toast视图从DecorView中移除
        val resumeObserver = DecorViewDestroyObserver(dismissFactory, activity)
        activity.lifecycle.addObserver(resumeObserver)

        val decorViewGroup = activity.window.decorView as ViewGroup
        decorViewGroup.addView(view)
        // Alpha is set to zero after adding, so the 300 ms animation fades the view in from
        // transparent.
        view.alpha = 0f
        val animator = view.animate()
        animator.alpha(1f)
        animator.setDuration(300)
        animator.start()

        // The dismisser is posted 1700 ms after the fade-in starts, so the view stays fully
        // visible for about 1400 ms before its 300 ms fade-out.
        handler?.postDelayed(dismissFactory(false), 1700)
    }

    /**
     * Toast自定义显示
     */
    fun showCustomToast(tipMsg: String) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            val activity = ActivityStack.getInstance().getTopActivity() ?: return
            // Inflating with a null parent leaves the view detached until attachToastView adds it.
            val view = LayoutInflater.from(activity).inflate(R.layout.toast_activity, null)
            val textView = view.findViewById<TextView>(R.id.value)
            textView.text = tipMsg
            attachToastView(view)
        } else {
            val toast = Toast.makeText(Util.appContext, tipMsg, Toast.LENGTH_SHORT)
            toast.setText(tipMsg)
            toast.show()
        }
    }

    /**
     * Toast提示信息
     */
    fun showResToast(@StringRes strRedId: Int) {
        val resources = Util.appContext.resources ?: return
        val resString = resources.getString(strRedId) ?: return
        showOnMainThread(resString)
    }
}
