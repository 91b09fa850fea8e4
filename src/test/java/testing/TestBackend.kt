/*
 * Test helpers that start BackendServer and point the app at it. start sets the environment
 * preference and the HTTP proxy, runs App.initialize, and hooks Volley's request queue so the
 * helper knows which requests are still out. idleUntil and runUntil are the waits every test uses:
 * they pump the main looper on a wall-clock deadline. login signs a phone number in through the
 * same API calls as the login screen and saves the session. start must run before login and before
 * any screen that calls the API.
 */
package testing

import android.content.pm.ApplicationInfo
import android.os.Looper
import app.api.RequestHolder
import app.api.empty
import app.cache.UserManager
import app.cache.UserSession
import app.core.ApiHostRouter
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.selrolix.requester.Requester
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.tools.Util

/**
 * Test helper: the backend stand-in on this machine with the app pointed at it through its environment
 * setting (as the README's start command does) and the JVM's HTTP proxy pointed at it for the uploaded
 * files, and waits that run the main looper.
 */
object TestBackend {

    /** The requests the app has sent in this test whose answer it has not yet handled. */
    private val unanswered: MutableSet<Request<*>> = ConcurrentHashMap.newKeySet()
    /**
     * The queue already hooked; the app's queue lives for the whole process, so the listener is
     * added only once.
     */
    private var followed: RequestQueue? = null

    /** Starts the stand-in server, points the app at it and runs App.initialize as the launcher does. */
    fun start(): BackendServer {
        val server = BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        // A debuggable process reads its environment setting; -4 is the host given in "environment_ip".
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // The stored host is the server's base URL, read back because environment is set to -4.
        Util.writePref("environment_ip", server.baseUrl, "environment_ip")
        ApiHostRouter.environment = -4
        // The uploaded files' URLs name the upload host, which only the stand-in answers: it is the JVM's HTTP proxy
        // (the default http.nonProxyHosts keeps 127.* and localhost, so the API calls still go to it directly).
        val address = java.net.URI(server.baseUrl)
        // Setting the proxy host and port sends plain HTTP to other hosts through the test server.
        System.setProperty("http.proxyHost", address.host)
        System.setProperty("http.proxyPort", address.port.toString())
        App.initialize()
        // App.initialize installs a handler that ends the process on any uncaught exception.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Waits for the config; the result is ignored, and the queue read below comes after.
        idleUntil { zyx.unico.sdk.basic.OSSConfigLoader.config.value != null }
        // The config makes the app's request queue, once a process.
        val queue = Requester::class.java.getDeclaredField("queue").apply { isAccessible = true }.get(Requester) as RequestQueue
        // A later test in the same process gets the same queue back, so it is not hooked a second
        // time.
        if (queue !== followed) {
            followed = queue
            // The set gains a request when it is queued and loses it when it finishes, so it holds
            // exactly the requests still out.
            queue.addRequestEventListener { request, event ->
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) unanswered += request
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) unanswered -= request
            }
        }
        // Cleared for each test, so requests left over from an earlier test do not count against
        // this one.
        unanswered.clear()
        // App sets the routing once per process; a later test in the same process has a server on another port.
        com.selrolix.requester.Requester.setDefaultRouting(ApiHostRouter.instance.getApiBaseUrl())
        return server
    }

    /**
     * Whether the app has handled the answer to every request it sent (Volley finishes a request on the main looper
     * after its callback ran): one still out when a test stops the server fails later, in the next test of the process.
     */
    fun answered(): Boolean = unanswered.isEmpty()

    /** Runs the main looper until [done] holds or [timeoutMs] pass; returns whether it held. */
    fun idleUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time: each turn runs every due main-looper task, then tests
        // [done], then sleeps 20 ms so network threads can post their answers. With the default 30
        // s that is at most about 1500 turns.
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * As [idleUntil], with the main looper's clock running 100 ms forward on each turn, as time passes on a phone:
     * the app's own timers fire, its heartbeat loop among them, whose next beat brings what a cancelled one would have.
     */
    fun runUntil(done: () -> Boolean): Boolean =
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Logs [phone] in through the API object as the login screen does (SMS code, loginByPhone) and saves the
     * session and the self info as UserSession does; the gender is set on the server as the profile steps would.
     */
    fun login(server: BackendServer, phone: String, gender: Int = 1): SelfUserInfo {
        empty().sendRegisterCode(phone, "86", 2, RequestHolder<Any?>())
        // The server keeps the code it "sent", and the login below reads it from there.
        check(idleUntil { server.smsCode(phone) != null })
        var login: LoginDataBean? = null
        empty().loginByPhone(phone, server.smsCode(phone), 0, object : RequestHolder<LoginDataBean>() {
            override fun onSuccess(t: LoginDataBean) {
                login = t
            }
        })
        check(idleUntil { login != null })
        // Set directly on the server's record after login, so the self info fetched next already
        // carries it.
        server.userByPhone(phone)!!.gender = gender
        UserSession.saveLoginInfo(login!!)
        var self: SelfUserInfo? = null
        // requestUserInfo answers through the callback; only the info argument is kept.
        UserSession.requestUserInfo(empty(), login!!.id) { _, info -> self = info }
        check(idleUntil { self != null })
        UserManager.saveUserInfo(self)
        return self!!
    }
}
