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
        val server = startBackend()
        val me = TestBackend.login(server, "13800000321", 2)
        GirlPriceConfigActivity.launch(host())
        val screen = Robolectric.buildActivity(GirlPriceConfigActivity::class.java, nextStarted()).setup().get()
        var page: GirlVideoPriceConfigFragment? = null
        assertTrue(TestBackend.idleUntil {
            page = screen.supportFragmentManager.fragments.filterIsInstance<GirlVideoPriceConfigFragment>().firstOrNull()
            page?.view?.findViewById<TextView>(R.id.price)?.text?.toString() == "30"
        })
        val view = page!!.requireView()
        assertTrue(view.findViewById<android.view.View>(R.id.inc).isEnabled)
        click(view.findViewById<android.view.View>(R.id.inc))
        assertTrue(TestBackend.idleUntil { server.hostPrices[me.id]?.get("call") == 50 })
        assertTrue(TestBackend.idleUntil { view.findViewById<TextView>(R.id.price).text.toString() == "50" })
        // 50 is the top step of heart level 1.
        assertFalse(view.findViewById<android.view.View>(R.id.inc).isEnabled)
    }

    @Test
    fun herMineTabsPriceMenuOpensThePricePage() {
        val home = openHome(startBackend(), "13800000323", 2)
        click(home.findViewById<android.view.ViewGroup>(R.id.navigation).getChildAt(4))
        var menu: android.view.View? = null
        assertTrue(TestBackend.idleUntil { home.findViewById<android.view.View>(R.id.conMineGirlVideoPrice)?.takeIf { it.isShown }?.also { menu = it } != null })
        // The menu row takes its clicks on its inner area.
        click(menu!!.findViewById(R.id.rect))
        // Besides the home's own start-up screens.
        assertTrue(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.any { it.component?.className == GirlPriceConfigActivity::class.java.name })
    }

    @Test
    fun herMineTabsHeartLevelButtonOpensHerHeartLevelPage() {
        val home = openHome(startBackend(), "13800000324", 2)
        click(home.findViewById<android.view.ViewGroup>(R.id.navigation).getChildAt(4))
        var button: android.view.View? = null
        assertTrue(TestBackend.idleUntil { home.findViewById<android.view.View>(R.id.levelButton)?.takeIf { it.isShown }?.also { button = it } != null })
        click(button!!)
        val next = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.component?.className == GirlHeartLevelActivity::class.java.name }
        val page = Robolectric.buildActivity(GirlHeartLevelActivity::class.java, next).setup().get()
        assertTrue(TestBackend.idleUntil { page.findViewById<TextView>(R.id.topText1)?.text?.toString() == "当前心动等级Lv1" })
    }

    @Test
    fun aPriceAboveHerHeartLevelIsRefused() {
        val server = startBackend()
        val me = TestBackend.login(server, "13800000322", 2)
        var failure: Throwable? = null
        empty().setCallPrice(80, object : RequestHolder<Any?>() {
            override fun onFailure(e: Throwable) {
                failure = e
            }
        })
        assertTrue(TestBackend.idleUntil { failure != null })
        assertNull(server.hostPrices[me.id])
    }
}
