/*
 * Robolectric tests drive the game centre against a fresh test backend. In each test a blank
 * FragmentActivity calls GameCenterActivity.start with a tab type as its last argument (2 for
 * eggs, 5 for the gold miner). The screen is then built from the started intent. The tests click
 * the egg fragment's buttons or the miner's bet controls and wait with TestBackend.idleUntil until
 * the server records draws or bets. Then they compare the server's balance, backpack and records.
 * Every game screen built is kept in screens, so tearDown can take it through pause, stop and
 * destroy before the server stops, since the game's repository outlives a test.
 */
package zyx.unico.sdk.main.game.gamecenter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import app.dialog8.MiningViewModel
import app.game.rank.GameHistoryRepository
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
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.main.game.egg.EggMoreFragment
import zyx.unico.sdk.main.wallet.QuickRechargeActivity

/** J23: the game centre's egg tab; a smash spends balance and puts the prizes in the backpack, and is refused without balance. */
@RunWith(RobolectricTestRunner::class)
class GameCenterJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    /**
     * Controllers of this test's game screens; JUnit makes a new test instance per test, so the
     * list starts empty each time.
     */
    private val screens = ArrayList<ActivityController<*>>()

    @After
    fun tearDown() {
        // The game's repository outlives a test: its screens stop observing it here.
        screens.forEach { it.pause().stop().destroy() }
        server.stop()
    }

    /** Opens the game centre on its egg tab (type 2) as the backpack does. */
    private fun openEggs(): GameCenterActivity {
        // GameCenterActivity.start needs an activity to start from; this blank one serves only
        // that.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GameCenterActivity.start(host, 0, 0, 2)
        val screen = Robolectric.buildActivity(GameCenterActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { screens.add(it) }.get()
        // The tab counts as loaded once all three smash labels are on screen; each poll of texts
        // idles 50 ms so that pending posts run.
        assertTrue(TestBackend.idleUntil { texts(screen).containsAll(listOf("砸1次", "砸10次", "砸100次")) })
        return screen
    }

    @Test
    fun smashingAnEggSpendsBalanceAndRecordsThePrize() {
        val me = TestBackend.login(server, "13800002301", 1)
        server.credit(me.id, 100)
        val screen = openEggs()
        // With 100 credited, this button's smash gives 10 prizes and leaves 0, so each draw costs
        // 10 here.
        click(eggButton(screen, R.id.button2))
        assertTrue(TestBackend.idleUntil { server.gameDraws.isNotEmpty() })
        val draw = server.gameDraws.single()
        assertEquals(10, draw.prizes.size)
        // The prizes go to his backpack.
        assertEquals(draw.prizes.groupingBy { it }.eachCount(), server.backpacks[me.id])
        assertEquals(0L, server.user(me.id)!!.balance)
        // The button checks below run only once the shared history repository's selection is back
        // to null.
        assertTrue(TestBackend.idleUntil { GameHistoryRepository.selectedId.value == null })
        // Right after the smash the button stays disabled; idling 3 s of looper time lets it come
        // back.
        assertFalse(eggButton(screen, R.id.button2).isEnabled)
        // The buttons come back once the smash animation has played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(eggButton(screen, R.id.button2).isEnabled)
    }

    @Test
    fun theEggTabStillSmashesAfterItsViewIsMadeAgain() {
        val me = TestBackend.login(server, "13800002304", 1)
        server.credit(me.id, 100)
        val screen = openEggs()
        // The pager keeps all three tabs' views, so the tab's view is made again by detaching and attaching the tab.
        val fragments = screen.supportFragmentManager
        // Exactly one egg fragment must exist; detach then attach, each with commitNow, drops and
        // recreates its view at once, so the click below hits the new view.
        val egg = fragments.fragments.filterIsInstance<GEggFragment>().single()
        fragments.beginTransaction().detach(egg).commitNow()
        fragments.beginTransaction().attach(egg).commitNow()
        // The new view must show its labels again before it is clicked.
        assertTrue(TestBackend.idleUntil { texts(screen).containsAll(listOf("砸1次", "砸10次", "砸100次")) })
        click(eggButton(screen, R.id.button2))
        assertTrue(TestBackend.idleUntil { server.gameDraws.isNotEmpty() })
        assertEquals(10, server.gameDraws.single().prizes.size)
        assertEquals(0L, server.user(me.id)!!.balance)
        assertTrue(TestBackend.idleUntil { GameHistoryRepository.selectedId.value == null })
    }

    @Test
    fun theMoreDialogCanBeMadeAgainWhenItsScreenIsRestored() {
        // On restore the fragment manager makes the dialog through its factory, then hands back its arguments.
        val shown = EggMoreFragment("https://rule.example/egg")
        // Built through FragmentFactory with no constructor argument, as on restore, so the rule
        // URL can only come from the arguments copied next.
        val restored = FragmentFactory().instantiate(EggMoreFragment::class.java.classLoader!!, EggMoreFragment::class.java.name) as EggMoreFragment
        restored.arguments = shown.arguments
        assertEquals("https://rule.example/egg", restored.activityRuleUrl)
    }

    @Test
    fun withoutBalanceTheSmashIsRefusedAndTheRechargeScreenOpens() {
        val me = TestBackend.login(server, "13800002302", 1)
        // 5 is less than the 10 one draw costs in the first test, so the smash is refused.
        server.credit(me.id, 5)
        val screen = openEggs()
        click(eggButton(screen, R.id.button1))
        val app = RuntimeEnvironment.getApplication()
        var next: android.content.Intent? = null
        // The recharge screen opens 300 ms after the refusal.
        assertTrue(TestBackend.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.also { next = it } != null
        })
        assertEquals(QuickRechargeActivity::class.java.name, next!!.component!!.className)
        assertTrue(server.gameDraws.isEmpty())
        // A refused smash records no draw and leaves the balance at 5.
        assertEquals(5L, server.user(me.id)!!.balance)
    }

    @Test
    fun theGoldMinerTabShowsItsAwardsAndABetInAnOpenRoundSpendsBalance() {
        val me = TestBackend.login(server, "13800002303", 1)
        server.credit(me.id, 100)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        GameCenterActivity.start(host, 0, 0, 5)
        val screen = Robolectric.buildActivity(GameCenterActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().also { screens.add(it) }.get()
        assertTrue(TestBackend.idleUntil { texts(screen).containsAll(listOf("gift1", "gift4", "10", "100", "1000")) })
        // Rounds follow the server's clock: wait for one whose bets stay open a few seconds more.
        val game = MiningViewModel.getInstance()
        // When the current round's game has ended, pullToRefresh asks for the next one; the wait
        // ends once a round's bets close more than 3 s from now, so the clicks below land while
        // betting is open.
        assertTrue(TestBackend.idleUntil(40_000) {
            val round = game.playingInfo.value
            if (round != null && System.currentTimeMillis() >= round.gameEndTime) game.pullToRefresh()
            round != null && System.currentTimeMillis() < round.betEndTime - 3_000
        })
        click(screen.findViewById(R.id.buyMode1))
        click(screen.findViewById<View>(R.id.view1).findViewById(R.id.submit))
        assertTrue(TestBackend.idleUntil { server.miningBets.isNotEmpty() })
        // Award 1 for 10, out of the 100 credited, leaves the 90 checked next.
        assertEquals(listOf(1 to 10L), server.miningBets.map { it.awardId to it.amount })
        assertEquals(90L, server.user(me.id)!!.balance)
    }

    /**
     * Looks the view up in the current egg fragment on each call, so it finds the view made again
     * after a detach and attach.
     */
    private fun eggButton(screen: GameCenterActivity, id: Int): View =
        screen.supportFragmentManager.fragments.filterIsInstance<GEggFragment>().single().requireView().findViewById(id)

    /**
     * Idles a second of looper time first, so pending posts run and the click is not taken for a
     * quick repeat.
     */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun texts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
    }

    /**
     * The view and all of its descendants, depth first, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
