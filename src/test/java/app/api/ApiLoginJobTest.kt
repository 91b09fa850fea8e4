/*
 * Each API call is driven through RequestHolder callbacks, and the looper is idled until the call
 * answers. The tests then check the stored token, the request headers and the sg signature, which
 * the test recomputes with HMAC-SHA256. The server is kept in the companion object and reused by
 * every test, so users and recorded headers from one test remain visible to the next; each test
 * therefore uses its own phone number.
 */
package app.api

import androidx.fragment.app.FragmentActivity
import app.cache.UserSession
import app.media.AntiFraud
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.tools.Util

/**
 * The API object as a screen calls it, against the backend stand-in: a phone-code login, the token the app keeps,
 * the signed request that reads the same user back; and the refusals it rests on.
 */
@RunWith(RobolectricTestRunner::class)
class ApiLoginJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // One server for the class: App initialises once per process and keeps the routing it was first given.
        server = started ?: TestBackend.start().also { started = it }
    }

    /** Runs one endpoint call and waits for its holder's answer: the payload (read as T) or the failure. */
    private inline fun <reified T> answer(send: (RequestHolder<T>) -> Unit): Any? {
        // result holds either the payload or the Throwable, hence Any?. Callers cast to what they
        // expect, so a failure where a payload was expected surfaces as a ClassCastException.
        var result: Any? = null
        var done = false
        send(object : RequestHolder<T>() {
            override fun onSuccess(t: T) {
                result = t; done = true
            }

            override fun onFailure(e: Throwable) {
                result = e; done = true
            }
        })
        // assertTrue fails when idleUntil returns false, that is, when neither callback set done.
        assertTrue(TestBackend.idleUntil { done })
        return result
    }

    @Test
    fun phoneCodeLoginKeepsTheTokenAndTheNextSignedRequestReadsThatUserBack() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Sending the code first makes the server hold one for this phone, and smsCode then reads
        // it back.
        answer<Any?> { fromActivity(screen).sendRegisterCode("13800000001", "86", 2, it) }
        val login = answer<LoginDataBean> { fromActivity(screen).loginByPhone("13800000001", server.smsCode("13800000001"), 0, it) } as LoginDataBean
        UserSession.saveLoginInfo(login)
        assertEquals(login.token, Util.readStringPref("token", "userInfo"))

        val self = answer<SelfUserInfo> { fromActivity(screen).requestSelfInfo(it) } as SelfUserInfo
        assertEquals(server.userByPhone("13800000001")!!.id, self.id)
        val sent = server.requestHeaders.getValue("requestSelfInfo")
        assertEquals(login.token, sent["x-auth-token"])
        // The signature: HMAC-SHA256 of the sorted "name=value" pairs under the key that carries the version code.
        val signed = listOf("p", "requestTime", "smId", "version", "x-auth-token").joinToString("&") { "$it=${sent[it.lowercase()].orEmpty()}" }
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec("Il101IIlIOl1ll11IlII0IlO0_${AntiFraud.getVersionCode()}".toByteArray(), "HmacSHA256"))
        // Each byte becomes two lower-case hex digits, giving a 64-character string that is
        // compared with the sg header.
        assertEquals(mac.doFinal(signed.toByteArray()).joinToString("") { "%02x".format(it) }, sent["sg"])
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersCode() {
        answer<Any?> { empty().sendRegisterCode("13800000002", "86", 2, it) }
        // This picks whichever of two fixed codes differs from the real one, so the login is
        // always wrong.
        val wrong = if (server.smsCode("13800000002") == "111111") "222222" else "111111"
        val failure = answer<LoginDataBean> { empty().loginByPhone("13800000002", wrong, 0, it) }
        assertEquals(20002, (failure as ServerException).code)
        assertEquals(null, server.userByPhone("13800000002"))
    }

    @Test
    fun aRequestWithoutATokenIsRefused() {
        // Clearing the session first ensures that no token saved by an earlier test in this class
        // is sent.
        UserSession.clearLoginState()
        val failure = answer<SelfUserInfo> { empty().requestSelfInfo(it) }
        assertEquals(4000, (failure as ServerException).code)
        assertEquals("", server.requestHeaders.getValue("requestSelfInfo")["x-auth-token"].orEmpty())
    }

    companion object {
        /**
         * The server lives here because JUnit creates a new test instance for every test method.
         */
        private var started: BackendServer? = null
    }
}
