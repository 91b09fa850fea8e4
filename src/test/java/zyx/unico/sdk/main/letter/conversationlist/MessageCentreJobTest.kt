package zyx.unico.sdk.main.letter.conversationlist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat3.PrivateChatSender
import app.chat3.RongIMManager
import com.quaratia.xiaohuanle.R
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

/** J08: the message tab of the home shell lists the conversation another user started, with its latest text. */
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

    /** The texts of every row of the conversation list, each bound by its adapter as the list would. */
    @Suppress("UNCHECKED_CAST")
    private fun rowTexts(index: IndexActivity): List<String> {
        val list = index.findViewById<RecyclerView>(R.id.conversationList) ?: return emptyList()
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).flatMap { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.texts()
        }
    }

    /** A texts B; B opens the home shell and its message tab. */
    private fun openMessageTabOfB(): IndexActivity {
        server = TestBackend.start()
        val b = TestBackend.login(server, "13500000002").id
        switchTo("13500000001")
        PrivateChatSender.sendTextWithBubble(1, Conversation.ConversationType.PRIVATE, b, "see you at eight", localSentFlag = "", annotatedContent = null)
        check(TestBackend.idleUntil {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, b.toString())?.sentStatus == Message.SentStatus.SENT
        })

        switchTo("13500000002")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        IndexActivity.startWithLogin(host, LoginDataBean(gender = 1, id = b, remindBindPhone = 0))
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
}
