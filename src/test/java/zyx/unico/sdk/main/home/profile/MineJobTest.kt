/*
 * Robolectric checks of a male user's Mine tab, meaning his header with nickname, fan count and
 * ID, plus his fans list, his follows list, the noble and invitation entries switched on by the
 * start config, and his visitors. Data is set up on the server directly, through nickname fields,
 * or through the app's own API as whichever user last logged in. Each TestBackend.login switches
 * the session, so the order of logins decides who makes each request. After setup a test opens the
 * home with his phone, taps the fifth navigation child, waits for SWProfileBoyFragmentV2 to have a
 * view and checks its widgets. Screens opened from there are built from nextStarted.
 */
package zyx.unico.sdk.main.home.profile

import android.view.ViewGroup
import android.widget.TextView
import app.api.RequestHolder
import app.api.empty
import app.dialog3.LaunchChecker
import app.media.AppConfig
import app.visitor.FollowHelper
import com.quaratia.xiaohuanle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.main.home.host
import zyx.unico.sdk.main.home.startBackend
import zyx.unico.sdk.main.home.click
import zyx.unico.sdk.main.home.nextStarted
import zyx.unico.sdk.main.home.openHome
import zyx.unico.sdk.main.home.shownTexts
import zyx.unico.sdk.main.noble.NobleActivity
import zyx.unico.sdk.main.home.shows
import zyx.unico.sdk.main.personal.relationship.MineFansFollowFriendsActivity
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorActivity
import zyx.unico.sdk.main.personal.relationship.follow.MineFollowsFragment

/** J31: the Mine tab shows the logged-in user and his counts; from it, his fans, his follows and his visitors. */
@RunWith(RobolectricTestRunner::class)
class MineJobTest {

    /** [followerPhone]'s user follows [targetId] through the app's API. */
    private fun follows(server: BackendServer, followerPhone: String, gender: Int, nickName: String, targetId: Int) {
        // Logging in here makes the follower the session, so the follow request below is sent as
        // him or her. The caller's own session is replaced.
        val follower = TestBackend.login(server, followerPhone, gender)
        server.user(follower.id)!!.nickName = nickName
        // The holder overrides nothing, so the result is confirmed only through the server's fan
        // set below.
        empty().requestFollow(targetId, null, RequestHolder<Any?>())
        // Success means the follower's id appears in the target's fans on the server.
        assertTrue(TestBackend.idleUntil { follower.id in server.user(targetId)!!.fans })
    }

    @Test
    fun theMineTabShowsHimAndHisFansListShowsTheFollower() {
        val server = startBackend()
        // He logs in first to get an id, but follows then logs the follower in, which is why
        // openHome is given his phone again.
        val me = TestBackend.login(server, "13800000311", 1)
        server.user(me.id)!!.nickName = "Ming"
        follows(server, "13800000312", 2, "Lily", me.id)
        val home = openHome(server, "13800000311", 1)
        click(home.findViewById<ViewGroup>(R.id.navigation).getChildAt(4))
        var mine: SWProfileBoyFragmentV2? = null
        // The fragment is captured inside the poll with also, and its view being non-null means it
        // has been created.
        assertTrue(TestBackend.idleUntil { home.supportFragmentManager.fragments.filterIsInstance<SWProfileBoyFragmentV2>().firstOrNull()?.also { mine = it }?.view != null })
        val view = mine!!.requireView()
        assertTrue(TestBackend.idleUntil { "Ming" in view.findViewById<TextView>(R.id.txtMineBoyNickname).text.toString() })
        // Read once the nickname has shown, so the counts from the same load are already filled
        // in. 1 is the single follower.
        assertEquals("1", view.findViewById<TextView>(R.id.txtMineBoyFansNum).text.toString())
        // Only the end of the text is compared, because the ID label may carry words before the
        // number.
        assertTrue(view.findViewById<TextView>(R.id.txtMineBoyID).text.endsWith("${me.id}"))
        click(view.findViewById(R.id.vMineBoyFans))
        val fans = Robolectric.buildActivity(MineFansFollowFriendsActivity::class.java, nextStarted()).setup().get()
        assertTrue(TestBackend.idleUntil { shows(fans, "Lily") })
    }

