/*
 * Each test starts a fresh backend and logs users in with a role argument: 1 for the men here and
 * 2 for the women. It follows the screens the CP flow opens by taking the next started intent from
 * the application shadow and building that activity from it. openCp calls
 * CpRelationHelper.loadCpDetail from a throwaway host activity, and declare fills the declaration
 * field and confirms. The tests check the invite and reply texts on the server, the refusal of an
 * empty declaration, the refusal when a woman tries to form a CP with a man who has not sent her a
 * gift, and the entries from a voice-room seat and from the chat banner.
 */
package audio.lpt.home.cpdd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api.RequestHolder
import app.api.empty
import app.cache.HeartbeatManager
import app.chat3.RongIMManager
import app.gift.GiftManager
import app.room.LantaRenManager
import audio.lpt.room.TpRoomActivity
import io.rong.imlib.RongIMClient
import zyx.unico.sdk.main.letter.ConversationActivity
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
        // loadCpDetail decides from the server's answer which CP screen to start, and the returned
        // intent shows which one it chose.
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
        // The credit pays for the gift below, and that gift is what lets the pair form a CP.
        server.credit(me.id, 10)
        GiftManager.sendGiftWithRefer(1, her.id, GiftListBean(id = 1), 1) {}
        check(TestBackend.idleUntil { server.gifts.isNotEmpty() })
        val invite = openCp(her.id)
        assertEquals(CpApplyReplyActivity::class.java.name, invite.component?.className)
        declare(invite, "愿做你的CP")
        val giftScreen = Robolectric.buildActivity(CpSendGiftActivity::class.java, startedActivity()).setup().get()
        // The gift screen loads its gift asynchronously, so the test waits for the name rather
        // than reading it at once.
        assertTrue(TestBackend.idleUntil { giftScreen.findViewById<TextView>(R.id.giftName).text == "gift4" })
        assertEquals("相互赠送礼物后晋级【CP】", giftScreen.findViewById<TextView>(R.id.descTip).text.toString())
        assertEquals("愿做你的CP", server.cps.single().inviteText)

        // Logging her in again makes her the current user for the reply side.
        TestBackend.login(server, "13800000071", 2)
        val prepare = Robolectric.buildActivity(CpPrepareReplyActivity::class.java, openCp(me.id)).setup().get()
        assertTrue(TestBackend.idleUntil { prepare.findViewById<TextView>(R.id.contentText).text == "愿做你的CP" })
        click(prepare.findViewById(R.id.confirm))
        declare(startedActivity(), "我愿意")
        assertEquals(CpSendGiftActivity::class.java.name, startedActivity().component?.className)
        assertEquals("我愿意", server.cps.single().replyText)
        // Once both declarations exist, the CP entry opens the details screen instead of the
        // invite.
        assertEquals(CpDetailsActivity::class.java.name, openCp(me.id).component?.className)
    }

    @Test
    fun anEmptyDeclarationIsRefused() {
        val her = TestBackend.login(server, "13800000073", 2)
        TestBackend.login(server, "13800000074", 1)
        val screen = declare(openCp(her.id), "")
        assertEquals("宣言不能为空.", ShadowToast.getTextOfLatestToast())
        assertTrue(server.cps.isEmpty())
        // The screen stays open after the refusal, so a declaration can still be typed.
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aWomanWithoutCpLevelIsToldToWaitForAGift() {
        val him = TestBackend.login(server, "13800000075", 1)
        TestBackend.login(server, "13800000076", 2)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CpRelationHelper.loadCpDetail(host, him.id)
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "男用户送礼加好友后才可组CP哦" })
        // No screen may start for a refused request.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    /** A man who sent her a gift: her seat in a voice room and his chat with her lead him to the CP invite. */
    @Test
    fun herSeatAndTheChatWithHerLeadIntoCp() {
        val her = TestBackend.login(server, "13800000077", 2)
        // She opens a voice room first, so that her seat exists when he enters it.
        empty().createLantaRen("夜聊", "欢迎", RequestHolder<Any?>())
        check(TestBackend.idleUntil { server.rooms[her.id] != null })
        val me = TestBackend.login(server, "13800000078", 1)
        server.credit(me.id, 10)
        GiftManager.sendGiftWithRefer(1, her.id, GiftListBean(id = 1), 1) {}
        check(TestBackend.idleUntil { server.gifts.isNotEmpty() })
        // This reconnects the IM as the new user, which the chat screen later needs.
        RongIMManager.onUserLoggedOut()
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == me.id.toString() })

        TpRoomActivity.enterRoom(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), her.id)
        val room = Robolectric.buildActivity(TpRoomActivity::class.java, startedActivity()).setup().get()
        check(TestBackend.idleUntil { LantaRenManager.currentRoomId == her.id })
        HeartbeatManager.sendHeartbeat()
        lateinit var addCp: View
        assertTrue(TestBackend.runUntil { views(room.window.decorView).firstOrNull { it.id == R.id.addCp && it.isShown }?.also { addCp = it } != null })
        click(addCp)
        assertEquals(CpApplyReplyActivity::class.java.name, startedActivity().component?.className)
        // The wait result is ignored, so a slow exit from the room does not fail the test before
        // the chat part.
        LantaRenManager.quitLantaRen(LantaRenManager.currentRoomId)
        TestBackend.idleUntil(5_000) { LantaRenManager.currentRoomId == null }

        ConversationActivity.startConversation(app, her.id, "")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, startedActivity()).setup().get()
        lateinit var banner: TextView
        assertTrue(TestBackend.idleUntil { chat.findViewById<TextView>(R.id.cpLevelName)?.takeIf { it.isShown && it.text == "组CP" }?.also { banner = it } != null })
        click(banner)
        assertEquals(CpApplyReplyActivity::class.java.name, startedActivity().component?.className)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun startedActivity(): Intent {
        // peek checks without consuming the intent. nextStartedActivity then removes it, so each
        // call returns the next start in order.
        check(TestBackend.idleUntil { shadowOf(app).peekNextStartedActivity() != null })
        return shadowOf(app).nextStartedActivity
    }

    /** Clicks after the debounce windows of setDebouncedClickListener have passed. */
    private fun click(view: View) {
        // Two seconds of looper time covers the debounce window before the click, and idling
        // afterwards runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
