/*
 * Loads the dt-utils native library on first use of the object and starts native handling only
 * when AppConfig enables it. onCaught logs a signal with its method name and reports it to Bugly
 * as a caught CaughtSignalReport.
 */
package zyx.unico.sdk.basic

import android.util.Log
import com.tencent.bugly.crashreport.CrashReport
import app.media.AppConfig

object NativeTryCatchUtil {

    private external fun nativeInit()
    external fun tryCatchLibZegoExpressEngine()
    external fun tryCatchLibCNamaSDK()

    init {
        System.loadLibrary("dt-utils")
        if (AppConfig.instance.enableNativeTryCatch != 0) {
            nativeInit()
        }
    }

    fun onCaught(
        signal: Int,
        signalName:String,
        methodName:String
    ) {
        Log.d("NativeTryCatchUtil", "onCaught:{signal=$signal,signalName:$signalName, methodName:$methodName")
        CrashReport.postCatchedException(
            CaughtSignalReport("{signal=$signalName, method=$methodName}"),
            Thread.currentThread()
        )
    }

    class CaughtSignalReport(message: String) : RuntimeException(message)

}
