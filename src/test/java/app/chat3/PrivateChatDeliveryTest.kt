package app.chat3

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import testing.TestBackend

/**
 * Two users in one process: user A sends a text with the app's sender (the backend relays it through the IM
 * service, signed); user B, logged in afterwards through RongIMManager, receives it and finds it in the
 * conversation with A, counted as unread. A message the backend did not sign is dropped by the app's interceptors.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateChatDeliveryTest {

    /** Logs [phone] in and (re)connects the IM as the app does when the user changes. */
    private fun switchTo(server: BackendServer, phone: String): Int {
        val id = TestBackend.login(server, phone).id
        RongIMManager.onUserLoggedOut()
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == id.toString() })
        return id
    }

    @Test
    fun aTextSentByOneUserReachesTheOtherUsersConversationWithItsUnreadCount() {
        val server = TestBackend.start()
        val b = TestBackend.login(server, "13700000002").id
        val a = switchTo(server, "13700000001")
        PrivateChatSender.sendTextWithBubble(1, Conversation.ConversationType.PRIVATE, b, "hello", localSentFlag = "", annotatedContent = null)
        assertTrue(TestBackend.idleUntil {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, b.toString())?.sentStatus == Message.SentStatus.SENT
        })

        // B connects: the text comes as an offline message, passes the app's signature check and reaches the listeners.
        val received = mutableListOf<Message>()
        RongIMManager.addMessageListener { received += it }
        switchTo(server, "13700000002")
        assertTrue(TestBackend.idleUntil { received.size == 1 })
        assertEquals("hello", (received[0].content as TextMessage).content)
        var unread = -1
        RongIMManager.addUnreadListener { unread = it }
        RongIMManager.syncUnreadCount()
        assertTrue(TestBackend.idleUntil { unread == 1 })
        val conversation = RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, a.toString())!!
        assertEquals(1, conversation.unreadMessageCount)
        assertEquals("hello", (conversation.latestMessage as TextMessage).content)

        // A text that did not come signed through the backend is dropped: not handed on, not kept.
        RongIMClient.publishMessage(a.toString(), Conversation.ConversationType.PRIVATE, b.toString(), b.toString(), "RC:TxtMsg", TextMessage.obtain("forged").encode())
        TestBackend.idleUntil(2_000) { false }
        assertEquals(1, received.size)
        assertEquals("hello", (RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, a.toString())!!.latestMessage as TextMessage).content)

        // Opening the conversation clears its unread count.
        RongIMManager.clearUnread(Conversation.ConversationType.PRIVATE, a.toString())
        assertTrue(TestBackend.idleUntil { unread == 0 })
    }
}