    @Test
    fun theFollowsTabListsWhomHeFollowsNotHisFans() {
        val server = startBackend()
        val amy = TestBackend.login(server, "13800000313", 2)
        server.user(amy.id)!!.nickName = "Amy"
        // He logs in before the follows, so that the first call can use his id as the one being
        // followed.
        val me = TestBackend.login(server, "13800000314", 1)
        follows(server, "13800000315", 2, "Lily", me.id)
        // Logging him in again with his phone makes him the session that follows the other woman,
        // so he ends with one fan and one follow.
        follows(server, "13800000314", 1, "Ming", amy.id)
        // 0 opens the tab that the next poll expects to hold MineFollowsFragment.
        MineFansFollowFriendsActivity.start(host(), 0, me.id)
        val follows = Robolectric.buildActivity(MineFansFollowFriendsActivity::class.java, nextStarted()).setup().get()
        var list: MineFollowsFragment? = null
        assertTrue(TestBackend.idleUntil { follows.supportFragmentManager.fragments.filterIsInstance<MineFollowsFragment>().firstOrNull()?.also { list = it }?.view != null })
        // The positive check is awaited first, so the absence check after it runs on a loaded
        // list, not an empty one.
        assertTrue(TestBackend.idleUntil { shownTexts(list!!.requireView()).any { "Amy" in it } })
        assertFalse(shownTexts(list!!.requireView()).any { "Lily" in it })
    }

    @Test
    fun hisMineTabOffersTheNobleAndInvitationEntriesTheStartConfigGivesHim() {
        val server = startBackend()
        // Logging in saves his session before the launch check, which the existing note relies on.
        TestBackend.login(server, "13800000318", 1)
        // A start with his session saved asks for the start config with it.
        LaunchChecker.checkLauncher()
        // The start config is known to have arrived once the noble flag is on, and only then is
        // the home opened.
        assertTrue(TestBackend.idleUntil { AppConfig.instance.nobleOpenEnabled })
        val home = openHome(server, "13800000318", 1)
        click(home.findViewById<ViewGroup>(R.id.navigation).getChildAt(4))
        var mine: SWProfileBoyFragmentV2? = null
        assertTrue(TestBackend.idleUntil { home.supportFragmentManager.fragments.filterIsInstance<SWProfileBoyFragmentV2>().firstOrNull()?.also { mine = it }?.view != null })
        val view = mine!!.requireView()
        // All three entries must be shown, not just present in the layout.
        assertEquals(listOf(true, true, true), listOf(R.id.nobleButton, R.id.conMineBoyShare, R.id.conMineBoyInvite).map { view.findViewById<android.view.View>(it).isShown })
        click(view.findViewById(R.id.nobleButton))
        assertEquals(NobleActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun aVisitToHisProfileShowsInHisVisitors() {
        val server = startBackend()
        // Her login comes second, so the follow call below runs in her session.
        val me = TestBackend.login(server, "13800000316", 1)
        val lily = TestBackend.login(server, "13800000317", 2)
        server.user(lily.id)!!.nickName = "Lily"
        // What her opening his profile page reports.
        FollowHelper.follow(me.id)
        // visits maps the visited user id to a map keyed by visitor id, so her id must become a
        // key under his.
        assertTrue(TestBackend.idleUntil { server.visits[me.id]?.containsKey(lily.id) == true })
        val home = openHome(server, "13800000316", 1)
        click(home.findViewById<ViewGroup>(R.id.navigation).getChildAt(4))
        var mine: SWProfileBoyFragmentV2? = null
        assertTrue(TestBackend.idleUntil { home.supportFragmentManager.fragments.filterIsInstance<SWProfileBoyFragmentV2>().firstOrNull()?.also { mine = it }?.view != null })
        val view = mine!!.requireView()
        // The visitor count comes from the server, so it is awaited to read 1.
        assertTrue(TestBackend.idleUntil { view.findViewById<TextView>(R.id.txtMineBoyVisitorNum).text.toString() == "1" })
        click(view.findViewById(R.id.vMineBoyVisitor))
        val visitors = Robolectric.buildActivity(MineVisitorActivity::class.java, nextStarted()).setup().get()
        assertTrue(TestBackend.idleUntil { shows(visitors, "Li") })
    }
}
