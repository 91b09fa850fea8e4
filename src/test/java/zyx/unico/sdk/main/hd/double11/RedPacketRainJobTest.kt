package zyx.unico.sdk.main.hd.double11

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.empty
import app.promo.RedPacketRainManager
import com.quaratia.xiaohuanle.R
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
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.bean.hd.double11.RedPacketInfo
import zyx.unico.sdk.bean.hd.double11.RedPacketRainInfo
import zyx.unico.sdk.widgets.AppToolbar

/** J25: red packets opened at the end of a rain are credited and the event page lists the win. */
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

    @Test
    fun aRainEndedWithoutTapsOpensNothingAndSaysSo() {
        TestBackend.login(server, "13800002501", 1)
        // The rain falls over the app's screens (here the event page), and its result opens on the top one.
        val host = Robolectric.buildActivity(Double11Activity::class.java).setup().get()
        RedPacketRainManager.addRainInfo(RedPacketRainInfo(0, server.startRedPacketRain(), System.currentTimeMillis() + 60_000))
        // Here the countdown, the rain and its end play out at once, before any packet is tapped.
        idleFor(20_000)
        val opened = host.supportFragmentManager.fragments.filterIsInstance<RedPacketOpenDialogFragment>().single()
        assertEquals("很遗憾，未抢到红包", opened.requireView().findViewById<TextView>(R.id.giftDesc).text.toString())
        assertTrue(server.redPacketWins.isEmpty())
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
    fun theEventPageWithoutWinsShowsItsEmptyState() {
        TestBackend.login(server, "13800002503", 1)
        val event = Robolectric.buildActivity(Double11Activity::class.java).setup().get()
        assertTrue(TestBackend.idleUntil { event.findViewById<View>(R.id.emptyText).visibility == View.VISIBLE })
        assertEquals("红包雨", event.findViewById<AppToolbar>(R.id.appBar).binding.title.text.toString())
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun texts(view: View): List<String> {
        idleFor(50)
        return views(view).filterIsInstance<TextView>().map { it.text.toString() }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
