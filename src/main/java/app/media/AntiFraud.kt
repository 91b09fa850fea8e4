package app.media

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import app.core.ApiHostRouter
import zyx.unico.sdk.tools.Util

/** Device and install facts sent with requests: app version, device id, test environment, VPN and proxy use. */
object AntiFraud {

    val instance get() = this

    private var application: Context? = null

    /** Until [init] runs, the process-wide context is used. */
    private val context: Context get() = application ?: Util.appContext

    fun init(application: Application) {
        this.application = application
    }

    /** True when the app runs against the test (sandbox) environment. */
    val isAvailable: Boolean get() = ApiHostRouter.getIsSandbox()

    @JvmName("isAvailableNow")
    fun isAvailable(): Boolean = isAvailable

    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)

    val versionName: String get() = packageInfo.versionName ?: ""

    val versionCode: Int
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toInt() else @Suppress("DEPRECATION") packageInfo.versionCode

    @JvmName("versionCodeNow")
    fun getVersionCode(): Int = versionCode

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun isVpnActive(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    }

    fun isProxyEnabled(): Boolean = !System.getProperty("http.proxyHost").isNullOrEmpty()
}
