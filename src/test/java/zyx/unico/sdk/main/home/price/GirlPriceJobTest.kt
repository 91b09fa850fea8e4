/*
 * Robolectric checks of a female host's price settings: raising her video call price on the price
 * page, reaching that page and her heart level page from her Mine tab, and a direct API request
 * for a price above her level. Each test starts its own backend through startBackend and logs in
 * with gender 2. Screens are built from the intent the app last started, taken with nextStarted or
 * drained from the application's started-activity queue. Results are awaited with
 * TestBackend.idleUntil, on either the views or server.hostPrices, which maps a user id to a map
 * of price kind to value.
 */
package zyx.unico.sdk.main.home.price

import android.widget.TextView
import app.api.RequestHolder
import app.api.empty
import com.quaratia.xiaohuanle.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelActivity
import zyx.unico.sdk.main.home.host
import zyx.unico.sdk.main.home.startBackend
import zyx.unico.sdk.main.home.click
import zyx.unico.sdk.main.home.nextStarted
import zyx.unico.sdk.main.home.openHome

/** J32: a female host raises her 1v1 video price one step on the price page; the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class GirlPriceJobTest {

    @Test
    fun raisingTheVideoPriceIsSavedAndStopsAtTheTopOfHerLevel() {
        // The login makes her the session that the price screen and its requests use.
        val server = startBackend()
        val me = TestBackend.login(server, "13800000321", 2)
        // launch only records an intent on the host, and the next line builds the real activity
        // from that intent, so the two calls must stay in this order.
        GirlPriceConfigActivity.launch(host())
        val screen = Robolectric.buildActivity(GirlPriceConfigActivity::class.java, nextStarted()).setup().get()
        var page: GirlVideoPriceConfigFragment? = null
        // The fragment and its price arrive asynchronously, so the poll looks the fragment up
        // again on every pass and waits for the starting price of 30.
        assertTrue(TestBackend.idleUntil {
            page = screen.supportFragmentManager.fragments.filterIsInstance<GirlVideoPriceConfigFragment>().firstOrNull()
            page?.view?.findViewById<TextView>(R.id.price)?.text?.toString() == "30"
        })
        // The poll above returned true only once page was set and its view existed, so the
        // non-null assertion holds here.
        val view = page!!.requireView()
        assertTrue(view.findViewById<android.view.View>(R.id.inc).isEnabled)
        click(view.findViewById<android.view.View>(R.id.inc))
        // One step up from 30 is stored under the "call" key as 50, and the server is checked
        // before the label so that the saving is proven, not just the display.
        assertTrue(TestBackend.idleUntil { server.hostPrices[me.id]?.get("call") == 50 })
        // The label is awaited separately because it refreshes only after the request returns.
        assertTrue(TestBackend.idleUntil { view.findViewById<TextView>(R.id.price).text.toString() == "50" })
        // 50 is the top step of heart level 1.
        assertFalse(view.findViewById<android.view.View>(R.id.inc).isEnabled)
    }

    /** Her home's Mine tab, once the view [id] shows on it. */
    private fun onHerMineTab(phone: String, id: Int): android.view.View {
        // Each call uses a fresh backend and opens the home as a gender 2 user with the given
        // phone.
        val home = openHome(startBackend(), phone, 2)
        // The fifth child of the bottom navigation is taken as her Mine tab.
        click(home.findViewById<android.view.ViewGroup>(R.id.navigation).getChildAt(4))
        var view: android.view.View? = null
        // isShown also requires every ancestor to be visible, and the also inside the poll
        // captures the view the moment it qualifies, so the return below cannot see null.
        assertTrue(TestBackend.idleUntil { home.findViewById<android.view.View>(id)?.takeIf { it.isShown }?.also { view = it } != null })
        return view!!
    }

    @Test
    fun herMineTabsPriceMenuOpensThePricePage() {
        // The menu row is looked up by its id only after the tab really shows it.
        val menu = onHerMineTab("13800000323", R.id.conMineGirlVideoPrice)
        // The menu row takes its clicks on its inner area.
        click(menu.findViewById(R.id.rect))
        // Besides the home's own start-up screens.
        assertTrue(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == GirlPriceConfigActivity::class.java.name })
    }

    @Test
    fun herMineTabsHeartLevelButtonOpensHerHeartLevelPage() {
        // first throws if no drained intent names the heart level activity, which fails the test
        // in that case.
        click(onHerMineTab("13800000324", R.id.levelButton))
        val next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.component?.className == GirlHeartLevelActivity::class.java.name }
        val page = Robolectric.buildActivity(GirlHeartLevelActivity::class.java, next).setup().get()
        // The page fills its top text from the server, so the poll waits for the level 1 wording.
        assertTrue(TestBackend.idleUntil { page.findViewById<TextView>(R.id.topText1)?.text?.toString() == "当前心动等级Lv1" })
    }

    @Test
    fun aPriceAboveHerHeartLevelIsRefused() {
        val server = startBackend()
        val me = TestBackend.login(server, "13800000322", 2)
        var failure: Throwable? = null
        // The request goes straight through the API, bypassing the page and its disabled button,
        // with 80, which is above 50, the top step of level 1. Only failures are recorded.
        empty().setCallPrice(80, object : RequestHolder<Any?>() {
            override fun onFailure(e: Throwable) {
                failure = e
            }
        })
        // The test goes on only once the refusal has arrived.
        assertTrue(TestBackend.idleUntil { failure != null })
        // No price map at all for her shows the refused request stored nothing, not even other
        // kinds.
        assertNull(server.hostPrices[me.id])
    }
}
