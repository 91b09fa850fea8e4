/*
 * App is the process-wide Application and the single holder of shared state. onCreate records the
 * launch time and stores itself as the singleton. initialize() then installs crash handling and
 * caches and waits for the first non-null OSS config. When that arrives, ossConfigLoadSuccess
 * configures Requester and registers the overlay and float managers. Each request carries global
 * headers fixed at init plus per-request headers (token, device ids, a native signature), and
 * every response is logged and mapped by server code to toasts, forced logout, recharge screens or
 * dialogs. Counting started activities drives appIsBackground, whose observer reconnects IM and
 * notifies AppStateManager.
 */
package zyx.unico.sdk.basic

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.http.HttpResponseCache
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.selrolix.requester.DNS
import com.selrolix.requester.DataParser
import com.selrolix.requester.ErrorCode
import com.selrolix.requester.HttpStackCreator
import com.selrolix.requester.Requester
import com.quaratia.xiaohuanle.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.lang.reflect.Method
import java.util.HashMap
import java.util.UUID
import javax.net.ssl.SSLSocketFactory
import kotlin.system.exitProcess
import com.google.gson.GsonBuilder
import app.dialog3.LaunchChecker
import app.chat.BoyMatchFloatHelper
import app.chat.JallaLixFloatManager
import app.chat.FloatMessageManager
import app.chat.SuperFateOverlay
import pa.task.TaskTipManager
import core.apkchannel.ChannelInfo
import app.promo.RedPacketRainManager
import app.cache.UserSession
import app.media.AntiFraud
import app.media.FamilyManager
import app.login2.AgreementOpener
import app.login2.AvatarHelper
import app.local.db.PushRefDao
import app.push.overlay.PaoDaoOverlayManager
import app.floatwindow.FloatLayoutManager
import core.oaid.OaidCallback
import core.oaid.OaidHelper
import core.oaid.OaidSdk
import app.call.T1v1CallManager
import app.floatview.T1v1FloatManager
import app.floatview.T1v1FloatPreviewManager
import pa.wallet.ExchangeDialog
import core.channel.ChannelResolver
import app.match.MatchManager
import app.core.AppStateManager
import app.core.HttpDnsResolver
import app.core.HttpStack
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.core.ImageLoader
import app.core.WebpUrlProcessor
import app.core.setApplication
import app.beauty.FaceBeautyHelper
import app.chat3.RongIMManager
import com.opensource.svgaplayer.SVGAParser
import core.crash.CrashHandler
import core.channelfile.ChannelReader
import core.metachannel.MetaChannel
import app.task.ui.RedPacketManager
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.tools.Util

class App : Application() {
    /**
     * Stays 0 until onCreate sets it to the wall-clock time in milliseconds.
     */
    private var launchTime: Long = 0
    /**
     * Starts as true, so the first started activity flips it to false and fires observers. Toasts
     * in the response listener are skipped while it is true.
     */
    private val appIsBackground: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Resolved once, on the first getChannel call. With no router channel outside debug, the base
     * is Build.BRAND. ChannelResolver then merges it, and the !! throws if it returns null.
     */
    private val appChannel: String by lazy {
        val apiHostRouter = ApiHostRouter.instance
        val oriChannel = apiHostRouter.channel ?: if (apiHostRouter.getIsDebug()) "debug" else (Build.BRAND ?: "default")
        val mergeChannel = ChannelResolver.resolve(this, oriChannel)!!
        val apkChannel = ChannelInfo.readApkChannel(this) ?: ""
        // The apk channel wins and the meta channel is read only when that is empty. A non-empty
        // suffix is appended after a colon: merged "sg" with suffix "x1" gives "sg:x1", and an
        // empty suffix leaves "sg".
        val realChannel = apkChannel.ifEmpty { MetaChannel.read(this) ?: "" }.let { if (it.isEmpty()) mergeChannel else "${mergeChannel}:${it}" }
        appChannelByTencent(realChannel)
    }


    /**
     * Only two exact package and channel pairs are remapped, to the value from ChannelReader.read.
     * An empty or null read falls back to the input, and every other combination returns the input
     * unchanged.
     */
    private fun appChannelByTencent(oriChannel: String): String {
        val packageName = packageName
        if (packageName == "com.example.appone" && oriChannel == "sg:wtcl_and_sg_yx_01") {
            val cc = ChannelReader.read(this)
            Util.logDebug("appChannelByTencent [main:sg:wtcl_and_sg_yx_01] use $cc")
            if (!cc.isNullOrEmpty()) return cc
            return oriChannel
        }
        if (packageName == "com.example.apptwo" && oriChannel == "sg:tcmb_and_sg_yx_01") {
            val cc = ChannelReader.read(this)
            Util.logDebug("appChannelByTencent [main:sg:tcmb_and_sg_yx_01] use $cc")
            if (!cc.isNullOrEmpty()) return cc
            return oriChannel
        }
        Util.logDebug("appChannelByTencent no change -> $oriChannel")
        return oriChannel
    }

