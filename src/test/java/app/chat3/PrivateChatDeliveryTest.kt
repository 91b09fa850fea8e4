/*
 * Each test starts its own backend and moves between users in one process by logging in and
 * reconnecting the IM client. A message the first user sends therefore waits until the second user
 * connects and receives it offline. Sending is checked through the SENT status of the sender's
 * conversation, and receiving through listeners registered on RongIMManager before the switch.
 * Forged messages are published straight through RongIMClient.publishMessage, bypassing the
 * backend, to exercise the app's signature check. The video and gift tests also check that the
 * received content encodes again with its fields intact.
 */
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
import zyx.unico.sdk.main.letter.template.CustomVideoMessage
import zyx.unico.sdk.main.letter.template.PrivateGiftMessage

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
        // The out-then-in order mirrors a change of user, so connect runs for the newly logged-in
        // user rather than the previous one.
        RongIMManager.onUserLoggedOut()
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        // check throws if the IM client never reports the new user id, because later sends would
        // otherwise go out as the wrong user.
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == id.toString() })
        return id
    }

    @Test
    fun aTextSentByOneUserReachesTheOtherUsersConversationWithItsUnreadCount() {
        val server = TestBackend.start()
        // B is logged in first only so that B exists on the server and has an id. A is logged in
        // last and is the one connected.
        val b = TestBackend.login(server, "13700000002").id
        val a = switchTo(server, "13700000001")
        PrivateChatSender.sendTextWithBubble(1, Conversation.ConversationType.PRIVATE, b, "hello", localSentFlag = "", annotatedContent = null)
        assertTrue(TestBackend.idleUntil {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, b.toString())?.sentStatus == Message.SentStatus.SENT
        })

        // B connects: the text comes as an offline message, passes the app's signature check and reaches the listeners.
        val received = mutableListOf<Message>()
        // The listener is registered before switching to B, so the offline message delivered
        // during connect is not missed.
        RongIMManager.addMessageListener { received += it }
        switchTo(server, "13700000002")
        assertTrue(TestBackend.idleUntil { received.size == 1 })
        assertEquals("hello", (received[0].content as TextMessage).content)
        var unread = -1
        RongIMManager.addUnreadListener { unread = it }
        // The unread listener is added after the message arrived, so the count has to be pulled
        // explicitly.
        RongIMManager.syncUnreadCount()
        assertTrue(TestBackend.idleUntil { unread == 1 })
        val conversation = RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, a.toString())!!
        assertEquals(1, conversation.unreadMessageCount)
        assertEquals("hello", (conversation.latestMessage as TextMessage).content)

        // A text that did not come signed through the backend is dropped: not handed on, not kept.
        RongIMClient.publishMessage(a.toString(), Conversation.ConversationType.PRIVATE, b.toString(), b.toString(), "RC:TxtMsg", TextMessage.obtain("forged").encode())
        // Nothing signals a dropped message, so the test idles for two seconds with a condition
        // that never holds.
        TestBackend.idleUntil(2_000) { false }
        assertEquals(1, received.size)
        assertEquals("hello", (RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, a.toString())!!.latestMessage as TextMessage).content)

        // Opening the conversation clears its unread count.
        RongIMManager.clearUnread(Conversation.ConversationType.PRIVATE, a.toString())
        assertTrue(TestBackend.idleUntil { unread == 0 })
    }

    @Test
    fun aVideoSentByOneUserReachesTheOtherAndEncodesAgain() {
        val server = TestBackend.start()
        val a = TestBackend.login(server, "13700000011").id
        val b = TestBackend.login(server, "13700000012").id
        switchTo(server, "13700000011")
        PrivateChatSender.sendVideo(b, PrivateChatSender.VideoSelection(7, 3, "http://v.example/clip.mp4", 720, 1280))
        assertTrue(TestBackend.idleUntil {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, b.toString())?.sentStatus == Message.SentStatus.SENT
        })

        // B gets the video as the backend relays it (no price in it); the message still encodes, as the IM keeps it.
        val received = mutableListOf<Message>()
        RongIMManager.addMessageListener { received += it }
        switchTo(server, "13700000012")
        assertTrue(TestBackend.idleUntil { received.any { it.content is CustomVideoMessage } })
        val video = received.first { it.content is CustomVideoMessage }
        assertEquals(a.toString(), video.senderUserId)
        // Decoding the encoded bytes again reproduces what the IM store keeps for the message.
        val kept = CustomVideoMessage((video.content as CustomVideoMessage).encode())
        assertEquals("http://v.example/clip.mp4", kept.url)
        // The price is expected to be 0.0 because the relayed message carries none, and
        // re-encoding must default it rather than fail.
        assertEquals(0.0, kept.messagePrice, 0.0)
    }

    @Test
    fun aGiftMessageKeepsTheSendersHeadFramesOnTheWayToTheOtherUser() {
        val server = TestBackend.start()
        val a = TestBackend.login(server, "13700000021").id
        val b = TestBackend.login(server, "13700000022").id
        switchTo(server, "13700000021")
        // The gift message as A's app encodes it, with A's animated head frame, relayed signed by the IM service.
        val gift = PrivateGiftMessage(1, "http://g.example/rose.png", "rose", b, "Ann", "", 0, "", 10, 10, 0)
        gift.headframeUrlList = listOf("http://f.example/1.webp", "http://f.example/2.webp")
        // The gift carries the backend's notice string and sign for A to B, which is what lets the
        // receiving side accept a message published directly.
        server.notice(a.toString(), b.toString()).let { gift.noticeStr = it["noticeStr"]; gift.sign = it["sign"] }
        RongIMClient.publishMessage(a.toString(), Conversation.ConversationType.PRIVATE, b.toString(), b.toString(), "app:gift", gift.encode())

        val received = mutableListOf<Message>()
        RongIMManager.addMessageListener { received += it }
        switchTo(server, "13700000022")
        assertTrue(TestBackend.idleUntil { received.any { it.content is PrivateGiftMessage } })
        val got = received.first { it.content is PrivateGiftMessage }.content as PrivateGiftMessage
        assertEquals("rose", got.giftName)
        // The head-frame URLs must survive encoding on A's side and decoding on B's side, in their
        // original order.
        assertEquals(listOf("http://f.example/1.webp", "http://f.example/2.webp"), got.headframeUrlList)
    }
}
