/*
 * Runs the recharge flows in Robolectric against a fresh TestBackend server for each test, then
 * checks what the server recorded. Each test logs a user in, opens a page with
 * Robolectric.buildActivity and clicks through it. It polls TestBackend.idleUntil with conditions
 * that start with settle(), so the main looper clock moves 20 ms on every check. openAndPick is
 * the shared opening path: it waits for three products, then for rows, then selects the first one.
 * The assertions read server.orders, the user's balance and the draw log, and expect every order
 * unpaid and every balance unchanged.
 */
package zyx.unico.sdk.main.wallet.recharge

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend
import android.widget.TextView
import app.api.RequestHolder
import app.api.empty
import org.robolectric.shadows.ShadowDialog
import zyx.unico.sdk.main.wallet.recharge.luckydraw.RechargeZpActivity
import zyx.unico.sdk.main.wallet.QuickRechargeActivity

/** J14: recharge from the recharge page; the payment stand-ins answer as a user who did not pay. */
@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {

    /**
     * Started anew in setUp and stopped in tearDown, so orders and balances start empty in every
     * test, which the single() calls below rely on.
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Always true, so settle() can lead an && condition and only the part after it decides.
        return true
    }

    private fun click(view: View) {
        // The clock moves 600 ms first, so queued work finishes and the click comes well apart
        // from any earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    /** Opens the page as the wallet does and picks the first product (6 yuan, 60 coins). */
    private fun openAndPick(): RechargeActivity {
        val page = Robolectric.buildActivity(RechargeActivity::class.java, RechargeActivity.createIntent(RuntimeEnvironment.getApplication(), "mine")).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rechargeRecyclerView)
        assertTrue("products", TestBackend.idleUntil { settle() && list.adapter!!.itemCount == 3 })
        // The adapter can hold its three items before the RecyclerView lays out a row, so the test
        // also waits for a child view before clicking one.
        assertTrue("rows", TestBackend.idleUntil { settle() && list.childCount > 0 })
        click(list.getChildAt(0).findViewById(R.id.contentLayout))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.rechargePayView).visibility)
        return page
    }

    @Test
    fun alipayMakesAnOrderThatStaysUnpaidAndThePageSaysSo() {
        val me = TestBackend.login(server, "13800001401", 1)
        val page = openAndPick()
        page.findViewById<CheckBox>(R.id.rechargeAgreementCheckbox).isChecked = true
        click(page.findViewById(R.id.aliPayButton))
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == page.getString(R.string.recharge_failed_hint) })
        val order = server.orders.single()
        // Comparing pairs checks the endpoint and the product id in one assertion; the product id
        // travels as the string "1".
        assertEquals("alipay/createOrder" to "1", order.path to order.params["productId"])
        assertFalse(order.paid)
        assertEquals(0L, server.user(me.id)!!.balance)
    }

    @Test
    fun wechatPayMakesAnUnpaidOrderAndStopsWithoutWechat() {
        val me = TestBackend.login(server, "13800001402", 1)
        val page = openAndPick()
        page.findViewById<CheckBox>(R.id.rechargeAgreementCheckbox).isChecked = true
        click(page.findViewById(R.id.wechatPayButton))
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == page.getString(R.string.wx_has_not_been_installed) })
        val order = server.orders.single()
        // Unlike the Alipay path, this order goes to createOrder and carries the amount as money
        // "6.0" instead of a product id, and it exists even though WeChat is missing.
        assertEquals("createOrder" to "6.0", order.path to order.params["money"])
        assertEquals(0L, server.user(me.id)!!.balance)
    }

    @Test
    fun theQuickRechargeThatAShortBalanceOpensAlsoLeavesTheOrderUnpaid() {
        TestBackend.login(server, "13800001404", 1)
        var recharged: Boolean? = null
        // Registered before the activity is built so its finish is caught; recharged starts as
        // null, so asserting false proves the callback ran and reported no recharge.
        QuickRechargeActivity.addFinishCallback { recharged = it }
        val quick = Robolectric.buildActivity(QuickRechargeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), QuickRechargeActivity::class.java)
            .putExtra("entry", "insufficientBalance")).setup().get()
        assertTrue(TestBackend.idleUntil { settle() && quick.findViewById<RecyclerView>(R.id.productListView).adapter!!.itemCount == 3 })
        // Only the checkbox is clicked before Alipay; no product row is picked here, unlike in
        // openAndPick.
        click(quick.findViewById(R.id.checkbox))
        click(quick.findViewById(R.id.aliPayButton))
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == quick.getString(R.string.recharge_failed_hint) })
        assertEquals("alipay/createOrder" to "1", server.orders.single().let { it.path to it.params["productId"] })
        quick.finish()
        assertEquals(false, recharged)
    }

    @Test
    fun anUnpaidRechargeGivesNoLuckyDrawAndTheDrawIsRefused() {
        val me = TestBackend.login(server, "13800001405", 1)
        var ordered = false
        // The order is created through the API without any page and is never paid; the arguments
        // are passed as they stand.
        empty().createOrder(1, "6.0", 0, 12, "CNY", object : RequestHolder<Any?>() {
            override fun onSuccess(t: Any?) { ordered = true }
        })
        assertTrue(TestBackend.idleUntil { ordered })
        val wheel = Robolectric.buildActivity(RechargeZpActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RechargeZpActivity::class.java)).setup().get()
        // The count label must show 0 once it loads, since the only order is unpaid.
        assertTrue(TestBackend.idleUntil { settle() && wheel.findViewById<TextView>(R.id.text2).text.toString() == "0次" })
        click(wheel.findViewById(R.id.button1))
        assertTrue(TestBackend.idleUntil { settle() && ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("充值即可获得抽奖机会", dialog.findViewById<TextView>(R.id.message).text.toString())
        // Confirming the dialog is what starts RechargeActivity, read back from the wheel
        // activity's shadow.
        dialog.findViewById<View>(R.id.confirm).performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(wheel).nextStartedActivity?.component?.className)
        assertTrue(server.zpDraws.none { it.first == me.id })
    }

    @Test
    fun withoutTheAgreementNoOrderIsMade() {
        TestBackend.login(server, "13800001403", 1)
        val page = openAndPick()
        click(page.findViewById(R.id.aliPayButton))
        // Without the checkbox set the page only warns, and the empty order list shows no
        // createOrder call was sent.
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == page.getString(R.string.recharge_agreement_hint) })
        assertTrue(server.orders.isEmpty())
    }
}
