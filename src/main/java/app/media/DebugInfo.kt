package app.media

import app.core.ApiHostRouter
import zyx.unico.sdk.tools.Util

/**
 * 调试信息：调试进程里，首页打开时把当前环境和接口地址重新记进日志。
 */
class DebugInfo {

    fun resetLabel() {
        if (!ApiHostRouter.getIsDebug()) return
        Util.logDebug("environment ${ApiHostRouter.environment}: ${ApiHostRouter.getApiBaseUrl()}")
    }
}
