package zyx.unico.sdk.main.letter.conversationlist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat3.PrivateChatSender
import app.chat3.RongIMManager
import app.conversation.ConversationManager
import app.dialog3.LaunchChecker
import com.quaratia.xiaohuanle.R
import io.rong.imkit.fragment.IHistoryDataResultCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.letter.conversationlist.system.LetterSystemMessageView
import zyx.unico.sdk.main.letter.conversationlist.system.SysMsgListActivity

/**
 * J08: the message tab of the home shell lists the conversation another user started, with its latest text; a tap on its
 * row opens that chat; the system entry shows the system messages the backend holds.
 */
@RunWith(RobolectricTestRunner::class)
class MessageCentreJobTest {
    private lateinit var server: BackendServer

    /** A tap as a user makes it, a second after the last one (the app's click listeners drop quicker repeats). */
    private fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun switchTo(phone: String): Int {
        val id = TestBackend.login(server, phone).id
        RongIMManager.onUserLoggedOut()
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == id.toString() })
        return id
    }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /** Every row of a list, each bound by its adapter as the list would. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView?): List<View> {
        val adapter = list?.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return emptyList()
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /** The texts of every row of the conversation list. */
    private fun rowTexts(index: IndexActivity): List<String> = rows(index.findViewById(R.id.conversationList)).flatMap { it.texts() }

    private var a = 0

    /** A texts B; B opens the home shell and its message tab. */
    private fun openMessageTabOfB(): IndexActivity {
        server = TestBackend.start()
        val b = TestBackend.login(server, "13500000002").id
        a = switchTo("13500000001")
        PrivateChatSender.sendTextWithBubble(1, Conversation.ConversationType.PRIVATE, b, "see you at eight", localSentFlag = "", annotatedContent = null)
        check(TestBackend.idleUntil {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, b.toString())?.sentStatus == Message.SentStatus.SENT
        })

        return openMessageTabAs("13500000002")
    }

    /** [phone] opens the home shell and its message tab. */
    private fun openMessageTabAs(phone: String): IndexActivity {
        val id = switchTo(phone)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IndexActivity.startWithLogin(host, LoginDataBean(gender = 1, id = id, remindBindPhone = 0))
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        check(TestBackend.idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null })
        val index = Robolectric.buildActivity(IndexActivity::class.java, next).setup().get()
        index.findViewById<ViewGroup>(R.id.navigation).getChildAt(3).performClick()
        check(TestBackend.idleUntil { index.supportFragmentManager.fragments.any { it is HomeMessageFragment && it.isResumed } })
        return index
    }

    private fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

    /** Taps the entry showing [text] in the latest dialog that shows it (a start-up pop-up may open over it). */
    private fun tapInLatestDialog(text: String) {
        var view: View? = ShadowDialog.getShownDialogs().asReversed().asSequence().mapNotNull { dialog ->
            dialog.window?.decorView?.all()?.firstOrNull { (it as? TextView)?.text?.toString() == text }
        }.first()
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        tap(view!!)
        TestBackend.idleUntil(500) { false }
    }

    @Test
    fun theMessageTabListsTheConversationAndMarksItRead() {
        val index = openMessageTabOfB()
        assertTrue(TestBackend.idleUntil { "see you at eight" in rowTexts(index).joinToString("\n") })
        // "Mark all read" (offered to gender 1) clears the unread counts after the confirmation.
        assertEquals(1, RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE))
        tap(index.findViewById(R.id.tvRead))
        tapInLatestDialog("全部已读")
        tapInLatestDialog(index.getString(R.string.confirm))
        assertTrue(TestBackend.idleUntil { RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE) == 0 })
    }

    @Test
    fun aTapOnAConversationRowOpensThatChatAndClearsItsUnread() {
        val index = openMessageTabOfB()
        check(TestBackend.idleUntil { "see you at eight" in rowTexts(index).joinToString("\n") })
        tap(rows(index.findViewById(R.id.conversationList)).first { "see you at eight" in it.texts() })
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("$a", chat.data?.getQueryParameter("targetId"))
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, chat).setup()
        assertTrue(TestBackend.idleUntil { RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE) == 0 })
        screen.pause().stop().destroy() // leaves the chat (the IM service is shared by this class's tests)
    }

    @Test
    fun aConversationPutUnderALabelAndTakenOutAgainStillHasOneRow() {
        val index = openMessageTabOfB()
        val rowsOfA = { rows(index.findViewById(R.id.conversationList)).count { "see you at eight" in it.texts() } }
        check(TestBackend.idleUntil { rowsOfA() == 1 })
        // The close-friend label ("miyou") keeps the conversation in the combined list; taking it out again must not add a second row.
        ConversationManager.addConversationToLabelAsync("$a", "miyou")
        check(TestBackend.idleUntil { ConversationManager.getConversation("$a")?.labels?.contains("miyou") == true })
        ConversationManager.moveConversationOutOfLabelAsync("$a", "miyou")
        check(TestBackend.idleUntil { ConversationManager.getConversation("$a")?.labels?.isEmpty() == true })
        val shown = rowsOfA()
        ConversationManager.clearUnread("$a") // leaves nothing unread (the IM service is shared by this class's tests)
        check(TestBackend.idleUntil { RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE) == 0 })
        assertEquals(1, shown)
    }

    @Test
    fun inPureModeAConversationSinceLaunchIsListedAndKept() {
        openMessageTabOfB()
        val conversation = RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "$a")!!
        var listed: List<Conversation>? = null
        LaunchChecker.setPureMode(1)
        MessageListFragment.ConversationListCallback(object : IHistoryDataResultCallback<MutableList<Conversation>> {
            override fun onResult(data: MutableList<Conversation>?) { listed = data }
            override fun onError() {}
        }).onResult(mutableListOf(conversation))
        LaunchChecker.setPureMode(0)
        val kept = RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "$a") != null
        ConversationManager.clearUnread("$a") // leaves nothing unread (the IM service is shared by this class's tests)
        check(TestBackend.idleUntil { RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE) == 0 })
        assertEquals(listOf("$a"), listed?.map { it.targetId })
        assertTrue(kept)
    }

    @Test
    fun theSystemEntryShowsTheLatestSystemMessageAndOpensTheListOfThemAll() {
        server = TestBackend.start()
        val me = TestBackend.login(server, "13500000003").id
        server.postSystemMessage(me, "实名认证通过", "您的实名认证已通过审核")
        server.postSystemMessage(me, "提现到账", "您申请的提现已到账")
        val index = openMessageTabAs("13500000003")
        val entry = { index.window.decorView.all().filterIsInstance<LetterSystemMessageView>().firstOrNull() }
        assertTrue(TestBackend.idleUntil { entry()?.texts()?.contains("提现到账") == true })
        tap(entry()!!.findViewById(R.id.content))
        val list = Robolectric.buildActivity(SysMsgListActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { rows(list.findViewById(R.id.recyclerView)).flatMap { it.texts() }.containsAll(listOf("提现到账", "您的实名认证已通过审核")) })
        assertTrue(server.systemMessages.getValue(me).all { it.read })
    }
}
