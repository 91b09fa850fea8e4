/*
 * Robolectric checks of shop purchases: buying a prop for oneself, buying when the server gives no
 * default period, giving a prop to a friend found by id, and being sent to recharge when the
 * balance is short. A fresh BackendServer is started before each test and stopped after it. Each
 * test logs in, credits coins, opens ShopActivity directly and reaches the first prop's buy sheet
 * through openFirstProp. It then checks the toast, the server balance and server.props. Waits pair
 * idleUntil with settle, which moves the main looper clock 20 ms per pass, and every click first
 * moves the clock 600 ms.
 */
package zyx.unico.sdk.main.home.shop

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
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

    /**
     * Reassigned before every test, so no test sees another's users, balances or props.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Lets the clock run a little, so posted frames and layouts happen while waiting. */
    private fun settle(): Boolean {
        // Advancing the clock lets delayed posts run, and the fixed true return lets it be chained
        // with && inside polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return true
    }

    /** Opens the shop and taps the first prop (星光头像框, 100 coins a week), and returns its buy sheet once loaded with [submitText] on its buy button. */
    private fun openFirstProp(shop: ShopActivity, submitText: String = "立即购买(100)"): ShopBuyDialogFragment {
        var grid: RecyclerView? = null
        assertTrue(TestBackend.idleUntil {
            settle()
            // as? gives null while the pager has not built its first page, so the poll keeps
            // going.
            grid = shop.findViewById<ViewPager>(R.id.viewPager).getChildAt(0) as? RecyclerView
            // The first page must show exactly three props before one is picked.
            grid?.childCount == 3
        })
        // The first cell's title is checked before tapping, so the tap is known to hit the
        // intended prop.
        assertEquals("星光头像框", grid!!.getChildAt(0).findViewById<TextView>(R.id.text2).text.toString())
        click(grid!!.getChildAt(0))
        var sheet: ShopBuyDialogFragment? = null
        // The sheet counts as ready only when the period label and the expected buy button text
        // have both been filled in, which is the empty text when no period is preselected.
        assertTrue(TestBackend.idleUntil {
            settle()
            sheet = shop.supportFragmentManager.fragments.filterIsInstance<ShopBuyDialogFragment>().firstOrNull()
            sheet?.view?.findViewById<TextView>(R.id.item1)?.text == "7天" && sheet?.view?.findViewById<TextView>(R.id.submit)?.text == submitText
        })
        return sheet!!
    }

    /**
     * The shop is built from an explicit intent, not from nextStarted, so no launching screen is
     * needed.
     */
    private fun openShop() = Robolectric.buildActivity(ShopActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ShopActivity::class.java)).setup().get()

    private fun click(view: View) {
        // The clock moves 600 ms before every tap, so pending posts and any delayed work up to
        // that long have run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    @Test
    fun buyingAPropSpendsCoinsAndPutsItInTheBag() {
        val me = TestBackend.login(server, "13800002001", 1)
        // 150 coins against the 100 price leaves 50, as asserted below.
        server.credit(me.id, 150)
        val shop = openShop()
        click(openFirstProp(shop).requireView().findViewById(R.id.submit))
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "购买成功" })
        assertEquals(50L, server.user(me.id)!!.balance)
        // Exactly one prop record must exist, owned by the buyer, with the equip id shown.
        assertEquals(listOf(me.id to 101), server.props.map { it.ownerId to it.equipId })
        // The sheet closes after the purchase, so no ShopBuyDialogFragment remains.
        assertTrue(TestBackend.idleUntil { settle() && shop.supportFragmentManager.fragments.none { it is ShopBuyDialogFragment } })
    }

    @Test
    fun aPropWithoutADefaultPeriodOpensWithNoneChosenAndBuysThePickedOne() {
        // With no default period from the server, the sheet opens with no period chosen.
        server.defaultPropPeriod = null
        val me = TestBackend.login(server, "13800002005", 1)
        server.credit(me.id, 150)
        val shop = openShop()
        // No period is chosen, so the buy button shows no price until one is tapped.
        val sheet = openFirstProp(shop, submitText = "")
        // Tapping the period fills in the price, which the next line checks before buying.
        click(sheet.requireView().findViewById(R.id.item1))
        assertEquals("立即购买(100)", sheet.requireView().findViewById<TextView>(R.id.submit).text.toString())
        click(sheet.requireView().findViewById(R.id.submit))
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "购买成功" })
        assertEquals(50L, server.user(me.id)!!.balance)
        assertEquals(listOf(me.id to 101), server.props.map { it.ownerId to it.equipId })
    }

    @Test
    fun aPropGivenToASearchedFriendGoesToTheirBag() {
        // The friend logs in first so that the buyer's login, which comes last, owns the session.
        val friend = TestBackend.login(server, "13800002004", 2)
        val me = TestBackend.login(server, "13800002003", 1)
        // Exactly the price is credited, so a successful gift leaves the balance at 0.
        server.credit(me.id, 100)
        val sheet = openFirstProp(openShop())
        click(sheet.requireView().findViewById(R.id.song))
        var picker: ShopSearchFriendDialogFragment? = null
        // The picker is a child fragment of the sheet, so it is looked up in the sheet's
        // childFragmentManager.
        assertTrue(TestBackend.idleUntil { settle(); picker = sheet.childFragmentManager.fragments.filterIsInstance<ShopSearchFriendDialogFragment>().firstOrNull(); picker?.view != null })
        // The friend is searched by numeric id.
        picker!!.requireView().findViewById<EditText>(R.id.search).setText("${friend.id}")
        click(picker!!.requireView().findViewById(R.id.submit))
        val found = picker!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one result row is expected before it is tapped.
        assertTrue(TestBackend.idleUntil { settle() && found.childCount == 1 })
        click(found.getChildAt(0))
        // The recipient's name becoming visible on the sheet shows the pick took effect.
        assertTrue(TestBackend.idleUntil { settle() && sheet.requireView().findViewById<View>(R.id.songNick).visibility == View.VISIBLE })
        click(sheet.requireView().findViewById(R.id.submit))
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "赠送成功" })
        // The prop belongs to the friend while the buyer is recorded as the payer.
        assertEquals(listOf(friend.id to me.id), server.props.map { it.ownerId to it.buyerId })
        assertEquals(0L, server.user(me.id)!!.balance)
    }

    @Test
    fun aPropBeyondTheBalanceIsRefusedAndLeadsToRecharge() {
        val me = TestBackend.login(server, "13800002002", 1)
        // 60 coins is less than the 100 price, so the purchase is refused.
        server.credit(me.id, 60)
        val shop = openShop()
        click(openFirstProp(shop).requireView().findViewById(R.id.submit))
        // The shop itself must start QuickRechargeActivity.
        assertTrue(TestBackend.idleUntil { settle() && shadowOf(shop).nextStartedActivity?.component?.className == QuickRechargeActivity::class.java.name })
        // The balance is unchanged and no prop was created, so the refusal charged nothing.
        assertEquals(60L, server.user(me.id)!!.balance)
        assertTrue(server.props.isEmpty())
    }
}
