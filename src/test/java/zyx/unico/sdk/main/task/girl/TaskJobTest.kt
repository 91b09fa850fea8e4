/*
 * Checks the daily task screens against the in-process backend: the girl's and boy's pages list
 * the server's three tasks, a finished task's reward is paid once, and an unfinished one is
 * refused. Screens are built from the start intents their launch helpers record, then the main
 * looper is idled until the titles held by every TaskDetailAdapter in the view tree match. Payouts
 * and sign-ins are checked on the server's balance, signIns and missionClaims, not on the screen
 * alone. The last test sends the glamour-star screen to the new-host task page and back, checking
 * that the reload after the cancelled result does not add cards.
 */
package zyx.unico.sdk.main.task.girl

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.sign.SignRewardManager
import app.task.TaskDetailAdapter
import app.task.TaskRepository
import androidx.recyclerview.widget.RecyclerView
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
import zyx.unico.sdk.main.task.boy.BoyTaskV2Activity
import zyx.unico.sdk.main.task.fenvalia.FenvaLiaNewUserTaskActivity
import zyx.unico.sdk.main.task.fenvalia.GlamourStartTaskActivity
import zyx.unico.sdk.main.task.fenvalia.widgets.GlamourStartTaskLayout

/** J21: the task screen lists the server's daily tasks; a finished task's reward is claimed once. */
@RunWith(RobolectricTestRunner::class)
class TaskJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun theTaskScreenListsTheTasksAndAFinishedTasksRewardIsCreditedOnce() {
        val me = TestBackend.login(server, "13800002101", 2)
        // Signing in first finishes the sign-in task, so its row shows a claim button.
        SignRewardManager.requestSign()
        assertTrue(TestBackend.idleUntil { server.signIns[me.id]?.isNotEmpty() == true })
        // The balance is read after the sign-in so that only the claimed reward is measured
        // against it.
        val balance = server.user(me.id)!!.balance
        val app = RuntimeEnvironment.getApplication()
        GirlTaskV2Activity.launch(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), "profile")
        val screen = Robolectric.buildActivity(GirlTaskV2Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Titles come from adapter items, not bound rows, so rows off screen count too.
        assertTrue(TestBackend.idleUntil { tasks(screen) == listOf("每日签到", "关注1位好友", "送出1个礼物") })
        assertTrue(texts(screen).containsAll(listOf("每日任务", "每日签到", "领取")))

        // The first TextView in the tree reading the claim label belongs to the sign-in task, the
        // only one finished.
        click(views(screen.window.decorView).first { it is TextView && it.text.toString() == "领取" })
        assertTrue(TestBackend.idleUntil { "已完成" in texts(screen) })
        // The reward adds 10 to the balance read before the claim.
        assertEquals(balance + 10, server.user(me.id)!!.balance)

        // A second claim of task 1 goes straight through TaskRepository, past the row that now
        // reads finished.
        TaskRepository.claimReward(1)
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "奖励已领取" })
        // The refusal leaves the balance where the first claim put it.
        assertEquals(balance + 10, server.user(me.id)!!.balance)
    }

    @Test
    fun anUnfinishedTaskIsRefused() {
        val me = TestBackend.login(server, "13800002102", 2)
        // Nothing has been done on this account, so the claim of task 2 is refused before any
        // payout.
        TaskRepository.claimReward(2)
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "任务还未完成" })
        assertEquals(0L, server.user(me.id)!!.balance)
        assertTrue(server.missionClaims.isEmpty())
    }

    @Test
    fun theBoyTaskPageListsTheTasksAndItsSignButtonFinishesTheSignInTask() {
        val me = TestBackend.login(server, "13800002103", 1)
        val app = RuntimeEnvironment.getApplication()
        BoyTaskV2Activity.start(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), "BoyTabLayout")
        val screen = Robolectric.buildActivity(BoyTaskV2Activity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { tasks(screen) == listOf("每日签到", "关注1位好友", "送出1个礼物") })
        // The sign button sits on the boy's task page itself and records a sign-in on the server.
        click(screen.findViewById(com.quaratia.xiaohuanle.R.id.signButton))
        assertTrue(TestBackend.idleUntil { server.signIns[me.id]?.isNotEmpty() == true })
    }

    @Test
    fun comingBackFromTheNewHostTaskScreenLeavesOneGlamourStarCardPerTab() {
        TestBackend.login(server, "13800002104", 2)
        // Set before the screen opens, so its first load shows the newUserTask entry.
        server.newAnchor = true
        val app = RuntimeEnvironment.getApplication()
        GlamourStartTaskActivity.startFrom(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), "sysList")
        val screen = Robolectric.buildActivity(GlamourStartTaskActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Counts the cards anew on each call, so it reflects the tree at that moment.
        val cards = { views(screen.window.decorView).count { it is GlamourStartTaskLayout } }
        // answered() is also awaited so no request is still pending when the cards are counted.
        assertTrue(TestBackend.idleUntil { cards() == 2 && screen.binding.newUserTask.isVisible && TestBackend.answered() })

        click(screen.binding.newUserTask)
        // The entry starts the new-host page for a result, so its intent is read from the screen's
        // for-result queue.
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(FenvaLiaNewUserTaskActivity::class.java.name, started.intent.component?.className)
        val newHostTasks = Robolectric.buildActivity(FenvaLiaNewUserTaskActivity::class.java, started.intent).setup()
        // Nothing is asserted here; this only waits for the page's requests to answer before it is
        // closed.
        TestBackend.idleUntil { TestBackend.answered() }
        newHostTasks.get().finish()
        newHostTasks.pause().stop().destroy()
        // The tab list shown now is kept to tell, by identity, when the return posts a new one.
        val shownTabs = screen.viewModel.tabLiveData.value
        // A cancelled result with no data is delivered, as Android does when the started page is
        // closed without one.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertTrue(TestBackend.idleUntil { screen.viewModel.tabLiveData.value !== shownTabs && TestBackend.answered() })
        // The reload must replace the cards, not add to them: still one per tab, two in all.
        assertEquals(2, cards())
    }

    /** The titles of the tasks the screen's lists hold. */
    private fun tasks(screen: Activity): List<String?> =
        views(screen.window.decorView).filterIsInstance<RecyclerView>().mapNotNull { it.adapter as? TaskDetailAdapter }.flatMap { a -> a.items.map { it.missionTitle } }

    /**
     * Idling a second first lets posted work and layouts run before the tap.
     */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /**
     * A short idle lets posted updates reach the views before their texts are read.
     */
    private fun texts(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
    }

    /**
     * Depth-first, each view before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
