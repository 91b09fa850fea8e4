/*
 * Robolectric checks of the marquee (paoDao) overlay and the TV wall screen (PrinoLiaActivity).
 * Marquees come either from a posted "liveRoom:paoDao" event with a JSON extra or from a gift sent
 * through GiftManager, which the server also records in paoDaos for the wall to list. sender logs
 * in two users and connects the IM client as the sender, and openWall starts the wall from a bare
 * FragmentActivity. openWallWithMarquee reattaches the overlay and pauses frame callbacks. runway
 * finds the overlay strip in the decor view, and texts collects every TextView string after moving
 * the clock 50 ms. Tests that need timed animation drive the main looper clock themselves.
 */
package zyx.unico.sdk.main.home.tvwall

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat3.RongIMManager
import app.dialog4.EventBusRegistry
import app.gift.GiftManager
import app.push.overlay.PaoDaoOverlayManager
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
import org.robolectric.shadows.ShadowChoreographer
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.main.personal.profile.prinolia.PrinoLiaDetailActivity
import zyx.unico.sdk.widgets.runing.PaoDaoViewV2

/** J33: a big gift runs as a marquee over the screen the user is on and goes on the TV wall. */
// The overlay is attached once per JVM (by App's first initialisation), so the marquee test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class PrinoLiaJobTest {

    /**
     * Started before each test and stopped after it, so gifts and wall entries never carry across
     * tests.
     */
    private lateinit var server: BackendServer
    /**
     * Read on every use, so it always refers to the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Logs the receiver and then the sender in; the sender has coins and is connected to the IM service. */
    private fun sender(): Pair<SelfUserInfo, SelfUserInfo> {
        // The receiver logs in first, so the sender's later login owns the session.
        val receiver = TestBackend.login(server, "13800000331")
        val me = TestBackend.login(server, "13800000332")
        // The 1000 coins credited are taken to cover the gift the tests send.
        server.credit(me.id, 1000)
        // Logging the IM manager out and back in before connecting makes it connect as the current
        // session, which the check then confirms by user id.
        RongIMManager.onUserLoggedOut()
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        // check throws rather than asserting, so an unconnected client stops the test as a broken
        // precondition.
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == me.id.toString() })
        return me to receiver
    }

    private fun openWall(): Activity {
        // The wall needs a launching activity, and a bare FragmentActivity is built just for that.
        PrinoLiaActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // The intent the launch recorded on the application is taken and built into the real wall.
        return Robolectric.buildActivity(PrinoLiaActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun aBigGiftRunsAsAMarqueeAndGoesOnTheWall() {
        val (_, receiver) = sender()
        val wall = openWall()
        // A marquee meant for the other gender is left out.
        EventBusRegistry.post("liveRoom:paoDao", """{"extra":{"recordId":1,"content":"只给女生看","showLocation":"all","showGender":2,"paodaoStyleType":0}}""")
        // A single gift with id 4 is sent to the receiver, and its marquee text contains gift4×1.
        GiftManager.sendGiftWithRefer(1, receiver.id, GiftListBean(id = 4), 1) {}
        // The whole decor is searched, so text from the overlay above the wall counts.
        assertTrue(TestBackend.idleUntil { texts(wall).any { "gift4×1" in it } })
        // Checked only after the gift text showed, so the earlier post has had time to appear had
        // it not been left out.
        assertTrue(texts(wall).none { "只给女生看" in it })
        // Only the gift reached the server, since a posted event is not recorded there.
        assertEquals(1, server.paoDaos.size)
        val again = openWall()
        // Only the list is searched this time, so the entry must come from the wall's own data and
        // not from the overlay.
        assertTrue(TestBackend.idleUntil { texts(again.findViewById<View>(R.id.contentRecyclerView)).any { "gift4×1" in it } })
    }

    @Test
    fun aMemberWhoHidesFromTheWallIsNotListed() {
        val (_, receiver) = sender()
        GiftManager.sendGiftWithRefer(1, receiver.id, GiftListBean(id = 4), 1) {}
        // The wall is opened only after the server has recorded the gift.
        check(TestBackend.idleUntil { server.paoDaos.size == 1 })
        PrinoLiaSettingActivity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val settings = Robolectric.buildActivity(PrinoLiaSettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The condition is never true, so this simply waits out its 1_000 limit while the settings
        // page loads.
        TestBackend.idleUntil(1_000) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The setting is tapped directly, with no delay before the click.
        settings.findViewById<View>(R.id.settingButton).performClick()
        TestBackend.idleUntil(1_000) { false }
        val wall = openWall()
        // This is a fixed wait rather than a poll, because the check that follows is for an
        // absence.
        TestBackend.idleUntil(3_000) { false }
        // The hidden member's entry must be missing and the wall must show its empty state.
        assertTrue(texts(wall.findViewById<View>(R.id.contentRecyclerView)).none { "gift4×1" in it })
        assertEquals(View.VISIBLE, wall.findViewById<View>(R.id.emptyLayout).visibility)
    }

    @Test
    fun aSecondMarqueeSlidesInRightAfterTheFirstHasRunOff() {
        TestBackend.login(server, "13800000332")
        val wall = openWallWithMarquee()
        // Both marquees are posted back to back, so the second must queue until the first has run
        // off.
        EventBusRegistry.post("liveRoom:paoDao", """{"extra":{"recordId":1,"content":"第一条跑道","showLocation":"all","showGender":0,"paodaoStyleType":0}}""")
        EventBusRegistry.post("liveRoom:paoDao", """{"extra":{"recordId":2,"content":"第二条跑道","showLocation":"all","showGender":0,"paodaoStyleType":0}}""")
        val runway = runway(wall)
        val content = runway.findViewById<TextView>(R.id.runwayContent)
        // The first slides in over 3 s, holds 5 s and runs off over 1.5 s; the second then starts from the right edge.
        assertTrue(TestBackend.runUntil { "第一条跑道" in content.text.toString() && runway.translationX == 1F })
        assertTrue(TestBackend.runUntil { "第二条跑道" in content.text.toString() })
        // Its own slide-in takes 3 s, with no wait before it; the clock moves on frame by frame.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(1F, runway.translationX)
    }

    @Test
    fun aTapOnTheMarqueeOpensItsLinkOnce() {
        // The member logs in first so that the sender's login comes last, and the link carries the
        // member's id.
        val member = TestBackend.login(server, "13800000331")
        TestBackend.login(server, "13800000332")
        val wall = openWallWithMarquee()
        EventBusRegistry.post("liveRoom:paoDao", """{"extra":{"recordId":1,"content":"看看他的上墙记录","click":"prinoLia?memberId=${member.id}","showLocation":"all","showGender":0,"paodaoStyleType":0}}""")
        val runway = runway(wall)
        // Tapping only once the strip is at rest keeps the computed point on the head.
        assertTrue(TestBackend.runUntil { runway.translationX == 1F })
        // The user taps the sender's picture at the start of the strip (the text itself takes its own taps, for links).
        val head = runway.findViewById<View>(R.id.selfHead)
        // The window location plus half the size gives the centre of the head in window
        // coordinates, which is where the events are sent.
        val at = IntArray(2).also { head.getLocationInWindow(it) }
        val x = at[0] + head.width / 2F
        val y = at[1] + head.height / 2F
        // The loop drains every earlier started intent, so only what the tap opens is counted.
        while (shadowOf(app).nextStartedActivity != null) {}
        // A down and an up at the same point are sent through the decor view, so the overlay
        // handles them the way it would a real tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { wall.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        // 500 ms lets the click and the navigation it posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Exactly one start, for the detail page, shows that the link opened only once.
        assertEquals(listOf(PrinoLiaDetailActivity::class.java.name), opened.map { it.component?.className })
        // getIntExtra falls back to 0, so a missing extra fails this check.
        assertEquals(member.id, opened.single().getIntExtra("memberId", 0))
    }

    /**
     * Opens the wall with the marquee overlay over it. The app attaches the overlay once, on its first
     * initialisation in the process, to the application of that test; here it is attached to this test's.
     * The marquee's animation frames then follow the clock, which the test moves on.
     */
    private fun openWallWithMarquee(): Activity {
        PaoDaoOverlayManager.attach()
        // Frames are paused only after the wall is set up, so its first layout has already
        // happened.
        return openWall().also { ShadowChoreographer.setPaused(true) }
    }

    /** The sliding strip of the marquee overlay shown over [activity]. */
    private fun runway(activity: Activity): View {
        val decor = activity.window.decorView as ViewGroup
        // single throws unless exactly one PaoDaoViewV2 is a direct child of the decor.
        val overlay = (0 until decor.childCount).map { decor.getChildAt(it) }.single { it is PaoDaoViewV2 }
        return overlay.findViewById(R.id.runwayLayout)
    }

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> {
        // Moving the clock 50 ms first lets pending layout and text updates land before reading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return collect(view)
    }

    /**
     * A depth-first walk in child order, where every TextView subclass adds its text and other
     * leaf views add nothing.
     */
    private fun collect(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }
}
