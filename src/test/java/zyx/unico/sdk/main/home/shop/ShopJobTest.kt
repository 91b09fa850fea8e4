package zyx.unico.sdk.main.home.shop

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaratia.xiaohuanle.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.main.wallet.QuickRechargeActivity

/** J20: buying a prop in the shop spends coins and puts the prop in the buyer's equipment bag. */
@RunWith(RobolectricTestRunner::class)
class ShopJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Lets the clock run a little, so posted frames and layouts happen while waiting. */
    private fun settle(): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return true
    }

    /** Opens the shop, taps the first prop (星光头像框, 100 coins a week) and buys it for the default period. */
    private fun buyFirstProp(): ShopActivity {
        val shop = Robolectric.buildActivity(ShopActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ShopActivity::class.java)).setup().get()
        var grid: RecyclerView? = null
        assertTrue(TestBackend.idleUntil {
            settle()
            grid = shop.findViewById<View>(R.id.viewPager).let { it as? androidx.viewpager.widget.ViewPager }?.getChildAt(0) as? RecyclerView
            grid?.childCount == 3
        })
        assertEquals("星光头像框", grid!!.getChildAt(0).findViewById<TextView>(R.id.text2).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        grid!!.getChildAt(0).performClick()
        var sheet: ShopBuyDialogFragment? = null
        assertTrue(TestBackend.idleUntil {
            settle()
            sheet = shop.supportFragmentManager.fragments.filterIsInstance<ShopBuyDialogFragment>().firstOrNull()
            sheet?.view?.findViewById<TextView>(R.id.submit)?.text == "立即购买(100)"
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        sheet!!.requireView().findViewById<View>(R.id.submit).performClick()
        return shop
    }

    @Test
    fun buyingAPropSpendsCoinsAndPutsItInTheBag() {
        val me = TestBackend.login(server, "13800002001", 1)
        server.credit(me.id, 150)
        val shop = buyFirstProp()
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "购买成功" })
        assertEquals(50L, server.user(me.id)!!.balance)
        assertEquals(listOf(me.id to 101), server.props.map { it.ownerId to it.equipId })
        assertTrue(TestBackend.idleUntil { settle() && shop.supportFragmentManager.fragments.none { it is ShopBuyDialogFragment } })
    }

    @Test
    fun aPropBeyondTheBalanceIsRefusedAndLeadsToRecharge() {
        val me = TestBackend.login(server, "13800002002", 1)
        server.credit(me.id, 60)
        val shop = buyFirstProp()
        assertTrue(TestBackend.idleUntil { settle() && shadowOf(shop).nextStartedActivity?.component?.className == QuickRechargeActivity::class.java.name })
        assertEquals(60L, server.user(me.id)!!.balance)
        assertTrue(server.props.isEmpty())
    }
}
