package zyx.unico.sdk.main.home.tvwall

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat3.RongIMManager
import app.dialog4.EventBusRegistry
import app.gift.GiftManager
import com.quaratia.xiaohuanle.R
import io.rong.imlib.RongIMClient
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.SelfUserInfo

/** J33: a big gift runs as a marquee over the screen the user is on and goes on the TV wall. */
// The overlay is attached once per JVM (by App's first initialisation), so the marquee test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class PrinoLiaJobTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Logs the receiver and then the sender in; the sender has coins and is connected to the IM service. */
    private fun sender(): Pair<SelfUserInfo, SelfUserInfo> {
        val receiver = TestBackend.login(server, "13800000331")
        val me = TestBackend.login(server, "13800000332")
        server.credit(me.id, 1000)
        RongIMManager.onUserLoggedOut()
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == me.id.toString() })
        return me to receiver
    }

    private fun openWall(): Activity {
        PrinoLiaActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        return Robolectric.buildActivity(PrinoLiaActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun aBigGiftRunsAsAMarqueeAndGoesOnTheWall() {
        val (_, receiver) = sender()
        val wall = openWall()
        // A marquee meant for the other gender is left out.
        EventBusRegistry.post("liveRoom:paoDao", """{"extra":{"recordId":1,"content":"只给女生看","showLocation":"all","showGender":2,"paodaoStyleType":0}}""")
        GiftManager.sendGiftWithRefer(1, receiver.id, GiftListBean(id = 4), 1) {}
        assertTrue(TestBackend.idleUntil { texts(wall).any { "gift4×1" in it } })
        assertTrue(texts(wall).none { "只给女生看" in it })
        assertEquals(1, server.paoDaos.size)
        val again = openWall()
        assertTrue(TestBackend.idleUntil { texts(again.findViewById<View>(R.id.contentRecyclerView)).any { "gift4×1" in it } })
    }

    @Test
    fun aMemberWhoHidesFromTheWallIsNotListed() {
        val (_, receiver) = sender()
        GiftManager.sendGiftWithRefer(1, receiver.id, GiftListBean(id = 4), 1) {}
        check(TestBackend.idleUntil { server.paoDaos.size == 1 })
        PrinoLiaSettingActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val settings = Robolectric.buildActivity(PrinoLiaSettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        TestBackend.idleUntil(1_000) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settings.findViewById<View>(R.id.settingButton).performClick()
        TestBackend.idleUntil(1_000) { false }
        val wall = openWall()
        TestBackend.idleUntil(3_000) { false }
        assertTrue(texts(wall.findViewById<View>(R.id.contentRecyclerView)).none { "gift4×1" in it })
        assertEquals(View.VISIBLE, wall.findViewById<View>(R.id.emptyLayout).visibility)
    }

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return collect(view)
    }

    private fun collect(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }
}
