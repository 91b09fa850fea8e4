package zyx.unico.sdk.main.letter

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.chat.TopNewMessage
import app.chat3.PrivateChatSender
import app.chat3.RongIMManager
import app.gift.GiftManager
import app.viewmodel.GiftCallback
import com.quaratia.xiaohuanle.R
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.main.letter.privatechat.PrivateChatUtil
import zyx.unico.sdk.main.letter.quick.QuickChatDialogActivity
import zyx.unico.sdk.main.letter.template.AiSceneMessage
import zyx.unico.sdk.main.overlay.TopNewChatMessageView

/** J09: private chat between two users in one process, through the chat screen, the sender, the backend and the IM. */
@RunWith(RobolectricTestRunner::class)
class ConversationJobTest {
    private lateinit var server: BackendServer
    private val chats = mutableListOf<ActivityController<ConversationActivity>>()

    /** Closes this test's chats, so that none of them is left to answer the next test's chat events. */
    @After
    fun closeChats() = chats.forEach { it.pause().stop().destroy() }

    /** A tap as a user makes it, a second after the last one (the app's click listeners drop quicker repeats). */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Logs [phone] in and reconnects the IM as the app does when the user changes. */
    private fun switchTo(phone: String): Int {
        val id = TestBackend.login(server, phone).id
        RongIMManager.onUserLoggedOut()
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == id.toString() })
        return id
    }

    /** Opens the chat with [targetId] through the intent the app builds for it. */
    private fun openChat(targetId: Int): ConversationActivity {
        val app = RuntimeEnvironment.getApplication()
        ConversationActivity.startConversation(app, targetId, "")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { chats += it }.get()
        check(TestBackend.idleUntil { chat.findViewById<View>(R.id.btn_send) != null && chat.findViewById<View>(R.id.rc_list) != null })
        return chat
    }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** The texts of the chat's message rows, each row drawn by the adapter as the list would. */
    private fun rowTexts(chat: ConversationActivity): List<String> {
        val list = chat.findViewById<ListView>(R.id.rc_list)
        return (0 until list.adapter.count).flatMap { list.adapter.getView(it, null, list).texts() }
    }

    /** The texts of the message rows the list has drawn. */
    private fun shownTexts(chat: ConversationActivity): List<String> = chat.findViewById<ListView>(R.id.rc_list).texts()

    private fun conversationWith(id: Int) = RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, id.toString())

    @Test
    fun aTextSentFromTheChatScreenShowsInTheOtherUsersChat() {
        server = TestBackend.start()
        val b = TestBackend.login(server, "13600000002").id
        val a = switchTo("13600000001")
        server.user(a)!!.nickName = "Ann"
        // A text to a user the backend does not know is refused (10001) and marked failed; nothing is relayed.
        PrivateChatSender.sendTextWithBubble(1, Conversation.ConversationType.PRIVATE, 99999, "anyone?", localSentFlag = "", annotatedContent = null)
        assertTrue(TestBackend.idleUntil { conversationWith(99999)?.sentStatus == Message.SentStatus.FAILED })

        val chat = openChat(b)
        chat.findViewById<EditText>(R.id.editMsg).setText("hello there")
        tap(chat.findViewById(R.id.btn_send))
        assertTrue(TestBackend.idleUntil { conversationWith(b)?.sentStatus == Message.SentStatus.SENT })
        assertTrue("hello there" in rowTexts(chat))

        switchTo("13600000002")
        assertEquals(1, conversationWith(a)!!.unreadMessageCount)
        val other = openChat(a)
        assertTrue(TestBackend.idleUntil { "hello there" in rowTexts(other) })
        // The received row names its sender by the nickname the app's user-info provider gives, not by the id.
        assertTrue(TestBackend.idleUntil { "Ann" in shownTexts(other) })
        assertFalse(a.toString() in shownTexts(other))
        assertTrue(TestBackend.idleUntil { conversationWith(a)!!.unreadMessageCount == 0 })
    }

    @Test
    fun aSceneOfferWithNoScenesShowsInTheChat() {
        server = TestBackend.start()
        val a = TestBackend.login(server, "13600000011").id
        TestBackend.login(server, "13600000012") // B is a third user: the IM keeps the other case's two users' chats
        val b = switchTo("13600000013")
        // The peer's AI scene offer reaches B with an empty scene list.
        RongIMClient.publishMessage(a.toString(), Conversation.ConversationType.PRIVATE, b.toString(), b.toString(),
            "app:AiSceneMessage", AiSceneMessage(1, a, "[]").encode())
        val chat = openChat(a)
        assertTrue(TestBackend.idleUntil { "你可选择一个场景帮助聊天" in shownTexts(chat) })
        // The row asks the backend for the saved scene; with none, it offers to confirm.
        assertTrue(TestBackend.idleUntil { TestBackend.answered() && "确认选择" in shownTexts(chat) })
    }

    @Test
    fun theLevelDialogOfACpChatOffersTheGiftOfTheChatsDetail() {
        server = TestBackend.start()
        val her = TestBackend.login(server, "13600000022", 2).id
        val me = switchTo("13600000021")
        server.credit(me, 10)
        // A gift between a man and a woman makes theirs a CP chat, with its own float layer.
        GiftManager.sendGiftWithRefer(1, her, GiftListBean(id = 1), 1) {}
        check(TestBackend.idleUntil { server.gifts.isNotEmpty() })
        val chat = openChat(her)
        assertTrue(TestBackend.idleUntil { ViewModelProvider(chat).get(GiftCallback::class.java).privateDetail.value != null })
        PrivateChatUtil.postEvent(Any())
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.userDescribe).text.toString()
        assertTrue(text, text.startsWith("送一个“gift"))
    }

    @Test
    fun aBannerShownAfterTheLastOneHidTakesTheUserToItsChatWhenTapped() {
        server = TestBackend.start()
        val b = TestBackend.login(server, "13600000032").id
        switchTo("13600000031")
        val host = openChat(b)
        val banner = TopNewChatMessageView(host)
        (host.window.decorView as ViewGroup).addView(banner)
        banner.showMessage(TopNewMessage(1, b.toString(), "", "Bob", "hi"))
        // As TopNewChatMessageLayout does, a message held back while the banner hid is shown once it has hidden.
        var held = true
        banner.setCallback(object : TopNewChatMessageView.DismissCallback {
            override fun onDismissed() {
                if (held) banner.showMessage(TopNewMessage(2, b.toString(), "", "Bob", "hello again"))
                held = false
            }
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        banner.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        banner.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val app = RuntimeEnvironment.getApplication()
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf(b), opened.filter { it.component?.className == QuickChatDialogActivity::class.java.name }.map { it.getIntExtra("targetId", 0) })
    }
}
