/*
 * Runs the login screens under Robolectric against a test backend and checks both what the screens
 * show and what the server recorded. nextScreen catches each screen start: it waits until the
 * shadow application reports one, returns its class name and keeps its intent in opened. The test
 * then builds that screen with open(cls, opened!!), so nextScreen must come before each such open.
 * One server is shared by all tests through the companion's started field, so each test uses its
 * own phone numbers. tearDown puts back the one-tap answer that the first test changes.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.cache.UserSession
import app.login.ThirdPartyTempStore
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.quaratia.xiaohuanle.R
import com.quaratia.xiaohuanle.wxapi.WXEntryActivity
import com.tencent.tauth.Tencent
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputGenderActivity
import zyx.unico.sdk.main.personal.account.login.edit.LoginInputInfoActivity
import zyx.unico.sdk.tools.Util

/**
 * J02: login by phone and SMS code from the login screen, the new user's profile steps, and the branches they rest on
 * (the agreement, the third-party sign-ins that answer as cancelled, a nickname already taken).
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /**
     * Set in setUp from the companion's shared server; this class never stops it, so users made by
     * one test remain for the next.
     */
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // One server for the class: App initialises once per process and keeps the routing it was first given.
        server = started ?: TestBackend.start().also { started = it }
    }

    @After
    fun tearDown() {
        // ONE_TAP_CANCELLED holds the answer the helper had when this class was loaded, before any
        // test changed it, so the next test starts from a one-tap sign-in that answers as
        // cancelled.
        PhoneNumberAuthHelper.answerJson = ONE_TAP_CANCELLED
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T = Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * nextStartedActivity removes the start it returns, so each call sees a newer start; if none
     * comes before idleUntil gives up, both the result and opened are null.
     */
    private fun nextScreen(): String? {
        var next: Intent? = null
        TestBackend.idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        return next?.component?.className.also { opened = next }
    }

    /**
     * Intent of the last screen nextScreen saw, kept so that screen can be built with the extras
     * its caller put in.
     */
    private var opened: Intent? = null

    /** A tap a moment after the last one (the screens ignore quick repeated taps). */
    private fun tap(screen: Activity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // performClick is true only when the view has a click listener, so this also fails on a
        // view that does not take taps.
        assertTrue(screen.findViewById<View>(id).performClick())
    }

    private fun type(screen: Activity, id: Int, text: String?) = screen.findViewById<EditText>(id).setText(text)

    /** The login screen as the program opens it; the user agrees to the policy dialog it shows first. */
    private fun loginTypes(): LoginTypesActivity = open(LoginTypesActivity::class.java).also {
        // Relies on the policy dialog being the latest dialog shown while the screen was set up.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
    }

    @Test
    fun aNewUserLogsInByPhoneCodeGivesTheGenderAndReachesHome() {
        // One-tap sign-in gets no number here (no mobile data: 600008), so the app opens the SMS login.
        PhoneNumberAuthHelper.answerJson = "{\"code\":\"600008\",\"msg\":\"no mobile data\"}"
        // With the 600008 answer set above, the tap falls through one-tap sign-in to the SMS
        // screen.
        tap(loginTypes(), R.id.typePhone)
        assertEquals(LoginRegisterPhoneActivity::class.java.name, nextScreen())
        val sms = open(LoginRegisterPhoneActivity::class.java, opened!!)
        // The number is typed with spaces, but the code is looked up below under the digits alone,
        // so the screen sends the number without them.
        type(sms, R.id.etPhone, "138 0000 0021")
        sms.findViewById<View>(R.id.checkbox).performClick()
        // The first confirm asks the server for a code; the code field shows only after that
        // answer, which the next step waits for.
        tap(sms, R.id.confirm)
        assertTrue(TestBackend.idleUntil { sms.findViewById<View>(R.id.etCode).visibility == View.VISIBLE })
        type(sms, R.id.etCode, server.smsCode("13800000021"))
        tap(sms, R.id.confirm)

        assertEquals(LoginInputGenderActivity::class.java.name, nextScreen())
        val user = server.userByPhone("13800000021")!!
        // requestHeaders is keyed by endpoint name; the member-detail request after login must
        // carry the token the session now holds.
        assertEquals(UserSession.getToken(), server.requestHeaders.getValue("getMemberDetail2")["x-auth-token"])
        val gender = open(LoginInputGenderActivity::class.java, opened!!)
        tap(gender, R.id.layGenderMale)
        tap(gender, R.id.confirm)
        assertEquals(IndexActivity::class.java.name, nextScreen())
        // The male choice is stored as 1 both on the server and in the app's own user info.
        assertEquals(1, user.gender)
        assertEquals(user.id, Util.getSelfUserInfo().id)
        assertEquals(1, Util.getSelfUserInfo().gender)
    }

    @Test
    fun aCodeTypedAfterTheCountdownRanOutStillLogsIn() {
        // Opened directly, so there is no policy dialog and no one-tap attempt.
        val sms = open(LoginRegisterPhoneActivity::class.java)
        type(sms, R.id.etPhone, "138 0000 0025")
        sms.findViewById<View>(R.id.checkbox).performClick()
        tap(sms, R.id.confirm)
        assertTrue(TestBackend.idleUntil { sms.findViewById<View>(R.id.etCode).visibility == View.VISIBLE })
        // The user types the code only after the 60 s resend countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        type(sms, R.id.etCode, server.smsCode("13800000025"))
        // A user can only tap the button once it is enabled.
        assertTrue(sms.findViewById<View>(R.id.confirm).isEnabled)
        tap(sms, R.id.confirm)

        // Reaching the gender step shows the code stayed valid after the 61 s wait.
        assertEquals(LoginInputGenderActivity::class.java.name, nextScreen())
    }

    @Test
    fun withoutTheAgreementTickedNoCodeIsAsked() {
        val sms = open(LoginRegisterPhoneActivity::class.java)
        type(sms, R.id.etPhone, "138 0000 0022")
        tap(sms, R.id.confirm)
        // The condition is never true, so this idles for the whole 1_000 limit, giving any request
        // time to reach the server before the checks.
        TestBackend.idleUntil(1_000) { false }
        assertNull(server.smsCode("13800000022"))
        assertEquals(app.getString(R.string.login_agree_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun oneTapWeChatAndQqAnswerAsCancelledAndLeaveNoSession() {
        val types = loginTypes()
        tap(types, R.id.typePhone)
        TestBackend.idleUntil(1_000) { false }
        assertEquals(app.getString(R.string.onekey_login_cancelled), ShadowToast.getTextOfLatestToast())

        // Registers both clients' packages with the shadow package manager so the screen sees them
        // installed before their buttons are tapped.
        listOf("com.tencent.mm", "com.tencent.mobileqq").forEach { shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = it; applicationInfo = ApplicationInfo().apply { packageName = it } }) }
        tap(types, R.id.typeWechat)
        // WeChat answers through the app's entry screen; the app sends on what it got, the server refuses it.
        assertEquals(WXEntryActivity::class.java.name, nextScreen())
        open(WXEntryActivity::class.java, opened!!)
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.login_failed_try_again) })
        tap(types, R.id.typeQQ)
        // QQ's answer comes back as the login screen's activity result.
        types.supportFragmentManager.findFragmentById(R.id.loginFrame)!!.onActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_CANCELED, null)
        TestBackend.idleUntil(1_000) { false }

        // An empty token, a user id of 0 and no further screen start (nextScreen already took the
        // WeChat one) show that none of the three sign-ins logged in.
        assertEquals("", UserSession.getToken())
        assertEquals(0, Util.getSelfUserInfo().id)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aTakenNicknameIsAnsweredWithAFreeOneThatTheProfileStepSubmits() {
        TestBackend.login(server, "13800000023")
        server.userByPhone("13800000023")!!.nickName = "小明"
        // The second login is the account the profile step submits for, as the checks on
        // server.user(self.id) show.
        val self = TestBackend.login(server, "13800000024")
        // The avatar a third-party sign-in left, as AvatarHelper stores it after the upload.
        ThirdPartyTempStore.saveThirdPartyInfo("http://bucket.example/a.jpg", "", 0)
        val intent = Intent(app, LoginInputInfoActivity::class.java).putExtra("refer", "test")
            .putExtra("loginInfo", LoginDataBean(id = self.id, remindBindPhone = 0))
        val profile = open(LoginInputInfoActivity::class.java, intent)
        type(profile, R.id.nickname, "小明")
        tap(profile, R.id.layGenderMale)
        // The first confirm sends the taken name; the server answers with a free one, which the
        // screen puts in the field for the second confirm.
        tap(profile, R.id.confirm)
        val nickname = profile.findViewById<EditText>(R.id.nickname)
        assertTrue(TestBackend.idleUntil { nickname.text.toString() != "小明" })
        tap(profile, R.id.confirm)

        assertEquals(IndexActivity::class.java.name, nextScreen())
        val user = server.user(self.id)!!
        assertEquals(nickname.text.toString(), user.nickName)
        assertTrue(user.nickName.startsWith("小明"))
        assertEquals("http://bucket.example/a.jpg", user.profilePicture)
        assertNotNull(server.birthdays[self.id])
    }

    companion object {
        private var started: BackendServer? = null
        private val ONE_TAP_CANCELLED = PhoneNumberAuthHelper.answerJson
    }
}
