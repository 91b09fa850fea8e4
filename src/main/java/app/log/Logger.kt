/*
 * Sink the Logger object forwards to: four levels plus error-with-throwable.
 */
package app.log

interface LogSink {
    fun error(tag: String, msg: String)
    fun info(tag: String, msg: String)
    fun debug(tag: String, msg: String)
    fun warn(tag: String, msg: String)
    fun logErrorWithThrowable(tag: String, msg: String, error: Throwable)
}
