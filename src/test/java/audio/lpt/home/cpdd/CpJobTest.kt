package audio.lpt.home.cpdd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.gift.GiftManager
import app.selbeza.CpRelationHelper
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
import zyx.unico.sdk.bean.GiftListBean
import testing.TestBackend

/** J07: a member invites another to be his CP with a declaration; the other reads it and declares back. */
@RunWith(RobolectricTestRunner::class)
class CpJobTest {

    private lateinit var server: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Opens the CP entry for [memberId] (the CP button of a mic seat calls CpRelationHelper the same way). */
    private fun openCp(memberId: Int): Intent {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CpRelationHelper.loadCpDetail(host, memberId)
        return startedActivity()
    }

    private fun declare(intent: Intent, text: String): Activity {
        val screen = Robolectric.buildActivity(CpApplyReplyActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.xyText).setText(text)
        click(screen.findViewById(R.id.confirm))
        return screen
    }

    @Test
    fun anInvitedMemberReadsTheDeclarationAndDeclaresBack() {
        val her = TestBackend.login(server, "13800000071", 2)
        val me = TestBackend.login(server, "13800000072", 1)
        server.credit(me.id, 10)
        GiftManager.sendGift(1, her.id, GiftListBean(id = 1), 1) {}
        check(TestBackend.idleUntil { server.gifts.isNotEmpty() })
        val invite = openCp(her.id)
        assertEquals(CpApplyReplyActivity::class.java.name, invite.component?.className)
        declare(invite, "愿做你的CP")
        assertEquals(CpSendGiftActivity::class.java.name, startedActivity().component?.className)
        assertEquals("愿做你的CP", server.cps.single().inviteText)

        TestBackend.login(server, "13800000071", 2)
        val prepare = Robolectric.buildActivity(CpPrepareReplyActivity::class.java, openCp(me.id)).setup().get()
        assertTrue(TestBackend.idleUntil { prepare.findViewById<TextView>(R.id.contentText).text == "愿做你的CP" })
        click(prepare.findViewById(R.id.confirm))
        declare(startedActivity(), "我愿意")
        assertEquals(CpSendGiftActivity::class.java.name, startedActivity().component?.className)
        assertEquals("我愿意", server.cps.single().replyText)
        assertEquals(CpDetailsActivity::class.java.name, openCp(me.id).component?.className)
    }

    @Test
    fun anEmptyDeclarationIsRefused() {
        val her = TestBackend.login(server, "13800000073", 2)
        TestBackend.login(server, "13800000074", 1)
        val screen = declare(openCp(her.id), "")
        assertEquals("宣言不能为空.", ShadowToast.getTextOfLatestToast())
        assertTrue(server.cps.isEmpty())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aWomanWithoutCpLevelIsToldToWaitForAGift() {
        val him = TestBackend.login(server, "13800000075", 1)
        TestBackend.login(server, "13800000076", 2)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CpRelationHelper.loadCpDetail(host, him.id)
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "男用户送礼加好友后才可组CP哦" })
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    private fun startedActivity(): Intent {
        check(TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        return shadowOf(app).nextStartedActivity
    }

    /** Clicks after the debounce windows of setDebouncedClickListener have passed. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
