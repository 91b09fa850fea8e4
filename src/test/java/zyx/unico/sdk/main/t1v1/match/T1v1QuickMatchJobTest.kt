/*
 * Drives the one-to-one match flows against an in-process backend under Robolectric: a man
 * queueing for a quick match, a woman matched from her home or her waiting panel, the
 * featured-girls deck and the home invite dialog. Each test logs users in through TestBackend, and
 * the latest login becomes the app's session user. Screens are then built from the start intents
 * the app recorded, and the main looper is idled until server state or views change. The server's
 * matchQueue, matchOnline, calls and matchCalls are read as the record of what the client sent.
 * Calls and screens are ended before each test returns because T1v1CallManager, MatchManager and
 * ActivityStack are reached statically and would carry over into the next test.
 */
package zyx.unico.sdk.main.t1v1.match

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.cache.UserSession
import app.core.ActivityStack
import app.home.adapter.GirlInviteDialog
import com.quaratia.xiaohuanle.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import server.BackendServer
import testing.TestBackend
import app.match.MatchManager
import app.call.T1v1CallManager
import android.view.ViewGroup
import zyx.unico.sdk.main.home.click
import zyx.unico.sdk.main.home.later
import zyx.unico.sdk.main.home.nextStarted
import zyx.unico.sdk.main.home.openHome
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.main.t1v1.post
import zyx.unico.sdk.main.home.beautygirl.BeautyGirlActivity

