/*
 * Runs the gift panel flows in Robolectric against a fresh TestBackend server per test, acting as
 * the user who logs in last. openGiftPanel opens a chat activity with its gift menu and returns
 * the GiftDialogFragment. The tests wait for its child fragments and GiftManager's gift lists,
 * click a send button, and read server.gifts, backpacks and balances. Each idleUntil condition
 * starts with settle(), so the main looper clock moves while waiting, and tearDown finishes every
 * open activity before stopping the server.
 */
package zyx.unico.sdk.widgets.giftbag

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.api.RequestHolder
import app.api.empty
import app.gift.GiftManager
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
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.letter.quick.QuickChatDialogActivity
import zyx.unico.sdk.main.noble.giftbag.NobleGiftBagFragment
import zyx.unico.sdk.main.wallet.QuickRechargeActivity
import zyx.unico.sdk.widgets.giftbag.bag.BagFragment

/** J13: the gift panel opened from a chat sends the chosen gift; the backend stand-in charges the sender. */
@RunWith(RobolectricTestRunner::class)
class GiftJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() {
        // Activities a test leaves open would stay on the app's stack for the next test in this process.
        app.core.ActivityStack.getInstance().finishAll()
        server.stop()
    }

    /** Lets the clock run a little, so posted frames and layouts happen while waiting. */
    private fun settle(): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return true
    }

    @Test
    fun sendingTheSelectedGiftFromTheChatPanelLowersTheSendersBalance() {
        val her = TestBackend.login(server, "13800001302", 2)
        val me = TestBackend.login(server, "13800001301", 1)
        // Credits 100 coins, which the coins label must show before anything is sent.
        server.credit(me.id, 100)
        val panel = openGiftPanel(her.id)
        var gifts: GiftFragment? = null
        assertTrue(TestBackend.idleUntil {
            settle()
            // The fragment manager may hold a GiftFragment before its view exists; only one with a
            // view can be searched for the coins label.
            gifts = panel.childFragmentManager.fragments.filterIsInstance<GiftFragment>().firstOrNull { it.view != null }
            // GiftManager's four normal gifts must be loaded as well before the send button is
            // clicked.
            gifts != null && GiftManager.normalGifts.value?.size == 4
        })
        val coins = gifts!!.requireView().findViewById<TextView>(R.id.coins)
        assertTrue(TestBackend.idleUntil { settle() && coins.text.toString() == "100" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        gifts!!.requireView().findViewById<View>(R.id.sendBorderRight).performClick()
        assertTrue(TestBackend.idleUntil { settle() && server.gifts.isNotEmpty() })
        val sent = server.gifts.single()
        assertEquals(listOf(me.id, her.id, 1, 1), listOf(sent.senderId, sent.receiverId, sent.giftId, sent.count))
        // 100 − 99: the single gift of id 1 is charged at one coin, and the label then follows the
        // server to 99.
        assertEquals(99L, server.user(me.id)!!.balance)
        assertTrue(TestBackend.idleUntil { settle() && coins.text.toString() == "99" })
    }

    /** The gift panel of a chat with [herId], as QuickChatDialogActivity.open builds the chat with the gift menu. */
    private fun openGiftPanel(herId: Int): GiftDialogFragment {
        val app = RuntimeEnvironment.getApplication()
        // The data URI and extras are set as QuickChatDialogActivity.open builds them; targetId is
        // her id, the receiver of every gift sent from this panel.
        val intent = Intent(app, QuickChatDialogActivity::class.java)
            .setData(Uri.parse("rong://${app.applicationInfo.processName}/conversation/private?targetId=$herId&title="))
            .putExtra("targetId", herId).putExtra("refer", "").putExtra("withGiftMenu", true)
        val chat = Robolectric.buildActivity(QuickChatDialogActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        chat.findViewById<View>(R.id.giftMenu).performClick()
        // 600 ms before the gift menu click readies the chat, and 500 ms after it attaches the
        // dialog fragment; single() fails if none or several are attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return chat.supportFragmentManager.fragments.filterIsInstance<GiftDialogFragment>().single()
    }

    @Test
    fun aGamePrizeShowsInTheBackpackWithItsCountAndSendingItTakesFromTheBackpackNotTheCoins() {
        val her = TestBackend.login(server, "13800001306", 2)
        val me = TestBackend.login(server, "13800001305", 1)
        // 30 coins: the smash costs 10, leaving 20, and the final check shows that sending the
        // prize took none of them.
        server.credit(me.id, 30)
        var won = false
        // One smash of the game centre's eggs (10 coins) wins a gift.
        empty().requestZpResult(1, null, null, object : RequestHolder<Any?>() { override fun onSuccess(t: Any?) { won = true } })
        assertTrue(TestBackend.idleUntil { won })
        // Exactly one draw with exactly one prize is expected; prize is that gift's id, used for
        // the backpack label and the sent record.
        val prize = server.gameDraws.single().prizes.single()
        val panel = openGiftPanel(her.id)
        click(panel.requireView().findViewById(R.id.tabBackpack))
        var bag: View? = null
        assertTrue(TestBackend.idleUntil {
            settle()
            bag = panel.childFragmentManager.fragments.filterIsInstance<BagFragment>().firstOrNull { it.view != null }?.view
            // The backpack row must show gift<prize> and the count x1; texts() finds both anywhere
            // in the bag's view tree.
            bag?.let { texts(it).containsAll(listOf("gift$prize", "x1")) } == true
        })
        click(bag!!.findViewById(R.id.sendBorderRight))
        assertTrue(TestBackend.idleUntil { settle() && server.gifts.isNotEmpty() })
        assertEquals(listOf(me.id, her.id, prize), server.gifts.single().let { listOf(it.senderId, it.receiverId, it.giftId) })
        // Sending the prize drops its count from 1 to 0 but keeps the entry, since a removed entry
        // would give null here.
        assertEquals(0, server.backpacks[me.id]!![prize])
        assertEquals(20L, server.user(me.id)!!.balance)
    }

    @Test
    fun theNobleTabShowsTheTreasureBoxTextOfTheSelectedGift() {
        val her = TestBackend.login(server, "13800001310", 2)
        TestBackend.login(server, "13800001309", 1)
        val panel = openGiftPanel(her.id)
        // Without the hd tab the noble tab is the second page.
        click(panel.requireView().findViewById(R.id.tabNoble))
        assertTrue(TestBackend.idleUntil {
            settle()
            // Waits for a NobleGiftBagFragment with a view and for GiftManager's four luxury gifts
            // before one of them is chosen.
            panel.childFragmentManager.fragments.filterIsInstance<NobleGiftBagFragment>().any { it.view != null } && GiftManager.luxuryGifts.value?.size == 4
        })
        // A gift with a treasure box is chosen, as the gift pages report their choice to GiftManager.
        GiftManager.setSelectedGift(GiftManager.luxuryGifts.value!!.last().copy(description = "开宝箱赢大奖"))
        settle()
        assertEquals(View.VISIBLE, panel.requireView().findViewById<View>(R.id.treasureBoxLayout).visibility)
        assertEquals("开宝箱赢大奖", panel.requireView().findViewById<TextView>(R.id.treasureBox).text.toString())
    }

    @Test
    fun aGiftBeyondTheBalanceIsRefusedAndLeadsToRecharge() {
        val her = TestBackend.login(server, "13800001304", 2)
        val me = TestBackend.login(server, "13800001303", 1)
        // 5 coins against a gift priced 10: the gift is refused and nothing is charged.
        server.credit(me.id, 5)
        GiftManager.sendGiftWithRefer(1, her.id, GiftListBean(id = 2, giftPrice = 10), 1)
        // The recharge page is started from the application context, so its start is read from the
        // application's shadow rather than an activity's.
        assertTrue(TestBackend.idleUntil { settle() && shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == QuickRechargeActivity::class.java.name })
        assertTrue(server.gifts.isEmpty())
        assertEquals(5L, server.user(me.id)!!.balance)
    }

    private fun click(view: View) {
        // Moves the clock a full second before clicking, longer than the 600 ms waits used
        // elsewhere in this class.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /**
     * Collects, depth first, the text of every TextView below view, including subclasses such as
     * buttons; other leaf views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
