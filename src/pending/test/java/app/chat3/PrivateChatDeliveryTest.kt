package app.chat3

import android.os.Looper
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Two users in one process through the IM stand-in: user 1001 sends a text to user 1002 with the
 * app's sender, the backend relays it (RongIMClient.publishMessage, as stubs/server does for
 * sendChatContent), and user 1002 finds it in the conversation with 1001, counted as unread, and
 * receives the next one through RongIMManager's listeners while connected.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateChatDeliveryTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun relay(from: String, to: String, text: String) =
        RongIMClient.publishMessage(from, Conversation.ConversationType.PRIVATE, to, to, "RC:TxtMsg", TextMessage.obtain(text).encode())

    @Test
    fun aTextSentByOneUserReachesTheOtherUsersConversation() {
        RongIMManager.initRongIM()
        val received = mutableListOf<Message>()
        RongIMManager.addMessageListener { received += it }
        var unread = -1
        RongIMManager.addUnreadListener { unread = it }

        // User 1001 sends.
        RongIM.connect(RongIMClient.issueToken("1001"), null)
        idle()
        var sent: Message? = null
        PrivateChatSender.insertOutgoing(Conversation.ConversationType.PRIVATE, 1002, Message.SentStatus.SENT, TextMessage.obtain("hello")) { sent = it }
        idle()
        assertNotNull(sent)
        assertEquals("1001", sent!!.senderUserId)
        relay("1001", "1002", "hello")
        idle()
        assertEquals(0, received.size)

        // User 1002 logs in and finds the conversation with 1001, one message unread.
        RongIM.getInstance().logout()
        RongIM.connect(RongIMClient.issueToken("1002"), null)
        idle()
        var conversations: List<Conversation>? = null
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>?) {
                conversations = list
            }

            override fun onError(e: RongIMClient.ErrorCode?) {}
        }, Conversation.ConversationType.PRIVATE)
        idle()
        assertEquals(1, conversations!!.size)
        assertEquals("1001", conversations!![0].targetId)
        assertEquals(1, conversations!![0].unreadMessageCount)
        assertEquals("hello", (conversations!![0].latestMessage as TextMessage).content)

        // While 1002 is connected, the next message arrives through RongIMManager's listener.
        relay("1001", "1002", "again")
        idle()
        assertEquals(1, received.size)
        assertEquals("again", (received[0].content as TextMessage).content)
        assertEquals(2, unread)

        // Opening the conversation clears its unread count.
        RongIMManager.clearUnread(Conversation.ConversationType.PRIVATE, "1001")
        Thread.sleep(200)
        idle()
        assertEquals(0, unread)
    }
}
