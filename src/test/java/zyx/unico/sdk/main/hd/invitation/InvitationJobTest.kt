/*
 * Drives the invitation flow through its screens against the test backend. A friend enters the
 * inviter's id on InvitationCodeInputActivity, and the server records the invitation. The inviter,
 * logged in again, sees the count, the friend's name and the detail screen, which depends on
 * gender, and claims the reward once. Screens are launched from a lazily built host, and opened
 * rebuilds each started intent as a real activity. Because the backend acts for whoever logged in
 * last, the order of the login calls decides who binds and who views.
 */
package zyx.unico.sdk.main.hd.invitation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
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
import zyx.unico.sdk.main.hd.invitation.data.InviteIncomeLogFragment

/** J26: a friend binds the inviter's code; the inviter's page counts and lists the friend, and its reward is claimed once. */
@RunWith(RobolectricTestRunner::class)
class InvitationJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Built on first use; JUnit makes a new instance per test, so each test gets its own host.
     */
    private val host by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private inline fun <reified T : Activity> opened(): T {
        var next: Intent? = null
        // Waits until the application shadow has a started intent, keeps it, then builds and sets
        // up that activity as T.
        assertTrue(TestBackend.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null })
        return Robolectric.buildActivity(T::class.java, next).setup().get()
    }

    /** The code entry screen as the profile opens it for a user without an inviter; submits [code]. */
    private fun bindCode(code: String): InvitationCodeInputActivity {
        // Opened for the user logged in last.
        InvitationCodeInputActivity.start(host, 0, null)
        val input = opened<InvitationCodeInputActivity>()
        input.findViewById<EditText>(R.id.invitationCodeInput).setText(code)
        // The screen finishes only when the server accepts the code.
        click(input.findViewById(R.id.invitationCodeSure))
        return input
    }

    @Test
    fun aBoundCodeShowsOnTheInvitersPageAndItsRewardIsClaimedOnce() {
        val inviter = TestBackend.login(server, "13800002601", 1)
        // The friend logs in second, so the bind that follows is made as the friend.
        val friend = TestBackend.login(server, "13800002602", 1)
        server.user(friend.id)!!.nickName = "小李"
        // The inviter's numeric id is the invitation code.
        val input = bindCode(inviter.id.toString())
        assertTrue(TestBackend.idleUntil { input.isFinishing })
        assertEquals(friend.id, server.invitations.single { it.inviterId == inviter.id }.inviteeId)

        // Logs the inviter in again so the pages that follow load the inviter's data.
        TestBackend.login(server, "13800002601", 1)
        InvitationFriendActivityV2.start(host)
        val page = opened<InvitationFriendActivityV2>()
        assertTrue(TestBackend.idleUntil { page.findViewById<TextView>(R.id.invitationUserCount).text.toString() == "已邀请：1人" })
        assertTrue(TestBackend.idleUntil { "小李" in texts(page.findViewById(R.id.invitationUserView)) })
        click(page.findViewById(R.id.detailButton))
        // A gender-1 inviter gets the boy variant of the detail screen.
        val data = opened<InvitationFriendDataBoyActivity>()
        assertTrue(TestBackend.idleUntil { "邀请小李注册" in texts(data.window.decorView) })

        val receive = page.findViewById<TextView>(R.id.receiveButton)
        assertEquals("立即领取", receive.text.toString())
        click(receive)
        assertTrue(TestBackend.idleUntil { receive.text.toString() == "已领取" })
        // The first claim credits 50 to an empty balance.
        assertEquals(50L, server.user(inviter.id)!!.balance)
        click(receive)
        // A second claim is refused by toast, and the balance stays 50.
        assertEquals("奖励您已经领取过了哦", ShadowToast.getTextOfLatestToast())
        assertEquals(50L, server.user(inviter.id)!!.balance)
    }

    @Test
    fun aWomansIncomePageListsHerInvitedFriend() {
        // Gender 2 makes the detail button open the girl variant, whose second tab holds the
        // income log.
        val inviter = TestBackend.login(server, "13800002607", 2)
        val friend = TestBackend.login(server, "13800002608", 1)
        server.user(friend.id)!!.nickName = "小王"
        assertTrue(bindCode(inviter.id.toString()).let { s -> TestBackend.idleUntil { s.isFinishing } })

        TestBackend.login(server, "13800002607", 2)
        InvitationFriendActivityV2.start(host)
        click(opened<InvitationFriendActivityV2>().findViewById(R.id.detailButton))
        val data = opened<InvitationFriendDataGirlActivity>()
        click(data.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // A lambda so the income fragment is looked up again on each poll, since it may not exist
        // yet right after the tab click.
        val income = { data.supportFragmentManager.fragments.filterIsInstance<InviteIncomeLogFragment>().single().requireView() }
        assertTrue(TestBackend.idleUntil { "小王" in texts(income()) })
    }

    @Test
    fun anUnknownCodeIsRefusedAndTheScreenStays() {
        TestBackend.login(server, "13800002603", 1)
        // No user has id 999, so the server refuses the code.
        val input = bindCode("999")
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "邀请码不存在" })
        assertFalse(input.isFinishing)
        assertTrue(server.invitations.isEmpty())
    }

    @Test
    fun aFriendBindsOnlyOneInviter() {
        val first = TestBackend.login(server, "13800002604", 1)
        val second = TestBackend.login(server, "13800002605", 1)
        // The third user logs in last and is the one who binds both codes.
        TestBackend.login(server, "13800002606", 1)
        assertTrue(bindCode(first.id.toString()).let { s -> TestBackend.idleUntil { s.isFinishing } })
        val again = bindCode(second.id.toString())
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "您已绑定过邀请人" })
        assertFalse(again.isFinishing)
        // Only the first binding is recorded; the second inviter gets none.
        assertEquals(listOf(first.id), server.invitations.map { it.inviterId })
    }

    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun texts(view: View): List<String> {
        // Idles 50 ms, then collects texts from the whole tree, hidden views included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return views(view).filterIsInstance<TextView>().map { it.text.toString() }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
