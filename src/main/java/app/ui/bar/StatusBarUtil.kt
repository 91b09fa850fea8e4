package app.ui.bar

import android.app.Activity
import app.media.SystemBarHelper
import zyx.unico.sdk.tools.Util

/**
 * 设置沉浸式状态栏
 *
 * @param statusBarLightMode 状态栏图标暗色模式 默认false
 * @param navigationBarLightMode 导航栏图标暗色模式 默认true
 * @param navigationBarTranslucent 导航栏半透明 默认false
 */
fun Activity.applyStatusBarStyle(
    statusBarLightMode: Boolean? = false,
    navigationBarLightMode: Boolean = true,
    navigationBarTranslucent: Boolean = false
) {
    // A null statusBarLightMode leaves both system bars unchanged; false or true applies the full
    // style.
    if (statusBarLightMode == null) return
    SystemBarHelper.setSystemBarStyle(
        this,
        true,
        navigationBarTranslucent,
        statusBarLightMode,
        navigationBarLightMode
    )
}

/**
 * 获取资源字符串
 *
 * @receiver 资源ID
 * @return 资源ID对应的字符串
 */
fun Int.resString(): String {
    return Util.getStringRes(this)
}