    /**
     * Runs when message 200 fires. The logout-then-login pair reconnects IM only if a user id is
     * set at that moment, and returning true marks the message handled.
     */
    private val checkIMHandler = Handler(Looper.getMainLooper()) {
        if (Util.getSelfUserInfo().id != 0) {//仅在已登录时重连IM
            RongIMManager.onUserLoggedOut()
            RongIMManager.onUserLoggedIn()
        }
        true
    }

    /**
     * Removing any pending 200 first means repeated calls within 4 seconds restart one timer
     * rather than queueing several reconnects. If RongIMManager invokes the callback registered
     * here before the 4000 ms pass, the forced reconnect is cancelled.
     */
    private fun checkIM() {
        checkIMHandler.removeMessages(200)
        checkIMHandler.sendEmptyMessageDelayed(200, 1000 * 4)
        RongIMManager.setPendingCallback {
            checkIMHandler.removeMessages(200)
        }
    }

    /**
     * The first call stores a random UUID under "installId" and later calls return it. Only a
     * missing value triggers generation, so a stored empty string is returned as is.
     */
    private fun getInstallId(): String {
        val installId = Util.readStringPref("installId")
        if(installId==null) {
            val uuid = UUID.randomUUID().toString()
            Util.writePref("installId", uuid)
            return uuid
        }else
            return installId
    }

