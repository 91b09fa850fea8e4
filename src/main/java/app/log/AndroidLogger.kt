/*
 * Sends each LogSink level to the matching android.util.Log call, passing the throwable to Log.e
 * so its stack trace is logged.
 */
package app.log

import android.util.Log

class AndroidLogger : LogSink {
    override fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    override fun logErrorWithThrowable(tag: String, msg: String, error: Throwable) {
        Log.e(tag, msg, error)
    }

    override fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    override fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    override fun warn(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
