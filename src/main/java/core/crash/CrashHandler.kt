/*
 * Reports each uncaught exception, then hands it to the handler that was installed before.
 * instance is created once and lazily, and each install call wraps the current handler again.
 */
package core.crash

import android.app.Application
import com.tencent.bugly.crashreport.CrashReport

/**
 * 未捕获异常先上报崩溃，再交给安装前的处理器。
 */
class CrashHandler private constructor() {

    fun install(app: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            CrashReport.postCatchedException(e)
            // Without a previous handler, the exception goes no further than the report.
            previous?.uncaughtException(thread, e)
        }
    }

    companion object {
        val instance by lazy { CrashHandler() }
    }
}