    /**
     * Run from ossConfigLoadSuccess with the config's enable flag. Global headers are computed
     * once here, so getChannel's lazy resolution and installId creation happen at the latest
     * during this call.
     */
    private fun initRequester(httpDnsEnable: Int) {
        val httpStackFactory = HttpStackFactory()
        val apiHostRouter = ApiHostRouter.instance
        // HTTP DNS is used only when environment is 0 and the flag is not -1. Environment 0 with
        // flag 1 gives HttpDnsResolver, and flag -1 gives null.
        val dns = if (apiHostRouter.environment != 0 || httpDnsEnable == -1) null else HttpDnsResolver.instance
        Requester.init(this, 8, httpStackFactory, dns)
        Requester.showLog(apiHostRouter.getIsDebug())
        Requester.setDataParser(JsonDataParser())
        Requester.enableGZIP(true)
        Requester.setCharset("utf-8")
        Requester.setTimeout(10 * 1000)
        Requester.setGlobalHeaders(hashMapOf<String, String>().apply {
            this["deviceType"] = "109"
            this["brand"] = Build.BRAND
            this["model"] = Build.MODEL
            this["osVersion"] = Build.VERSION.RELEASE
            this["version"] = AntiFraud.instance.getVersionCode().toString()
            this["p"] = packageName
            this["c"] = getChannel()
            this["installId"] = getInstallId()
        })
        // Runs before each request and fills in values that can change after init. oaid and imei
        // stay empty strings until requestOAID or requestIMEI set them.
        Requester.setOnPreRequestCallback { _, _, headers, _ ->
            headers["x-auth-token"] = UserSession.instance.getToken()
            headers["smId"] = AntiFraud.instance.getDeviceId()
            headers["pureMode"] = if (LaunchChecker.instance.isPureMode()) "1" else "0"
            headers["oaid"] = oaid
            headers["imei"] = imei
            headers["requestTime"] = System.currentTimeMillis().toString()
            // The "sg" header is the native encryptionMap result over five fields read back from
            // headers, with packageName or "" used when a field is absent. Its key ends with the
            // version code, so it changes between app versions.
            headers["sg"] = encryptionMap(
                hashMapOf<String, String>().apply {
                    this["p"] = headers["p"] ?: packageName
                    this["x-auth-token"] = headers["x-auth-token"] ?: ""
                    this["smId"] = headers["smId"] ?: ""
                    this["requestTime"] = headers["requestTime"] ?: ""
                    this["version"] = headers["version"] ?: ""
                }.apply {
                    for (key in keys.toList()) {
                        this[key]!!.let {
                        }
                    }
                }, "Il101IIlIOl1ll11IlII0IlO0_${AntiFraud.instance.getVersionCode()}"
            )
        }
        // Every response is logged first. The boolean returned comes from the branches below: the
        // transport-error branch and unmatched codes always yield true, and NO_ERROR yields
        // whatever its inner run produces.
        Requester.setOnResponseListener { response ->
            val log = StringBuilder().apply {
                this.append(with(FamilyManager) { response.describeRequest() })
                response.error?.let { error ->
                    val baos = ByteArrayOutputStream()
                    val outputStreamWriter = OutputStreamWriter(baos)
                    val printWriter = PrintWriter(outputStreamWriter)
                    error.printStackTrace(printWriter)
                    printWriter.flush()
                    this.append(String(baos.toByteArray()))
                    baos.close()
                    printWriter.close()
                    outputStreamWriter.close()
                }
            }.toString()
            FamilyManager.logRecord("appLogApi", log)
            when (response.requestErrorCode) {
                // Transport and parse failures on the three listed endpoints return silently.
                // Others show a toast only while the app is in the foreground.
                ErrorCode.REQUEST_FAILED, ErrorCode.PARSE_DATA_ERROR, ErrorCode.NO_RESPONSE_DATA -> {
                    if(response.url.contains("monitor/feedback/operation")) return@setOnResponseListener true
                    if(response.url.contains("feedback/paymentProcess")) return@setOnResponseListener true
                    if(response.url.contains("memberMission/getMemberMissionList")) return@setOnResponseListener true
                    if (appIsBackground.value != true)
                        Util.showToast("网络连接失败，请稍后再试~".apply {
                            Util.logDebug("网络连接失败: ${response.url}")
                        })
                }
                // Branches using return@run give that value. Branches that fall through (null or
                // 0, 4019, 4004, 4027, 4029, and 4005 outside cancelInviteOrder) reach the
                // trailing true.
                ErrorCode.NO_ERROR -> {
                    return@setOnResponseListener run {
                        when ((response.parsedData as? BaseResponseBean)?.code) {
                            null, 0 -> {}
                            // A non-empty server message is saved as "logoutTip" before logging
                            // out. The result of forceLogout becomes the listener's result.
                            4000, 4101, 4102 -> run {
                                (response.parsedData as? BaseResponseBean)?.apply {
                                    if (message.isNotEmpty()) {
                                        Util.writePref("logoutTip", message)
                                    }
                                }
                                return@run UserSession.instance.forceLogout()
                            }
                            // featuredVideo and call/match return true with no toast. Any other
                            // 500 shows the server message in the foreground and returns false.
                            500 -> {
                                if (response.url.contains("video/featuredVideo")) return@setOnResponseListener true
                                if (response.url.contains("call/match")) return@setOnResponseListener true
                                (response.parsedData as? BaseResponseBean)?.apply {
                                    if (message != null && appIsBackground.value != true) Util.showToast(message)
                                }
                                return@run false
                            }
                            5000 -> return@run true
                            4019 -> {
                                AgreementOpener.showAgreement(response.parsedData.message)
                            }
                            4023, 4024 -> return@run false
                            // cancelInviteOrder returns true at once. Call invites and
                            // destiny-match invites tag the entry with the current call source,
                            // such as "insufficientBalance1v1x" followed by it, or "null" when the
                            // live data is empty. The recharge screen opens 300 ms later on the
                            // main handler.
                            4005 -> {
                                if(response.url.contains("call/cancelInviteOrder")) return@run true
                                val entry = if(response.url.contains("call/invite") || response.url.contains("api/destinyMatch/sendMatchInviteV2" )) {
                                    "insufficientBalance1v1x${T1v1CallManager.callStatusLiveData.value?.callSource}"
                                }else {
                                    "insufficientBalance"
                                }
                                Util.getMainHandler().postDelayed({QuickRechargeActivity.launch(entry)}, 300)
                            }
                            4004 -> {
                                AvatarHelper.postMessage(response.parsedData.message)
                                UserSession.instance.forceLogout()
                            }
                            4027 -> {
                                Util.getMainHandler().postDelayed({ ExchangeDialog.showInsufficientBalanceDialog(response.url) }, 300)
                            }
                            // These codes return false and show no toast.
                            13009, 20006, 20007, 30005, 30006, 30007 -> return@run false
                            300001 -> return@run false
                            // This toast is shown whether or not the app is in the background.
                            4029->{
                                Util.showToast(Util.getStringRes(R.string.onlineInvisibleEnableToast))
                            }
                            20003 -> return@run true
                            // Returns false only for the lottery draw URL and true for every other
                            // URL.
                            40002 -> {
                                return@run !response.url.contains("game/rechargeLottery/draw")
                            }
                            else ->  return@run false.also {
                                (response.parsedData as? BaseResponseBean)
                                    ?.apply {
                                        if (message != null && appIsBackground.value != true) Util.showToast(
                                            message
                                        )
                                    }
                            }
                        }

                        true
                    }
                }
                else -> Unit
            }


            true
        }
        // Sets the initial routing. DefaultRoutingUpdater then reapplies it on each later config
        // emission.
        Requester.setDefaultRouting(HttpDnsResolver.instance.rewriteUrl(apiHostRouter.getApiBaseUrl()))
        //post api 动态配置
        OSSConfigLoader.config.observeForever(DefaultRoutingUpdater)
    }



