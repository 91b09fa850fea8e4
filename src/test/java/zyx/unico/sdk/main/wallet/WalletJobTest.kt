/*
 * Checks the wallet records pages: after a gift and a prop purchase made straight through the API,
 * the charm and props tabs and the coin records page list what the server recorded, with income
 * and expenditure split by a toggle. WalletDetailsActivity is opened at a tab index through its
 * currentItem extra, and the list is taken from the first resumed fragment that has a view. Row
 * titles are read from the list's attached child views, so only rows already bound count. Waits
 * idle the main looper in 20 ms steps via settle().
 */
package zyx.unico.sdk.main.wallet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.empty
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
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.main.wallet.sweetpearecord.SweetPeaRecordFragment

/** J15: the wallet records page lists what the server recorded, income and expenditure apart. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {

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
        // Returning true lets settle() lead an && in the wait conditions.
        return true
    }

    /**
     * Reads the title text of each row the list has laid out, skipping rows without a title view.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.title)?.text?.toString() }

    /** The list of the wallet page's tab [index] (0 charm, 2 props), once its fragment is up. */
    private fun tabList(index: Int): RecyclerView {
        val page = Robolectric.buildActivity(WalletDetailsActivity::class.java,
            android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), WalletDetailsActivity::class.java).putExtra("currentItem", index)).setup().get()
        var list: RecyclerView? = null
        assertTrue(TestBackend.idleUntil {
            settle()
            // Of the fragments in the manager, the first resumed one with a view is taken as the
            // selected tab's.
            list = page.supportFragmentManager.fragments.firstOrNull { it.isResumed && it.view != null }?.requireView()?.findViewById(R.id.recyclerView)
            list != null
        })
        return list!!
    }

    @Test
    fun theCharmTabListsTheGiftReceivedAndThePropsTabThePropBought() {
        // Her account is made first to receive the gift; the login after it makes him the session
        // user.
        val her = TestBackend.login(server, "13800001504", 2)
        val me = TestBackend.login(server, "13800001503", 1)
        // The nickname appears in her charm record's title.
        server.user(me.id)!!.nickName = "Ming"
        // 200 coins pay for both the gift and the prop.
        server.credit(me.id, 200)
        var done = 0
        // Each callback counts one success, and the wait below needs both before any page opens.
        empty().sendGiftWithReferApi(her.id, 3, 1, 1, 0, null, object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) { done++ }
        })
        empty().purchase(1, 101, null, object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) { done++ }
        })
        assertTrue(TestBackend.idleUntil { settle() && done == 2 })

        // He is the session user, so the props tab lists his purchase.
        val props = tabList(2)
        assertTrue(TestBackend.idleUntil { settle() && titles(props) == listOf("购买星光头像框") })
        // The prop record shows the time it added: +7 days.
        assertEquals("+7天", props.getChildAt(0).findViewById<TextView>(R.id.value).text.toString())
        // Logging her in again makes her the session user for her charm tab.
        TestBackend.login(server, "13800001504", 2)
        val charm = tabList(0)
        // The title names the sender by the nickname set above and the gift as gift3 times 1.
        assertTrue(TestBackend.idleUntil { settle() && titles(charm) == listOf("收到Ming的gift3×1") })
        // The gift adds 99 charm to her.
        assertEquals("+99", charm.getChildAt(0).findViewById<TextView>(R.id.value).text.toString())
    }

    @Test
    fun theCoinRecordsShowTheRechargeAsIncomeAndTheGiftAsExpenditure() {
        val her = TestBackend.login(server, "13800001502", 2)
        val me = TestBackend.login(server, "13800001501", 1)
        // The 100 credited coins pay for the gift and show as a recharge in his records.
        server.credit(me.id, 100)
        var sent = false
        empty().sendGiftWithReferApi(her.id, 3, 1, 1, 0, null, object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) { sent = true }
        })
        assertTrue(TestBackend.idleUntil { settle() && sent })

        // The recharge page's detail button opens the coin ("sweet pea") page, index 1.
        val page = Robolectric.buildActivity(WalletDetailsActivity::class.java,
            android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), WalletDetailsActivity::class.java).putExtra("currentItem", 1)).setup().get()
        var records: SweetPeaRecordFragment? = null
        assertTrue(TestBackend.idleUntil {
            settle()
            records = page.supportFragmentManager.fragments.filterIsInstance<SweetPeaRecordFragment>().firstOrNull { it.view != null }
            records != null
        })
        val list = records!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The income side shows first, holding only the recharge.
        assertTrue(TestBackend.idleUntil { settle() && titles(list) == listOf("充值") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The expenditure toggle refills the same list with spending.
        records!!.requireView().findViewById<View>(R.id.expenditure).performClick()
        assertTrue(TestBackend.idleUntil { settle() && titles(list) == listOf("赠送gift3×1") })
        // The gift's 99 coins show as spent: -99.
        assertEquals("-99", list.getChildAt(0).findViewById<TextView>(R.id.value).text.toString())
    }
}
