/*
 * Tests the noble page and the equipment bag against a backend started before each case and
 * stopped after it. request calls the app's API through a RequestHolder that flags success or
 * failure, and waits until one arrives, settling the main looper 20 ms per poll. It returns the
 * failure, or null on success. Pages are built directly from explicit intents and read once their
 * fragments show the expected text. Server-side account state, such as the set of worn items,
 * confirms what the taps did.
 */
package zyx.unico.sdk.main.noble

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.empty
import com.google.android.material.tabs.TabLayout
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
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.main.noble.bag.ZennoRaActivity
import zyx.unico.sdk.main.noble.bag.ZennoRaFragment
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity

/** J19: the noble page (rank from paid recharges) and the equipment bag (wear and take off what one holds). */
@RunWith(RobolectricTestRunner::class)
class NobleJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Lets the clock run a little, so posted frames and layouts happen while waiting. */
    private fun settle(): Boolean {
        // Advances the main looper's clock by 20 ms and runs what is due. It always returns true
        // so it can lead an && chain inside a wait condition.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return true
    }

    /**
     * done is set on both success and failure, so the wait ends either way; a request that never
     * answers fails the assertTrue.
     */
    private fun <T> request(send: (RequestHolder<T>) -> Unit): Throwable? {
        var done = false
        var error: Throwable? = null
        send(object : RequestHolder<T>() {
            override fun onSuccess(t: T) { done = true }
            override fun onFailure(t: Throwable) { error = t; done = true }
        })
        assertTrue(TestBackend.idleUntil { settle() && done })
        return error
    }

    @Test
    fun anUnpaidRechargeLeavesTheRankAtNoneAndTheRechargeButtonOpensRecharge() {
        TestBackend.login(server, "13800001901", 1)
        // The order is created but never paid, so it must not count toward the monthly total read
        // below.
        request<Any?> { empty().createOrder(3, "98.0", 0, 12, "CNY", it) }
        val page = Robolectric.buildActivity(NobleActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NobleActivity::class.java)).setup().get()
        val count = page.findViewById<TextView>(R.id.rechargeCount)
        // The unpaid order leaves the page's monthly recharge total at 0.
        assertTrue(TestBackend.idleUntil { settle() && count.text.toString() == "本月已累计充值0元" })
        assertEquals(3, page.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // Lets the page's posted work run for 600 ms before the button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.findViewById<android.view.View>(R.id.rechargeButton).performClick()
        val next = shadowOf(page).nextStartedActivity
        // Pairing class name and the "from" extra compares both in one assertion.
        assertEquals(RechargeActivity::class.java.name to "noble", next.component!!.className to next.getStringExtra("from"))
    }

    @Test
    fun eachLevelsTabShowsItsPrivilegesLit() {
        TestBackend.login(server, "13800001904", 1)
        val page = Robolectric.buildActivity(NobleActivity::class.java, Intent(RuntimeEnvironment.getApplication(), NobleActivity::class.java)).setup().get()
        // Finds the NobleFragment whose NOBLE_TYPE argument matches the level and reads its
        // privileges text. The result is null until that fragment's view exists.
        val text = { level: Int -> page.supportFragmentManager.fragments.filterIsInstance<NobleFragment>().firstOrNull { it.arguments?.getInt("NOBLE_TYPE") == level }
            ?.view?.findViewById<TextView>(R.id.nobleText)?.text?.toString() }
        assertTrue(TestBackend.idleUntil { settle() && text(1) == "专属特权 3/5" })
        // Selecting tab index 2 brings up the fragment whose NOBLE_TYPE is 3.
        page.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        assertTrue(TestBackend.idleUntil { settle() && text(3) == "专属特权 5/5" })
        val list = page.supportFragmentManager.fragments.filterIsInstance<NobleFragment>().first { it.arguments?.getInt("NOBLE_TYPE") == 3 }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Five adapter items match the 5/5 count shown for that level.
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun aHeldFrameIsWornAndTakenOffFromTheEquipmentBag() {
        val me = TestBackend.login(server, "13800001902", 1)
        server.credit(me.id, 100)
        // The purchase result is not checked here; the bag's list below shows whether item 101 is
        // held.
        request<Any?> { empty().purchase(1, 101, null, it) }
        val bag = Robolectric.buildActivity(ZennoRaActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ZennoRaActivity::class.java)).setup().get()
        var list: RecyclerView? = null
        assertTrue(TestBackend.idleUntil {
            settle()
            // list is reassigned on every poll, since the fragment for EQUIPMENT_TYPE 1 and its
            // view may only appear later.
            list = bag.supportFragmentManager.fragments.filterIsInstance<ZennoRaFragment>().firstOrNull { it.arguments?.getInt("EQUIPMENT_TYPE") == 1 }?.view?.findViewById(R.id.recyclerView)
            list?.childCount == 1
        })
        val item = list!!.getChildAt(0)
        assertEquals("星光头像框", item.findViewById<TextView>(R.id.pendantTitle).text.toString())
        item.findViewById<TextView>(R.id.pendantSelectButton).performClick()
        // The same button toggles; its text changing shows the wear request was answered and the
        // row redrawn.
        assertTrue(TestBackend.idleUntil { settle() && list!!.getChildAt(0)?.findViewById<TextView>(R.id.pendantSelectButton)?.text == "卸下" })
        // The server now records item 101 as the only worn item.
        assertEquals(setOf(101), server.accounts[me.id]!!.wearing)
        list!!.getChildAt(0).findViewById<TextView>(R.id.pendantSelectButton).performClick()
        // A second tap on the same button takes the item off, turning the label back.
        assertTrue(TestBackend.idleUntil { settle() && list!!.getChildAt(0)?.findViewById<TextView>(R.id.pendantSelectButton)?.text == "佩戴" })
        assertTrue(server.accounts[me.id]!!.wearing.isEmpty())
    }

    @Test
    fun aPropNotHeldCannotBeWorn() {
        val me = TestBackend.login(server, "13800001903", 1)
        val error = request<Any?> { empty().useEquipment(103, it) }
        // The request fails with a ServerException whose code must be 10018; the cast throws if
        // another error type came back.
        assertEquals(10018, (error as ServerException).code)
        // isNullOrEmpty also covers an account with no record in server.accounts.
        assertTrue(server.accounts[me.id]?.wearing.isNullOrEmpty())
    }
}
