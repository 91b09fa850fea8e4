/*
 * Tests of the discover feed on the home shell, run against the test backend. Each case starts a
 * backend, logs in other users, sets their nicknames on the server, and then opens the home shell
 * as a viewer. Each check is either which nicknames the feed shows or which screen a tap starts.
 * The viewer logs in last, so the other users already exist when the feed loads. Gender 1 is
 * expected to see only gender 2 and the reverse, and the feed fragment holds a different child
 * fragment for each side.
 */
package zyx.unico.sdk.main.makefriends

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.dialog3.LaunchChecker
import com.quaratia.xiaohuanle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.TestBackend
import zyx.unico.sdk.main.hd.newuser.InputMoreInfoActivity
import zyx.unico.sdk.main.home.host
import zyx.unico.sdk.main.home.later
import zyx.unico.sdk.main.home.startBackend
import zyx.unico.sdk.main.home.click
import zyx.unico.sdk.main.home.nextStarted
import zyx.unico.sdk.main.home.openHome
import zyx.unico.sdk.main.home.search.SearchActivity
import zyx.unico.sdk.main.home.shows

/** J04: the discover feed on the home shell's first tab lists the users the backend holds, men seeing women and women men (on a phone-sized screen: the entries above the list take its first part). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class MakeFriendsJobTest {

    @Test
    fun aMansFeedListsTheWomenTheServerHolds() {
        val server = startBackend()
        // The login returns the new user's id; renaming that server record gives the feed a
        // nickname to look for.
        server.user(TestBackend.login(server, "13800000041", 2).id)!!.nickName = "Lily"
        server.user(TestBackend.login(server, "13800000042", 1).id)!!.nickName = "Tom"
        // Opening the home shell for a gender 1 viewer is expected to hold only the gender 2 user.
        val home = openHome(server, "13800000043", 1)
        assertTrue(TestBackend.idleUntil { shows(home, "Lily") })
        // A man's feed is hosted by BoySeeGirlFragment inside MakeFriendsFragment.
        assertTrue(home.supportFragmentManager.fragments.any { f -> f is MakeFriendsFragment && f.childFragmentManager.fragments.any { it is BoySeeGirlFragment } })
        // This runs only after Lily is shown, so the list has loaded; Tom, a man like the viewer,
        // must be absent.
        assertFalse(shows(home, "Tom"))
    }

    @Test
    fun aWomansFeedListsMen() {
        // This mirrors the man's case with the genders swapped.
        val server = startBackend()
        server.user(TestBackend.login(server, "13800000044", 1).id)!!.nickName = "Tom"
        server.user(TestBackend.login(server, "13800000045", 2).id)!!.nickName = "Lily"
        val home = openHome(server, "13800000046", 2)
        assertTrue(TestBackend.idleUntil { shows(home, "Tom") })
        // A woman's feed is hosted by GirlSeeBoyFragment instead.
        assertTrue(home.supportFragmentManager.fragments.any { f -> f is MakeFriendsFragment && f.childFragmentManager.fragments.any { it is GirlSeeBoyFragment } })
        assertFalse(shows(home, "Lily"))
    }

    @Test
    fun aWomansFeedInPureModeHidesTheRankEntry() {
        val server = startBackend()
        TestBackend.login(server, "13800000051", 1) // meanwhile the start-up check has set pure mode from the server
        // Pure mode is forced on after that login, so the home shell is built in pure mode.
        LaunchChecker.setPureMode(1)
        val home = openHome(server, "13800000052", 2)
        val feed = home.supportFragmentManager.fragments.filterIsInstance<MakeFriendsFragment>().first()
        // Pure mode is reset before the assertion, so a failed check cannot leave it on for later
        // tests; the fragment's view was already built under mode 1.
        LaunchChecker.setPureMode(0)
        assertEquals(View.GONE, feed.requireView().findViewById<View>(R.id.rank).visibility)
    }

    @Test
    fun theFeedsSearchFindsAUserByNickname() {
        val server = startBackend()
        server.user(TestBackend.login(server, "13800000047", 2).id)!!.nickName = "Lily"
        server.user(TestBackend.login(server, "13800000048", 2).id)!!.nickName = "Amy"
        val home = openHome(server, "13800000049", 1)
        val feed = home.supportFragmentManager.fragments.filterIsInstance<MakeFriendsFragment>().first()
        // This pops every queued activity start left from login and home opening, so nextStarted()
        // after the click yields the search screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) {}
        click(feed.requireView().findViewById(R.id.search))
        val search = Robolectric.buildActivity(SearchActivity::class.java, nextStarted()).setup().get()
        val input = search.findViewById<EditText>(R.id.etSearch)
        // "Li" begins Lily but not Amy.
        input.setText("Li")
        // The search is triggered through the editor's search action, as the keyboard's search key
        // would trigger it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(TestBackend.idleUntil { shows(search, "Lily") })
        // Amy is a woman, as Lily is, so only the query keeps her out.
        assertFalse(shows(search, "Amy"))
    }

    @Test
    fun theFeedsFilterOpensTheLabelPickerWithTheLabelsTheServerHolds() {
        // No other user is logged in, so the server holds no labels to offer.
        val home = openHome(startBackend(), "13800000050", 1)
        val feed = home.supportFragmentManager.fragments.filterIsInstance<MakeFriendsFragment>().first()
        // Earlier starts are drained so that the picker's intent is the next one.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) {}
        click(feed.requireView().findViewById(R.id.filter))
        val picker = Robolectric.buildActivity(InputMoreInfoActivity::class.java, nextStarted()).setup().get()
        // The loading cover fades out once the labels came (this server holds none to pick).
        assertTrue(TestBackend.idleUntil { later(); picker.findViewById<android.view.View>(R.id.emptyLayout).visibility == android.view.View.GONE })
    }
}
