/*
 * Makes an activity's status bar transparent with dark icons and lets layout run beneath it, using
 * decor-view flags and window colours.
 */
package app.media

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 状态栏透明化助手。
 */
object StatusBarHelper {

    /**
     * 让内容延伸到状态栏后面，并把状态栏设为透明、深色图标。
     */
    fun setTransparentStatusBar(activity: Activity) {
        val sdkVersion = Build.VERSION.SDK_INT
        val window = activity.window
        val decorView = window.decorView

        // This overwrites any system UI flags set earlier rather than adding to them.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        // navigationBarDividerColor exists only from API 28.
        if (sdkVersion >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = android.graphics.Color.TRANSPARENT
        }
    }
}
