/*
 * Buys VIP and SVIP on pages run against the in-process backend and checks that each purchase tap
 * yields a single unpaid buyVip order while the pages keep showing no membership. Pages are built
 * straight from intents, and every wait idles the main looper in 20 ms steps through settle()
 * until the package lists hold two items or the expected toast appears. The pay method a tap
 * selects is read back from the order's buyMethod parameter. Pauses of 600 ms come before taps
 * that follow another tap or the page load.
 */
package zyx.unico.sdk.main.vips.girlvip

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity

/** J18: buying VIP from the VIP page makes an order that stays unpaid; the membership stays unopened. */
@RunWith(RobolectricTestRunner::class)
class VipJobTest {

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
        // Returning true lets settle() lead an && inside the wait conditions, so it runs on every
        // check.
        return true
    }

    /**
     * Opens the girl VIP page with extra_from set to mine and returns it once its two packages are
     * listed and it still reports no VIP.
     */
    private fun open(): GirlVipDetailsActivity {
        val page = Robolectric.buildActivity(GirlVipDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), GirlVipDetailsActivity::class.java).putExtra("extra_from", "mine")).setup().get()
        val packages = page.findViewById<RecyclerView>(R.id.VipPackageRecyclerView)
        // settle() runs first on each check so the adapter count is read after queued layouts.
        assertTrue(TestBackend.idleUntil { settle() && packages.adapter!!.itemCount == 2 })
        assertEquals("VIP会员未开通", page.findViewById<TextView>(R.id.vipUserDescribe).text.toString())
        return page
    }

    @Test
    fun buyingVipByAlipayMakesAnUnpaidOrderAndThePageSaysTheBuyFailed() {
        val me = TestBackend.login(server, "13800001801", 1)
        val page = open()
        // The Alipay option is chosen before the buy tap.
        page.findViewById<View>(R.id.payZhifuBao).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.findViewById<View>(R.id.buyVip).performClick()
        // The order is made but never paid, and the page reports the failure in a toast.
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "购买失败" })
        val order = server.orders.single()
        // The Alipay choice goes out as buyMethod 2; the WeChat test, which taps no method, sends
        // 3.
        assertEquals(listOf("vipApi/buyVip", "1", "2"), listOf(order.path, order.params["vipId"], order.params["buyMethod"]))
        assertEquals(me.id, order.userId)
        assertFalse(order.paid)
        assertEquals("VIP会员未开通", page.findViewById<TextView>(R.id.vipUserDescribe).text.toString())
    }

    @Test
    fun buyingSvipByAlipayLeavesTheOrderUnpaidAndTheDailyRewardLocked() {
        TestBackend.login(server, "13800001803", 1)
        // SVipDetailsActivity builds its own intent from the from value.
        val page = Robolectric.buildActivity(SVipDetailsActivity::class.java, SVipDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "mine")).setup().get()
        assertTrue(TestBackend.idleUntil { settle() && page.findViewById<RecyclerView>(R.id.SVipPackageRecyclerView).adapter!!.itemCount == 2 })
        // On the SVIP page the Alipay tap itself places the order; no separate buy tap follows.
        page.findViewById<View>(R.id.payZhifuBao).performClick()
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "购买失败" })
        assertEquals(listOf("vipApi/buyVip", "1", "2"), server.orders.single().let { listOf(it.path, it.params["vipId"], it.params["buyMethod"]) })
        assertFalse(server.orders.single().paid)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // With the order unpaid, the daily reward stays locked.
        page.findViewById<View>(R.id.receiveButton).performClick()
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "开通SVIP后可领取每日奖励" })
        // The refusal comes only as a toast; the button keeps its claim label.
        assertEquals("立即领取", page.findViewById<TextView>(R.id.receiveButton).text.toString())
    }

    @Test
    fun buyingVipByWechatMakesAnUnpaidOrderAndStopsWithoutWechat() {
        TestBackend.login(server, "13800001802", 1)
        // No method is tapped, so the page's default goes out, buyMethod 3 below.
        val page = open()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.findViewById<View>(R.id.buyVip).performClick()
        // Robolectric has no WeChat app installed, so the flow stops at the not-installed message
        // after the order exists.
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == page.getString(R.string.wx_has_not_been_installed) })
        assertEquals(listOf("vipApi/buyVip", "1", "3"), server.orders.single().let { listOf(it.path, it.params["vipId"], it.params["buyMethod"]) })
    }
}
