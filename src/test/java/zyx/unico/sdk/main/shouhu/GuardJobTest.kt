/*
 * Tests opening a guard from a woman's profile and what it leaves on the backend, using the shared
 * helpers from the home package for the backend, host, clicks and waits. openGuardDialog logs her
 * in, names her, then logs him in last so the session is his, and funds him. It opens her profile,
 * waits until the guard area is visible and clickable, taps it, and polls the profile fragment's
 * child fragments for the dialog until it shows her name. Each test then confirms and checks
 * server.guards and his balance.
 */
package zyx.unico.sdk.main.shouhu

import android.view.View
import androidx.fragment.app.Fragment
import com.quaratia.xiaohuanle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import zyx.unico.sdk.main.home.later
import zyx.unico.sdk.main.home.nextStarted
import zyx.unico.sdk.main.home.shownTexts
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity

/** J28: a man opens a guard for a woman from her profile page; the price comes off his balance. */
@RunWith(RobolectricTestRunner::class)
class GuardJobTest {

    /** Her profile page as he sees it, with the guard dialog opened from its guard area. */
    private fun openGuardDialog(server: BackendServer, herPhone: String, myPhone: String, balance: Long): Pair<Int, Fragment> {
        val her = TestBackend.login(server, herPhone, 2)
        server.user(her.id)!!.nickName = "Lily"
        // His login comes last, so the profile opens with his session, as he sees her page.
        val me = TestBackend.login(server, myPhone, 1)
        server.credit(me.id, balance)
        UserInfoActivity.start(host(), her.id)
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted()).setup().get()
        val guardArea = page.findViewById<View>(R.id.layoutSH)
        // Tapping before a listener is attached would do nothing, so the area must be both visible
        // and clickable.
        assertTrue(TestBackend.idleUntil { guardArea.visibility == View.VISIBLE && guardArea.hasOnClickListeners() })
        click(guardArea)
        // The page's first fragment is the profile; the guard dialog is added to that fragment's
        // child fragment manager.
        val profile = page.supportFragmentManager.fragments.first()
        var dialog: Fragment? = null
        assertTrue(TestBackend.idleUntil {
            // The dialog is looked up by the tag its simple class name gives.
            dialog = profile.childFragmentManager.findFragmentByTag(SHOpenDialogFragment::class.java.simpleName)
            // Holds only when the dialog exists, has a view, and that view shows the title with
            // her name.
            dialog?.view?.let { shownTexts(it).contains("Lily的守护") } == true
        })
        return me.id to dialog!!
    }

    @Test
    fun openingAGuardChargesHimAndRecordsTheGuard() {
        val server = startBackend()
        val (me, dialog) = openGuardDialog(server, "13800000281", "13800000282", 2000)
        click(dialog.requireView().findViewById(R.id.confirm))
        assertTrue(TestBackend.idleUntil { server.guards.values.any { me in it } })
        // 2000 − 1314 = 686 left, so opening the guard costs 1314.
        assertEquals(2000L - 1314L, server.user(me)!!.balance)
        // The dialog closes once the guard is recorded; isRemoving covers the moment before it is
        // fully detached.
        assertTrue(TestBackend.idleUntil { dialog.isRemoving || !dialog.isAdded })
    }

    @Test
    fun herGuardListFromHerProfileShowsTheManWhoGuardsHer() {
        val server = startBackend()
        val (me, dialog) = openGuardDialog(server, "13800000285", "13800000286", 2000)
        // His nickname is changed on the server before confirming, so the list shows it as Tom.
        server.user(me)!!.nickName = "Tom"
        click(dialog.requireView().findViewById(R.id.confirm))
        assertTrue(TestBackend.idleUntil { server.guards.values.any { me in it } })
        // Logging in again with her number switches the session to her account, whose profile then
        // opens as her own.
        val her = TestBackend.login(server, "13800000285", 2)
        UserInfoActivity.start(host(), her.id)
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, nextStarted()).setup().get()
        val guardArea = page.findViewById<View>(R.id.layoutSH)
        assertTrue(TestBackend.idleUntil { guardArea.visibility == View.VISIBLE && guardArea.hasOnClickListeners() })
        click(guardArea)
        // On her own profile the guard area starts the guard list activity instead of the open
        // dialog.
        val list = Robolectric.buildActivity(SHMyListActivity::class.java, nextStarted()).setup().get()
        assertTrue(TestBackend.idleUntil { later(); shownTexts(list.window.decorView).any { "Tom" in it } })
    }

    @Test
    fun withoutEnoughCoinsNoGuardIsOpened() {
        val server = startBackend()
        // 100 coins is below the 1314 price.
        val (me, dialog) = openGuardDialog(server, "13800000283", "13800000284", 100)
        click(dialog.requireView().findViewById(R.id.confirm))
        // The condition never holds, so this only waits out the full limit of 2_000 to give a
        // charge time to land before the checks.
        TestBackend.idleUntil(2_000) { false }
        assertNull(server.guards.values.firstOrNull { me in it })
        assertEquals(100L, server.user(me)!!.balance)
        // With too few coins the dialog stays attached.
        assertTrue(dialog.isAdded)
    }
}
