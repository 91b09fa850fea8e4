package app.log

/**
 * 日志配置：默认使用 AndroidLogger 输出，默认关闭
 */
object LogConfig {
    /**
     * Nullable: setting null silences all output even while enabled is true.
     */
    var logger: LogSink ?= AndroidLogger()
    /**
     * Starts false, so nothing is logged until it is switched on.
     */
    var enabled: Boolean = false
}