    /**
     * Called once the first non-null config arrives. initRequester runs before the managers below
     * are registered, and the appIsBackground observer added at the end receives the current value
     * immediately, as observeForever does.
     */
    internal fun ossConfigLoadSuccess(result: OSSConfigLoader.HttpDNSConfig) {
        initRequester(result.enable)
        BoyMatchFloatHelper.instance.register()
        JallaLixFloatManager.registerLifecycle()
        FloatMessageManager.registerCallbacks()
        SuperFateOverlay.instance.register()
        MatchManager.registerLifecycle()
        FloatLayoutManager.registerLifecycleCallbacks()
        T1v1FloatManager.instance.initialize()
        T1v1FloatPreviewManager.instance.initialize()
        TaskTipManager.instance.registerLifecycleCallbacks()
        RedPacketRainManager.registerLifecycle()
        RedPacketManager.instance.register()
        PaoDaoOverlayManager.instance.attach()
        LaunchChecker.instance.checkLauncher()
        // Returning to the foreground starts the delayed IM check, but only for a logged-in user.
        appIsBackground.observeForever { isBackground ->
            if (!isBackground) {
                if (Util.getSelfUserInfo().id != 0) {
                    checkIM()
                }
                AppStateManager.onEnterForeground()
            } else {
                AppStateManager.onEnterBackground()
            }
        }
    }

    /**
     * Must run before initialize() or getInstance(), which dereference instance with !!.
     */
    override fun onCreate() {
        super.onCreate()
        launchTime = System.currentTimeMillis()
        instance = this
        setApplication(this)
        ImageLoader.setProcessor(WebpUrlProcessor)
    }

    /**
     * A singleton function object, so repeated observeForever calls pass the same observer. It
     * ignores the config it receives and rebuilds the URL from ApiHostRouter, acting only when
     * environment is 0.
     */
    object DefaultRoutingUpdater : (OSSConfigLoader.HttpDNSConfig?) -> Unit {
        override fun invoke(result: OSSConfigLoader.HttpDNSConfig?) {
            applyDefaultRouting(result)
        }

        fun applyDefaultRouting(result: OSSConfigLoader.HttpDNSConfig?) {
            val apiHostRouter = ApiHostRouter.instance
            if (apiHostRouter.environment == 0)
                Requester.setDefaultRouting(HttpDnsResolver.instance.rewriteUrl(apiHostRouter.getApiBaseUrl()))
        }

    }


    /**
     * Implemented natively and resolved from the "dt-utils" library loaded in the companion's init
     * block.
     */
    private external fun encryptionMap(params: HashMap<String, String>,
                                       key: String): String


    /**
     * Empty until set, and sent as the "oaid" header on every request.
     */
    private var oaid: String = ""
    fun getOAID(): String = oaid
    fun setOAID(oaid: String) {
        this.oaid = oaid
    }

