/*
 * Sets the status and navigation bar look for an activity. setWindowFlag changes one bit of the
 * window's LayoutParams flags. setSystemBarStyle uses it to clear the translucent flags, makes
 * both bar colours transparent, and then builds a fresh systemUiVisibility mask from its four
 * booleans, with some flags gated on API level.
 */
package app.media

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 系统状态栏 / 导航栏的样式控制入口。
 */
object SystemBarHelper {

    /**
     * 给 [Activity.window.attributes.flags] 加/去一个标记位。
     */
    fun setWindowFlag(activity: Activity, flag: Int, enable: Boolean) {
        val window = activity.window
        val params = window.attributes
        if (enable) {
            params.flags = params.flags or flag
        } else {
            // An AND with the inverted mask clears only that bit: flags 0b0110 with flag 0b0010
            // give 0b0100.
            params.flags = params.flags and flag.inv()
        }
        // Reassigning attributes is what makes the window apply the edited flags.
        window.attributes = params
    }

    /**
     * 配置系统状态栏 / 导航栏样式。
     *
     * @param activity 目标 [Activity]——会改其 Window 的 [android.view.WindowManager.LayoutParams] 与 decorView
     * @param isStatusBarTransparent 状态栏是否透明（透明时内容画到状态栏后面）
     * @param isNavBarTransparent 导航栏是否透明（透明时内容画到导航栏后面）
     * @param isLightStatusBar 状态栏是否使用深色图标
     * @param isLightNavBar 导航栏是否使用深色按键（API 26+）
     */
    @SuppressLint("ObsoleteSdkInt")
    fun setSystemBarStyle(
        activity: Activity,
        isStatusBarTransparent: Boolean,
        isNavBarTransparent: Boolean,
        isLightStatusBar: Boolean,
        isLightNavBar: Boolean
    ) {
        val sdkVersion = Build.VERSION.SDK_INT
        var flags = 0

        if (isStatusBarTransparent) {
            // Clearing translucent status lets the transparent statusBarColor below show through;
            // that colour is set even when this branch is skipped.
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        }
        activity.window.statusBarColor = Color.TRANSPARENT

        if (isNavBarTransparent) {
            setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false)
        }
        activity.window.navigationBarColor = Color.TRANSPARENT
        if (sdkVersion >= Build.VERSION_CODES.P) {
            activity.window.navigationBarDividerColor = Color.TRANSPARENT
        }

        val decorView = activity.window.decorView
        if (isStatusBarTransparent) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (isNavBarTransparent) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        if (isLightStatusBar) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        if (sdkVersion < Build.VERSION_CODES.M && isLightStatusBar) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        // The light navigation bar flag exists from API 26 on.
        if (sdkVersion >= Build.VERSION_CODES.O && isLightNavBar) {
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
        // This assignment replaces every earlier systemUiVisibility bit, so a false argument turns
        // that flag off.
        decorView.systemUiVisibility = flags
    }
}