/** J12: a man's quick match from its launcher: he is queued on the server with the price shown, and leaving cancels it. */
@RunWith(RobolectricTestRunner::class)
class T1v1QuickMatchJobTest {
    /**
     * The in-process backend, started afresh for each test; its recorded maps are what the
     * assertions read.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() {
        // Screens left open would stay on the app's activity stack for the next test of this process.
        ActivityStack.getInstance().finishAll()
        server.stop()
    }

    @Test
    fun aBoyQueuesForAVideoMatchSeesItsPriceAndLeavingTakesHimOutOfTheQueue() {
        val boy = TestBackend.login(server, "13900000001", 1)
        // startMatch only records a start intent from this host activity; the match screen itself
        // is built from that intent below.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        T1v1QuickMatchForBoyActivity.startMatch(host, 2)
        // nextStartedActivity pops the most recent started intent off the application's queue.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(T1v1QuickMatchForBoyActivity::class.java.name, intent.component?.className)
        // setup() takes the screen through create, start and resume; the queue entry arrives
        // asynchronously, hence the wait that follows.
        val controller = Robolectric.buildActivity(T1v1QuickMatchForBoyActivity::class.java, intent).setup()
        val screen = controller.get()

        // The value stored for him is the match type passed to startMatch, 2 here, which the
        // callType label shows as a video match.
        assertTrue(TestBackend.idleUntil { server.matchQueue[boy.id] == 2 })
        val price = screen.findViewById<TextView>(R.id.startDesc)
        // The price is filled in once the price answer arrives: 50, then the coin_td string and
        // the per-minute suffix, all in parentheses.
        assertTrue(TestBackend.idleUntil { price.text.toString() == "(50${screen.getString(R.string.coin_td)}/分钟)" })
        assertEquals("视频速配", screen.findViewById<TextView>(R.id.callType).text.toString())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        screen.findViewById<View>(R.id.back).performClick()
        // The queue is checked only after the controller has driven the screen through destroy,
        // since Robolectric moves lifecycle states only when told.
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
        assertTrue(TestBackend.idleUntil { server.matchQueue.isEmpty() })
    }

    @Test
    fun theBoysTagCloudFadesInAgainWhenHisMatchPageIsShownAnew() {
        TestBackend.login(server, "13900000001", 1)
        T1v1QuickMatchForBoyActivity.startMatch(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 2)
        val controller = Robolectric.buildActivity(T1v1QuickMatchForBoyActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        // The match page is the fragment the activity put into its content view.
        val page = controller.get().supportFragmentManager.findFragmentById(android.R.id.content)!!
        // The tag cloud's fade-in has ended when its alpha reaches 1.
        assertTrue(TestBackend.runUntil { page.requireView().findViewById<View>(R.id.tagCloud).alpha == 1F })

        // The page's view is taken down and built again while the page itself is kept, as on a return from the back stack.
        page.parentFragmentManager.beginTransaction().detach(page).commitNow()
        page.parentFragmentManager.beginTransaction().attach(page).commitNow()
        // A second on the main looper gives the rebuilt view's fade-in time to finish before its
        // alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1F, page.requireView().findViewById<View>(R.id.tagCloud).alpha)
        controller.pause().stop().destroy()
    }

    @Test
    fun aQueuedBoyAndAGirlWhoOpensQuickMatchFromHerHomeAreMatchedIntoOneCallThatSheTakes() {
        val boy = TestBackend.login(server, "13900000001", 1)
        server.credit(boy.id, 500)
        T1v1QuickMatchForBoyActivity.startMatch(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), 2)
        val boyPage = Robolectric.buildActivity(T1v1QuickMatchForBoyActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        assertTrue(TestBackend.idleUntil { server.matchQueue[boy.id] == 2 })

        // openHome logs her in and opens her home screen; from here the session is hers while his
        // page keeps queueing.
        val home = openHome(server, "13900000002", 2)
        val girl = server.userByPhone("13900000002")!!.id
        var tile: View? = null
        // The home's tiles arrive from a request, so each round searches the whole decor view for
        // the tile whose text is the quick-match label, calling later() every round as well.
        assertTrue(TestBackend.idleUntil { later(); tile = views(home.window.decorView).firstOrNull { it.id == R.id.itemText && (it as TextView).text == "速配" }; tile != null })
        // Popping every recorded start intent empties the queue, so nextStarted() below yields
        // only the screen her tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) {}
        // The label sits inside the tile; the walk goes up from it through its parents and clicks
        // the first itemViewClick view found in one of them.
        click(generateSequence(tile) { it.parent as? View }.mapNotNull { it.findViewById<View>(R.id.itemViewClick) }.first())
        // Her tap starts T1v1Activity, which is built here so her side of the match can run.
        Robolectric.buildActivity(T1v1Activity::class.java, nextStarted()).setup()
        assertTrue(TestBackend.idleUntil { server.calls.isNotEmpty() })
        // single() also fails the test if more than one call was made.
        val call = server.calls.single()
        // He is the caller and she the callee; this path records source 1, against 7 on the
        // featured-deck and invite paths below.
        assertEquals(listOf(boy.id, girl, 1), listOf(call.callerId, call.calleeId, call.source))
        // Her heartbeat brings the call; as a girl waiting for matches she takes it.
        assertTrue(TestBackend.idleUntil { later(); T1v1CallManager.callStatusLiveData.value?.memberId == boy.id && server.matchCalls[call.callId] == setOf(girl) })
        // She hangs up; his page stops queueing, so neither outlasts this test in the process.
        T1v1CallManager.cancelCall()
        boyPage.pause().stop().destroy()
    }

    @Test
    fun theFeaturedGirlsPageShowsAFreeGirlAndItsVideoButtonCallsHer() {
        val girl = TestBackend.login(server, "13900000002", 2)
        // The birthday her registration gave: the deck shows her age.
        server.birthdays[girl.id] = java.time.LocalDate.now().minusYears(23).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val boy = TestBackend.login(server, "13900000001", 1)
        server.credit(boy.id, 500)
        // Microphone and camera are granted before the deck opens, so the video tap is not held at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BeautyGirlActivity.start(host)
        // Here the intent is read from the host activity's shadow, since BeautyGirlActivity.start
        // launches from that activity.
        val screen = Robolectric.buildActivity(BeautyGirlActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        lateinit var video: View
        // The deck is up once its countdown has text and the video button exists; the button is
        // kept in video for the tap.
        assertTrue(TestBackend.idleUntil {
            screen.findViewById<TextView>(R.id.countdownValue).text.isNotEmpty() && screen.findViewById<View>(R.id.bottomRightMenu)?.also { video = it } != null
        })
        // The age is reckoned from the birthday set above, twenty-three years before the start of
        // today, so the text begins with 23 and the age unit.
        assertTrue(screen.findViewById<TextView>(R.id.info).text.startsWith("23岁"))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        video.performClick()
        assertTrue(TestBackend.idleUntil { server.calls.isNotEmpty() })
        val call = server.calls.single()
        // The call runs from him to her with source 7, the same value the home invite's call
        // records.
        assertEquals(listOf(boy.id, girl.id, 7), listOf(call.callerId, call.calleeId, call.source))
    }

    @Test
    fun aGirlsQuickMatchKeepsHerOnlineForMatchesUntilSheLeavesTheWaitingPanel() {
        val girl = TestBackend.login(server, "13900000002", 2)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        T1v1Activity.startQuickMatch(host)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The default 2 differs from the expected 1, so an intent without the launchType extra
        // fails here.
        assertEquals(1, intent.getIntExtra("launchType", 2))
        val screen = Robolectric.buildActivity(T1v1Activity::class.java, intent).setup().get()

        // Online is checked on both sides: the server's matchOnline set and MatchManager's own
        // flag.
        assertTrue(TestBackend.idleUntil { girl.id in server.matchOnline && MatchManager.isGirlOnline() })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // The waiting panel is a child fragment of the fragment in R.id.frame, held in its
        // R.id.preparing container.
        val panel = screen.supportFragmentManager.findFragmentById(R.id.frame)!!.childFragmentManager.findFragmentById(R.id.preparing)!!
        assertTrue(panel is T1v1QuickMatchGirlFragment)
        panel.requireView().findViewById<View>(R.id.back).performClick()
        // One back tap must both take her off the server's online set and finish the activity.
        assertTrue(TestBackend.idleUntil { server.matchOnline.isEmpty() && screen.isFinishing })
        // MatchManager is reached statically, so its flag outlives the screen and must read false
        // here too.
        assertFalse(MatchManager.isGirlOnline())
    }

    @Test
    fun aBoyOnHisHomeIsInvitedByAGirlOnceSheIsOnlineAndTheInviteCallsHer() {
        val girl = TestBackend.login(server, "13900000002", 2)
        // The nickname is set on the server so the dialog's name field can be matched below.
        server.user(girl.id)!!.nickName = "小雨"
        // Her token is read while she is the session user, before openHome logs him in, so her
        // heartbeat can be posted as her later.
        val girlToken = UserSession.getToken()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        openHome(server, "13900000001", 1)
        val boy = server.userByPhone("13900000001")!!.id
        server.credit(boy, 500)
        // No girl online: the home's invite scheduler asks a minute on, shows nothing and asks again after the answer's nextVideoTime.
        assertTrue(TestBackend.idleUntil { later(); server.requestHeaders["getGirlInviteRemind"] != null })
        // A later request under the same name stores another headers object, so the identity check
        // below shows a second ask arrived.
        val first = server.requestHeaders["getGirlInviteRemind"]
        assertTrue(TestBackend.idleUntil { later(); server.requestHeaders["getGirlInviteRemind"] !== first })
        assertFalse(GirlInviteDialog.isShowing)
        // His super-invite check runs on its own timer and asks again only once it has handled the answer.
        assertTrue(TestBackend.idleUntil { later(); server.requestHeaders["checkGlobalInvite"] != null })
        val check = server.requestHeaders["checkGlobalInvite"]
        assertTrue(TestBackend.idleUntil { later(); server.requestHeaders["checkGlobalInvite"] !== check })
        // Her phone's heartbeat in the foreground puts her online; a later ask brings her invite.
        server.post("notice/member/reportActive", girlToken, "appIsBackground=0")
        lateinit var dialog: GirlInviteDialog
        // The latest dialog is taken only once it is a GirlInviteDialog and is showing.
        assertTrue(TestBackend.idleUntil { later(); (ShadowDialog.getLatestDialog() as? GirlInviteDialog)?.takeIf { it.isShowing }?.also { dialog = it } != null })
        assertEquals("小雨", dialog.findViewById<TextView>(R.id.nickName)!!.text.toString())
        // The invite shows the same price as his quick match: 50 coin_td a minute.
        assertEquals("50${dialog.context.getString(R.string.coin_td)}/分钟", dialog.findViewById<TextView>(R.id.selectPrice)!!.text.toString())
        // The dialog's first button places the call to her.
        click(dialog.findViewById<View>(R.id.button1)!!)
        assertTrue(TestBackend.idleUntil { server.calls.isNotEmpty() })
        val call = server.calls.single()
        assertEquals(listOf(boy, girl.id, 7), listOf(call.callerId, call.calleeId, call.source))
        // He cancels his invite and a second passes (ClickThrottle reads the wall clock), so neither his call nor his
        // tap outlasts this test in the process.
        T1v1CallManager.cancelCall()
        Thread.sleep(1000)
    }

    /**
     * Lists a view and all its descendants depth-first, each parent before its children.
     */
    private fun views(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