    /**
     * Does nothing once a value exists or when logged out. On M and above it tries getImei for the
     * first active subscription's slot, then the no-argument getImei. A later success overwrites
     * an earlier one, and the stored value is the md5 of the raw result.
     */
    @SuppressLint("MissingPermission")
    fun requestIMEI() {
        if (imei.isNotEmpty()) return
        if (!UserSession.instance.isLoggedIn) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = ""
        }
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Util.runSafely {
                val slotId = getSystemService(SubscriptionManager::class.java).activeSubscriptionInfoList[0].simSlotIndex
                val m: Method = tm.javaClass.getMethod("getImei", Int::class.java)
                imei = Util.md5String(m.invoke(tm, slotId) as String)
            }
        }
        Util.runSafely {
            val m: Method = tm.javaClass.getMethod("getImei")
            imei = Util.md5String(m.invoke(tm) as String)
        }
        Log.d("App", "imei:$imei")
    }

    /**
     * Does nothing once an OAID exists or when logged out. Errors are ignored, and null or empty
     * results are dropped.
     */
    fun requestOAID() {
        if (oaid.isNotEmpty()) return
        if (!UserSession.instance.isLoggedIn) return
        OaidSdk.init(getInstance())
        OaidHelper.getOAID(Util.appContext, object : OaidCallback {
            override fun onOaidResult(result: String?) {
                if (result.isNullOrEmpty()) return
                // Keeps the first value, so a later callback cannot overwrite an OAID that is
                // already set.
                if (getOAID().isEmpty()) {
                    setOAID(result)
                }
            }

            override fun onOaidError(error: Exception?) {}
        })
    }

    private var imei = ""
    @JvmName("readAppChannel")
    private fun getAppChannel(): String = appChannel
    private fun getIMEI(): String = imei

    /**
     * Parses with Gson. Any failure is logged and rethrown as a RuntimeException carrying the raw
     * JSON and the target class.
     */
    class JsonDataParser : DataParser {
        val gson: Gson = GsonBuilder().create()
        override fun <T> parseData(json: String, clazz: Class<T>): T {
            return try {
                gson.fromJson(json, clazz)

            } catch (t: Throwable) {
                t.printStackTrace()
                Log.e("DataParser", "requester parse data error, data:$json, class:$clazz")
                throw RuntimeException("requester parse data error, data:$json, class:$clazz")
            }
        }
    }

    /**
     * Passes the SSL factory and DNS straight through. DNS is null when initRequester disabled
     * HTTP DNS.
     */
    class HttpStackFactory : HttpStackCreator {
        override fun create(sslSocketFactory: SSLSocketFactory, dns: DNS?): HttpStack {
            return HttpStack(sslSocketFactory, dns)
        }
    }

    /**
     * Only edges change the state: the first start sets false, and the last stop sets true.
     * Example: A starts (1, false), B starts (2), A stops (1, still false), B stops (0, true).
     */
    private fun registerActivityLifecycleCallback() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            private var startedCount = 0
            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (appIsBackground.value == true) {
                    appIsBackground.value = false
                }
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0 && appIsBackground.value == false) {
                    appIsBackground.value = true
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * Returns the mutable instance itself, so callers can both observe it and set it.
     */
    fun getAppIsBackground(): MutableLiveData<Boolean> = appIsBackground
    fun getChannel(): String = getAppChannel()
    fun getLaunchTime(): Long = launchTime

    /**
     * The native library loads when the companion initialises, which must happen before
     * encryptionMap is called.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: App? = null
        private var hasInitialized = false
        init {
            System.loadLibrary("dt-utils")
        }

        fun getInstance(): App {
            return instance!!
        }

        /**
         * A one-shot guard, so calls after the first return immediately. The config observer is
         * attached before fetchConfig starts loading.
         */
        fun initialize() {
            if (hasInitialized) return
            hasInitialized = true
            Util.logDebug("App initialize")
            val app = getInstance()
            OSSConfigLoader.config.observeForever(OssConfigCallback(app))
            OSSConfigLoader.fetchConfig(5)
            if(ApiHostRouter.getIsDebug()) Log.d("App", "channel:${app.getChannel()}")
            // On any uncaught exception it relaunches LauncherActivity in a new task, finishes
            // every tracked activity, and then kills the process.
            Thread.setDefaultUncaughtExceptionHandler { _, e ->
                app.startActivity(Intent(app, LauncherActivity::class.java).apply {
                    this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this.addCategory(Intent.CATEGORY_LAUNCHER)
                })
                e.printStackTrace()
                ActivityStack.getInstance().finishAll()
                Log.d("App", "crash................")
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
            CrashHandler.instance.install(app)
            // An HTTP response cache of 128 × 1024 × 1024 = 134,217,728 bytes, stored under
            // cacheDir/svga.
            HttpResponseCache.install(File(app.cacheDir, "svga"), 128 * 1024 * 1024L)
            SVGAParser.shareParser().init(app)
            FamilyManager.clearDirtyLogsAsync()
            PushRefDao(app).deleteExpired()
            FaceBeautyHelper.instance.init(app)
            app.registerActivityLifecycleCallback()
        }

        /**
         * Null values are ignored and the observer stays registered. The first non-null value
         * removes it before calling ossConfigLoadSuccess, so each instance triggers setup at most
         * once.
         */
        class OssConfigCallback(private val app: App) : Observer<OSSConfigLoader.HttpDNSConfig?> {
            override fun onChanged(result: OSSConfigLoader.HttpDNSConfig?) {
                if (result != null) {
                    OSSConfigLoader.config.removeObserver(this)
                    app.ossConfigLoadSuccess(result)
                }
            }

        }
    }

}
