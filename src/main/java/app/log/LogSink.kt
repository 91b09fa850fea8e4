/*
 * Gates every log call on LogConfig.enabled, which starts false, and then forwards it to the
 * LogConfig.logger sink; a null sink drops the message. Both fields are read on each call, so
 * changes apply at once.
 */
package app.log

object Logger {
    fun logErrorWithThrowable(tag: String, msg: String, error: Throwable) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.logErrorWithThrowable(tag, msg, error)
    }
    fun logError(tag: String, msg: String) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.error(tag, msg)
    }
    fun logInfo(tag: String, msg: String) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.info(tag, msg)
    }
    fun logDebug(tag: String, msg: String) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.debug(tag, msg)
    }
    fun logWarn(tag: String, msg: String) {
        if (!LogConfig.enabled) return
        LogConfig.logger?.warn(tag, msg)
    }
}
