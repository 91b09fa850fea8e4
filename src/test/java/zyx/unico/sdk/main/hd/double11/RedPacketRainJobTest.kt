package zyx.unico.sdk.main.hd.double11

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.empty
import app.chat3.RongIMManager
import app.promo.RedPacketRainManager
import com.quaratia.xiaohuanle.R
import io.rong.imlib.RongIMClient
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.bean.hd.double11.RedPacketInfo
import zyx.unico.sdk.bean.hd.double11.RedPacketRainInfo
import zyx.unico.sdk.widgets.AppToolbar
import zyx.unico.sdk.widgets.PacketRainView

/** J25: a rain the backend starts falls over the screen; the packets tapped are credited and the event page lists the win. */
// The rain is drawn by a layer that App attaches to the activities of its first test (App.initialize runs once per JVM).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class RedPacketRainJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** What the dialog shown over [host] once a rain has ended and its packets are opened says (null while none shows). */
    private fun opened(host: FragmentActivity): String? =
        host.supportFragmentManager.fragments.filterIsInstance<RedPacketOpenDialogFragment>().lastOrNull()?.view?.findViewById<TextView>(R.id.giftDesc)?.text?.toString()

    /** Moves the clock on in small steps, as time passes, until [done] holds. */
    private fun playUntil(done: () -> Boolean): Boolean {
        repeat(800) { if (done()) return true; idleFor(50); Thread.sleep(5) }
        return false
    }

    @Test
    fun aRainTheBackendStartsFallsOverTheScreenAndTheTappedPacketsAreCredited() {
        val me = TestBackend.login(server, "13800002501", 1)
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == me.id.toString() })
        // The rain falls over the screen the user is on (here the event page); the server announces it over IM. Its
        // animation frames follow the clock, which the test moves on.
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(Double11Activity::class.java).setup().get()
        server.startRedPacketRain()
        assertTrue(TestBackend.idleUntil { RedPacketRainManager.isRainShowing })
        val rain = views(host.window.decorView).filterIsInstance<PacketRainView>().single()
        // After the countdown the rain begins (its counter shows 0); a few seconds on, the user taps all over the screen.
        assertTrue(playUntil { rain.findViewById<TextView>(R.id.packetCount).text == "0个" })
        // It rains over the whole screen, not a strip at its top.
        assertEquals(host.window.decorView.height, rain.height)
        idleFor(3_000)
        for (x in 0 until rain.width step 30) for (y in 0 until rain.height step 30) {
            val at = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { host.dispatchTouchEvent(MotionEvent.obtain(at, at, it, x.toFloat(), y.toFloat(), 0)) }
        }
        val tapped = rain.findViewById<TextView>(R.id.packetCount).text.toString()
        // The rest of the rain; at its end the packets tapped are opened, and the dialog tells what they held.
        assertTrue(playUntil { server.redPacketWins.isNotEmpty() })
        TestBackend.idleUntil(1_000) { false }
        assertTrue(playUntil { opened(host) != null })
        val won = server.redPacketWins.single().amount
        assertTrue(won > 0)
        assertEquals("${won}个", tapped)
        assertEquals("恭喜抢到${won}金币", opened(host))
        assertEquals(won, server.user(me.id)!!.balance)

        // A second rain ended without taps opens nothing and says so.
        host.supportFragmentManager.fragments.filterIsInstance<RedPacketOpenDialogFragment>().single().requireView().findViewById<View>(R.id.acceptButton).performClick()
        server.startRedPacketRain()
        assertTrue(TestBackend.idleUntil { opened(host) == null && RedPacketRainManager.isRainShowing })
        assertTrue(playUntil { opened(host) != null })
        assertEquals("很遗憾，未抢到红包", opened(host))
        assertEquals(1, server.redPacketWins.size)
    }

    @Test
    fun packetsOpenedAtTheEndOfARainAreCreditedAndListedOnTheEventPage() {
        val me = TestBackend.login(server, "13800002504", 1)
        server.user(me.id)!!.nickName = "小明"
        val rain = server.startRedPacketRain()
        // As PacketRainView does when its rain ends: opens the packets tapped, then shows what they held.
        var info: RedPacketInfo? = null
        empty().openRedPacket(5, rain, object : RequestHolder<RedPacketInfo>() {
            override fun onSuccess(t: RedPacketInfo) { info = t }
        })
        assertTrue(TestBackend.idleUntil { info != null })
        assertEquals(5L, server.user(me.id)!!.balance)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RedPacketOpenDialogFragment.newInstance(info).show(host.supportFragmentManager)
        idleFor(500)
        val opened = host.supportFragmentManager.fragments.filterIsInstance<RedPacketOpenDialogFragment>().single()
        assertEquals("恭喜抢到5金币", opened.requireView().findViewById<TextView>(R.id.giftDesc).text.toString())

        Double11Activity.start(host)
        val event = Robolectric.buildActivity(Double11Activity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        TestBackend.idleUntil(2_000) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        event.findViewById<View>(R.id.tab2).performClick()
        assertTrue(TestBackend.idleUntil { texts(event.window.decorView).any { it.startsWith("小明抢到5金币") } })
    }

    @Test
    fun openingARainTwiceOrAnUnknownRainIsRefused() {
        val me = TestBackend.login(server, "13800002502", 1)
        val rain = server.startRedPacketRain()
        var opened: RedPacketInfo? = null
        empty().openRedPacket(3, rain, object : RequestHolder<RedPacketInfo>() {
            override fun onSuccess(t: RedPacketInfo) { opened = t }
        })
        assertTrue(TestBackend.idleUntil { opened != null })
        empty().openRedPacket(3, rain, RequestHolder<RedPacketInfo>())
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "这场红包雨您已领取过了" })
        empty().openRedPacket(3, rain + 100, RequestHolder<RedPacketInfo>())
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "红包雨不存在" })
        assertEquals(3L, server.user(me.id)!!.balance)
    }

    @Test
    fun anOpenAnsweredAfterTheSwingStillShowsTheWinInTheDialog() {
        val me = TestBackend.login(server, "13800002506", 1)
        val (host, _) = tappedRainOverTheEventPage(server.startRedPacketRain())
        // The server is slow to open the packets: the swing ends and the dialog shows before its answer comes.
        synchronized(server.redPacketWins) { assertTrue(playUntil { opened(host) != null }) }
        assertTrue(playUntil { server.user(me.id)!!.balance > 0 && TestBackend.answered() })
        assertEquals("恭喜抢到${server.user(me.id)!!.balance}金币", opened(host))
    }

    @Test
    fun theEventPageWithoutWinsShowsItsEmptyState() {
        TestBackend.login(server, "13800002503", 1)
        val event = Robolectric.buildActivity(Double11Activity::class.java).setup().get()
        assertTrue(TestBackend.idleUntil { event.findViewById<View>(R.id.emptyText).visibility == View.VISIBLE })
        assertEquals("红包雨", event.findViewById<AppToolbar>(R.id.appBar).binding.title.text.toString())
    }

    @Test
    fun theRainPutAwayWhileFallingOpensNothing() {
        TestBackend.login(server, "13800002505", 1)
        val (host, rain) = tappedRainOverTheEventPage(server.startRedPacketRain())
        // Back while a rain falls has the layer put it away (RedPacketRainManager.clearRainInfos): the packets tapped
        // are not opened and no dialog follows.
        rain.resetRain()
        repeat(60) { idleFor(50); Thread.sleep(5) }
        assertTrue(TestBackend.idleUntil { TestBackend.answered() })
        assertEquals(null, opened(host))
        assertTrue(server.redPacketWins.isEmpty())
    }

    /**
     * App's rain layer is attached only in the JVM's first test, and a later test finds it still holding that test's
     * last rain; so the rain view is put over the event page here, as the layer puts it over the screen, and started
     * as the layer starts a rain the server announced. A few seconds into the rain the user taps all over the screen.
     */
    private fun tappedRainOverTheEventPage(record: Int): Pair<Double11Activity, PacketRainView> {
        ShadowChoreographer.setPaused(true)
        val host = Robolectric.buildActivity(Double11Activity::class.java).setup().get()
        val rain = PacketRainView(host)
        host.addContentView(rain, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        idleFor(100)
        rain.startCountdown(RedPacketRainInfo(0, record, System.currentTimeMillis() + 60_000))
        val countdown = rain.findViewById<View>(R.id.contDownLayout)
        assertTrue(playUntil { countdown.visibility == View.GONE })
        assertEquals("0个", rain.findViewById<TextView>(R.id.packetCount).text)
        repeat(60) { idleFor(50) }
        for (x in 0 until rain.width step 30) for (y in 0 until rain.height step 30) {
            val at = SystemClock.uptimeMillis()
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { host.dispatchTouchEvent(MotionEvent.obtain(at, at, it, x.toFloat(), y.toFloat(), 0)) }
        }
        assertTrue(rain.findViewById<TextView>(R.id.packetCount).text != "0个")
        return host to rain
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun texts(view: View): List<String> {
        idleFor(50)
        return views(view).filterIsInstance<TextView>().map { it.text.toString() }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
