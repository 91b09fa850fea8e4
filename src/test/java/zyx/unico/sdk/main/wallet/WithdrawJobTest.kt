/*
 * Drives a host's withdrawal flows against the in-process backend: binding an Alipay account or a
 * bank card from the withdrawal page, withdrawing against her gift earnings, exchanging charm for
 * coins, the earnings page, the minimum amount and the real-name gate. hostWithEarnings builds the
 * common start: a fan is credited and sends her a gift through the API, she is logged back in and,
 * if asked, real-name verified, each call awaited through request(). Pages are built from intents,
 * and taps go through click(), which idles 600 ms first. Results are checked on the server's
 * accounts, withdrawals and balances as well as on page texts and toasts.
 */
package zyx.unico.sdk.main.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.RequestHolder
import app.api.empty
import app.cache.UserManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.main.personal.yeji.MyYeJiActivity
import zyx.unico.sdk.main.authv2.AuthAliEditFragment
import zyx.unico.sdk.main.authv2.AuthBankEditFragment
import zyx.unico.sdk.main.authv2.AuthBindV2Activity
import zyx.unico.sdk.tools.Util

/** J16: a host withdraws her gift earnings to an Alipay account or a bank card she binds from the withdrawal page. */
@RunWith(RobolectricTestRunner::class)
class WithdrawJobTest {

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

    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
    }

    /**
     * Sends one API call with a callback that flags success, then waits for the flag; only
     * onSuccess sets it, so a failing call makes the wait's assertion fail.
     */
    private fun <T> request(send: (RequestHolder<T>) -> Unit) {
        var done = false
        send(object : RequestHolder<T>() {
            override fun onSuccess(t: T) { done = true }
        })
        assertTrue(TestBackend.idleUntil { settle() && done })
    }

    /** She is given a 520-coin gift (52 yuan of cash) and logs in; [verified] passes her real-name check through the API. */
    private fun hostWithEarnings(n: Int, verified: Boolean): Int {
        // Both phone numbers end in n, so each test uses its own pair of accounts.
        val her = TestBackend.login(server, "1380000160$n", 2)
        val fan = TestBackend.login(server, "1380000169$n", 1)
        // The fan gets exactly the 520 coins the gift costs.
        server.credit(fan.id, 520)
        request<Any?> { empty().sendGiftWithReferApi(her.id, 4, 1, 1, 0, null, it) }
        // Logging her in again makes her the session user after the fan's login.
        TestBackend.login(server, "1380000160$n", 2)
        if (verified) {
            request<Any?> { empty().verifyIdentity("李娜", "110101199003074477", null, it) }
            // The cached self profile is fetched again so the client sees her verified name.
            UserManager.fetchSelfUserInfo()
            assertTrue(TestBackend.idleUntil { settle() && Util.getSelfUserInfo().realName == "李娜" })
        }
        return her.id
    }

    /**
     * Opens the withdrawal page with type 0 in its extras.
     */
    private fun openWithdraw(): WithdrawActivity =
        Robolectric.buildActivity(WithdrawActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WithdrawActivity::class.java).putExtra("type", 0)).setup().get()

    @Test
    fun bindingAlipayFromTheWithdrawPageThenWithdrawingIsRecorded() {
        val her = hostWithEarnings(1, true)
        val page = openWithdraw()
        val cash = page.findViewById<TextView>(R.id.withdrawValue)
        // Her 520 charm shows as 52 yuan of cash.
        assertTrue(TestBackend.idleUntil { settle() && cash.text.toString() == page.getString(R.string._yuan, "52") })
        click(page.findViewById(R.id.aliPayButton))
        val bind = shadowOf(page).nextStartedActivity
        // Compares the started class and the bind type in one pair.
        assertEquals(AuthBindV2Activity::class.java.name to "type_ali", bind.component!!.className to bind.getStringExtra("type"))

        val bindPage = Robolectric.buildActivity(AuthBindV2Activity::class.java, bind).setup().get()
        var form: AuthAliEditFragment? = null
        // The form fragment comes up after the bind page's own setup, so it is awaited until it
        // has a view.
        assertTrue(TestBackend.idleUntil { settle(); form = bindPage.supportFragmentManager.fragments.filterIsInstance<AuthAliEditFragment>().firstOrNull(); form?.view != null })
        form!!.requireView().findViewById<EditText>(R.id.account).setText("lina@example.com")
        form!!.requireView().findViewById<EditText>(R.id.phone).setText("13800001601")
        click(form!!.requireView().findViewById(R.id.commitButton))
        // A successful bind finishes the bind page; the account is then on the server.
        assertTrue(TestBackend.idleUntil { settle() && bindPage.isFinishing })
        assertEquals("lina@example.com", server.accounts[her]!!.alipay)

        // A fresh page loads the bind state from the server again.
        val again = openWithdraw()
        val status = again.findViewById<TextView>(R.id.aliPayBindStatus)
        assertTrue(TestBackend.idleUntil { settle() && status.text.toString() == again.getString(R.string.bound) })
        // With Alipay bound, the tap picks it as the withdrawal method instead of opening the bind
        // page.
        click(again.findViewById(R.id.aliPayButton))
        again.findViewById<EditText>(R.id.withdrawMoney).setText("20")
        click(again.findViewById(R.id.withdrawButton))
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "提现申请已提交" })
        // Exactly one withdrawal, of 20, to the bound account.
        assertEquals(listOf(20L to "lina@example.com"), server.withdrawals.map { it.amount to it.account })
        val left = again.findViewById<TextView>(R.id.withdrawValue)
        // The page refreshes to what is left: 52 - 20 = 32 yuan.
        assertTrue(TestBackend.idleUntil { settle() && left.text.toString() == again.getString(R.string._yuan, "32") })
    }

    @Test
    fun bindingABankCardFromTheWithdrawPageNamesItsBankFromTheNumber() {
        val her = hostWithEarnings(6, true)
        val page = openWithdraw()
        click(page.findViewById(R.id.bankCardButton))
        val bindPage = Robolectric.buildActivity(AuthBindV2Activity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        var form: AuthBankEditFragment? = null
        assertTrue(TestBackend.idleUntil { settle(); form = bindPage.supportFragmentManager.fragments.filterIsInstance<AuthBankEditFragment>().firstOrNull(); form?.view != null })
        form!!.requireView().findViewById<EditText>(R.id.bankCardId).setText("622202100000000005")
        val bank = form!!.requireView().findViewById<TextView>(R.id.cardOfBank)
        // The bank name is filled in from the card number alone.
        assertTrue(TestBackend.idleUntil { settle() && bank.text.toString() == "中国工商银行" })
        // The lookup's loading view is hidden once the name is shown.
        assertEquals(View.GONE, form!!.requireView().findViewById<View>(R.id.loading).visibility)
        click(form!!.requireView().findViewById(R.id.commitButton))
        assertTrue(TestBackend.idleUntil { settle() && bindPage.isFinishing })
        assertEquals("622202100000000005", server.accounts[her]!!.bankCard)
    }

    @Test
    fun exchangingCharmFromTheWithdrawPageAddsCoins() {
        // No real-name check is done; the exchange does not ask for one.
        val her = hostWithEarnings(4, false)
        val page = openWithdraw()
        click(page.findViewById(R.id.exchangeButton))
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val charm = exchange.findViewById<TextView>(R.id.charm)
        // The exchange page shows all 520 charm and three products.
        assertTrue(TestBackend.idleUntil { settle() && charm.text.toString() == "520" && exchange.products.size == 3 })
        // This exchangeButton is the exchange page's, not the withdrawal page's view of the same
        // id.
        click(exchange.findViewById(R.id.exchangeButton))
        // One exchange takes 100 charm: 520 - 100 = 420.
        assertTrue(TestBackend.idleUntil { settle() && charm.text.toString() == "420" })
        assertEquals(exchange.getString(R.string.exchange_success), ShadowToast.getTextOfLatestToast())
        // Her coin balance becomes 100, one coin per charm spent.
        assertEquals(100L, server.user(her)!!.balance)
    }

    @Test
    fun myPerformanceShowsTheGiftsReceivedToday() {
        hostWithEarnings(5, false)
        val page = Robolectric.buildActivity(MyYeJiActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyYeJiActivity::class.java)).setup().get()
        // Labels and values are matched anywhere in the tree: one gift received and 520 charm.
        assertTrue(TestBackend.idleUntil { settle() && texts(page.window.decorView).containsAll(listOf("礼物收益", "收到礼物", "1", "魅力值", "520")) })
    }

    /**
     * Collects the texts of every TextView under the view, depth-first.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aWithdrawalBelowTheMinimumIsRefused() {
        val her = hostWithEarnings(2, true)
        // Binds Alipay straight through the API, skipping the bind page.
        request<Any?> { empty().bindAlipay("13800001602", "", "", "13800001602", it) }
        val page = openWithdraw()
        val status = page.findViewById<TextView>(R.id.aliPayBindStatus)
        assertTrue(TestBackend.idleUntil { settle() && status.text.toString() == page.getString(R.string.bound) })
        click(page.findViewById(R.id.aliPayButton))
        // 5 is under the 10 yuan floor the refusal toast names.
        page.findViewById<EditText>(R.id.withdrawMoney).setText("5")
        click(page.findViewById(R.id.withdrawButton))
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "单次提现不能少于10元" })
        assertTrue(server.withdrawals.isEmpty())
        // charmUsed stays 0, so no charm was held back for the refused amount.
        assertEquals(0L, server.accounts[her]!!.charmUsed)
    }

    @Test
    fun withoutABoundAccountNoMethodCanBeChosenAndBindingAsksForTheRealNameFirst() {
        hostWithEarnings(3, false)
        val page = openWithdraw()
        page.findViewById<EditText>(R.id.withdrawMoney).setText("20")
        // Without a bound account no method is selected, so the page asks for one instead of
        // withdrawing.
        click(page.findViewById(R.id.withdrawButton))
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == page.getString(R.string.select_withdraw_method_hint) })
        click(page.findViewById(R.id.aliPayButton))
        val bindPage = Robolectric.buildActivity(AuthBindV2Activity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The bind page opens with a dialog on top instead of its form.
        assertTrue(TestBackend.idleUntil { settle() && ShadowDialog.getLatestDialog()?.isShowing == true })
        // Walks the dialog's views breadth-first, one level per sequence element, stopping when a
        // level has no children; the TextView texts are then taken from all levels.
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.let { root -> generateSequence(listOf(root)) { it.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten() }
            .filterIsInstance<TextView>().map { it.text.toString() }.toList()
        // The texts are the failure message, so a mismatch shows what the dialog said.
        assertTrue(texts.toString(), "该功能必须优先进行实名认证" in texts)
        assertTrue(server.withdrawals.isEmpty())
        // The bind page is finished so it does not stay open after the test.
        bindPage.finish()
    }
}
