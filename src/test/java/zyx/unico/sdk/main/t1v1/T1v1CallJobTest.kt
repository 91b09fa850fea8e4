package zyx.unico.sdk.main.t1v1

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.empty
import app.badge.ResponseAdapter
import app.cache.HeartbeatManager
import app.cache.UserSession
import app.call.T1v1CallManager
import app.core.ActivityStack
import app.dialog3.LaunchChecker
import app.media.AppConfig
import com.quaratia.xiaohuanle.R
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.basic.AppBackgroundDaemonService
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.settings.main.UserProtocolActivity
import zyx.unico.sdk.main.t1v1.panel.T1v1RechargeRemindDialogFragment
import zyx.unico.sdk.main.wallet.QuickRechargeActivity

/**
 * J11: a 1v1 call from the launcher the screens use, over the backend, the heartbeat and the RTC stand-in. A wait on
 * what a heartbeat brings lets the phone's clock run, so the app's own heartbeat loop beats as it would on a phone.
 */
@RunWith(RobolectricTestRunner::class)
class T1v1CallJobTest {
    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestBackend.start()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        T1v1CallManager.registerListeners()
    }

    @After
    fun tearDown() {
        // The call manager outlives the test: a call a failed case left open would stop the next one's invite.
        if (T1v1CallManager.hasCallStatus()) T1v1CallManager.cancelCall()
        TestBackend.idleUntil(5_000) { T1v1CallManager.callStatusLiveData.value == null }
        // Screens left open would stay on the app's activity stack for the next test of this process.
        ActivityStack.getInstance().finishAll()
        server.stop()
    }

    /** A click as a user makes it, after the click debounce of the screens has passed. */
    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun invite(girlId: Int): Int? {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var code: Int? = null
        // A call request within a second of the previous one is dropped as a double tap (ClickThrottle reads the wall clock).
        Thread.sleep(1000)
        T1v1Activity.startOutgoingInvite(host, girlId, 2, 0) { code = it }
        TestBackend.idleUntil { code != null }
        return code
    }

    @Test
    fun aBoyCallsAGirlSheAcceptsTheCallConnectsAndHangingUpEndsAndChargesIt() {
        val girl = TestBackend.login(server, "13900000002", 2)
        val girlToken = UserSession.getToken()
        val boy = TestBackend.login(server, "13900000001", 1)
        server.credit(boy.id, 500)

        assertEquals(0, invite(girl.id))
        val call = server.calls.single()
        assertEquals(listOf(boy.id, girl.id, 1), listOf(call.callerId, call.calleeId, call.status))
        assertEquals(AppBackgroundDaemonService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(T1v1Activity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(T1v1Activity::class.java, intent).setup().get()

        server.post("acceptInvite", girlToken)
        HeartbeatManager.sendHeartbeat()
        assertTrue(TestBackend.runUntil { T1v1CallManager.callStatusLiveData.value?.callStatus == 3 })
        assertEquals(3, call.status)

        val content = screen.supportFragmentManager.findFragmentById(R.id.frame)!!
        lateinit var close: View
        assertTrue(TestBackend.idleUntil {
            content.childFragmentManager.findFragmentById(R.id.panel)?.view?.findViewById<View>(R.id.close)?.also { close = it } != null
        })
        click(close)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        assertTrue(TestBackend.runUntil { call.status == 0 && T1v1CallManager.callStatusLiveData.value == null })
        assertEquals(7, call.closeReason)
        assertEquals(450L, server.user(boy.id)!!.balance)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aVoiceCallTakenOnTheGirlsOwnScreenConnectsAndHangsUp() {
        val (_, boyToken, intent) = inviteReachesHerOnHerHeartbeat(1)
        val screen = Robolectric.buildActivity(T1v1Activity::class.java, intent).setup().get()
        val content = screen.supportFragmentManager.findFragmentById(R.id.frame)!!
        click(content.childFragmentManager.findFragmentById(R.id.preparing)!!.requireView().findViewById(R.id.accept))
        val call = server.calls.single()
        assertTrue(TestBackend.idleUntil { call.status == 2 })
        server.post("startCall", boyToken)
        HeartbeatManager.sendHeartbeat()
        assertTrue(TestBackend.runUntil { T1v1CallManager.callStatusLiveData.value?.callStatus == 3 })

        lateinit var close: View
        assertTrue(TestBackend.idleUntil {
            content.childFragmentManager.findFragmentById(R.id.panel)?.view?.findViewById<View>(R.id.close)?.also { close = it } != null
        })
        // She closes her mic from the call's menu (its second entry in a voice call); the menu opens again on what she set.
        click(content.childFragmentManager.findFragmentById(R.id.panel)!!.requireView().findViewById(R.id.more))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fun2).performClick()
        assertEquals(listOf(1, 0), listOf(T1v1CallManager.speakerOn, T1v1CallManager.callConnectedFlag))
        click(close)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        assertTrue(TestBackend.runUntil { call.status == 0 && T1v1CallManager.callStatusLiveData.value == null })
        assertEquals(7, call.closeReason)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theChatsCallMenuOffersVoiceAndVideoWithTheirPrices() {
        val girl = TestBackend.login(server, "13900000002", 2)
        TestBackend.login(server, "13900000001", 1)
        // A start with his session saved asks for the start config with it.
        LaunchChecker.checkLauncher()
        assertTrue(TestBackend.idleUntil { AppConfig.instance.isCallVoiceEnabled })
        ConversationActivity.startConversation(app, girl.id, "")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        lateinit var call: View
        assertTrue(TestBackend.idleUntil { chat.findViewById<View>(R.id.layVVCall)?.also { call = it } != null })
        click(call)
        val items = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(items.toString(), items.any { it.startsWith("视频通话（50") } && items.any { it.startsWith("语音通话（30") })
    }

    @Test
    fun aPayerIsWarnedInTheCallWhenLessThanAMinuteIsLeft() {
        val girl = TestBackend.login(server, "13900000002", 2)
        val girlToken = UserSession.getToken()
        val boy = TestBackend.login(server, "13900000001", 1)
        server.credit(boy.id, 150)
        assertEquals(0, invite(girl.id))
        val screen = Robolectric.buildActivity(T1v1Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        server.post("acceptInvite", girlToken)
        HeartbeatManager.sendHeartbeat()
        assertTrue(TestBackend.runUntil { T1v1CallManager.callStatusLiveData.value?.callStatus == 3 })
        assertEquals(0, T1v1CallManager.callStatusLiveData.value!!.balanceStatus)
        // Three minutes paid for; a gift in the call leaves one, and the next heartbeat brings the warning.
        var sent = false
        empty().sendGiftWithReferApi(girl.id, 3, 1, 1, 0, null, object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) { sent = true }
        })
        assertTrue(TestBackend.idleUntil { sent })
        HeartbeatManager.sendHeartbeat()
        assertTrue(TestBackend.runUntil { screen.supportFragmentManager.fragments.any { it is T1v1RechargeRemindDialogFragment } })
        assertEquals(1, T1v1CallManager.deductionStatusRelay.value!!.balanceStatus)
        server.post("closeCall", girlToken)
        HeartbeatManager.sendHeartbeat()
        assertTrue(TestBackend.runUntil { T1v1CallManager.callStatusLiveData.value == null })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCallWithoutAMinuteOfBalanceIsRefusedAndOffersQuickRecharge() {
        val girl = TestBackend.login(server, "13900000002", 2)
        TestBackend.login(server, "13900000001", 1)

        assertEquals(4005, invite(girl.id))
        assertTrue(server.calls.isEmpty())
        assertNull(T1v1CallManager.callStatusLiveData.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(QuickRechargeActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aGirlWhoBlockedTheBoyCannotBeCalledByHim() {
        val boy = TestBackend.login(server, "13900000001", 1)
        val girl = TestBackend.login(server, "13900000002", 2)
        ResponseAdapter().block(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), "boy", boy.id.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm).performClick()
        assertTrue(TestBackend.idleUntil { server.blacklists[girl.id]?.contains(boy.id) == true })
        TestBackend.login(server, "13900000001", 1)
        server.credit(boy.id, 500)

        assertEquals(13001, invite(girl.id))
        assertTrue(server.calls.isEmpty())
        assertNull(T1v1CallManager.callStatusLiveData.value)
    }

    @Test
    fun theInviteReachesTheGirlOnHerHeartbeatAndRefusingEndsTheCall() {
        val (boy, _, intent) = inviteReachesHerOnHerHeartbeat(2)
        assertEquals(T1v1Activity::class.java.name, intent.component?.className)
        assertEquals(listOf(2, boy.id), listOf(intent.getIntExtra("selfSender", -1), intent.getIntExtra("userId", -1)))
        val screen = Robolectric.buildActivity(T1v1Activity::class.java, intent).setup().get()

        val content = screen.supportFragmentManager.findFragmentById(R.id.frame)!!
        click(content.childFragmentManager.findFragmentById(R.id.preparing)!!.requireView().findViewById(R.id.close))
        val call = server.calls.single()
        // A beat answered before the refusal but handled after it brings the invite back and the app opens her call
        // screen again; a phone opens it, and the next beat, finding no call, clears it.
        assertTrue(TestBackend.runUntil {
            shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == T1v1Activity::class.java.name }
                ?.let { Robolectric.buildActivity(T1v1Activity::class.java, it).setup() }
            call.status == 0 && T1v1CallManager.callStatusLiveData.value == null
        })
        assertEquals(2, call.closeReason)
    }

    /** The boy (500 coins) invites the girl, who is on a screen of her app; her heartbeat brings the invite: his token and her call screen's intent. */
    private fun inviteReachesHerOnHerHeartbeat(callType: Int): Triple<SelfUserInfo, String, Intent> {
        val boy = TestBackend.login(server, "13900000001", 1)
        val boyToken = UserSession.getToken()
        server.credit(boy.id, 500)
        val girl = TestBackend.login(server, "13900000002", 2)
        Robolectric.buildActivity(UserProtocolActivity::class.java).setup()

        server.post("inviteCall", boyToken, "memberId=${girl.id}&callType=$callType&source=0")
        HeartbeatManager.sendHeartbeat()
        assertTrue(TestBackend.runUntil { T1v1CallManager.callStatusLiveData.value?.callStatus == 1 })
        return Triple(boy, boyToken, shadowOf(app).nextStartedActivity)
    }
}

/** What the other side's phone sends to this server, with its own session. */
internal fun BackendServer.post(path: String, token: String, form: String = "") {
    val c = URL(baseUrl + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("x-auth-token", token)
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    c.outputStream.use { it.write(form.toByteArray()) }
    c.inputStream.use { it.readBytes() }
}
