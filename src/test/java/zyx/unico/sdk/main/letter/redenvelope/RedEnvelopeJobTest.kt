/*
 * Exercises red envelopes in a family group chat. Users join the family on the backend; the sender
 * opens the group chat through the intent builder a group push uses, taps the panel's envelope
 * entry, fills count and amount in the create dialog and submits. After switchTo reconnects the IM
 * as another member, that member opens the chat, taps the envelope card drawn by the message list
 * and then the dialog's open button. Balances are read directly from the backend's user records.
 * nextActivity moves the shadow clock before draining the started-activity queue, because some
 * screens open after a delay.
 */
package zyx.unico.sdk.main.letter.redenvelope

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.chat3.RongIMManager
import com.quaratia.xiaohuanle.R
import io.rong.imkit.model.UIMessage
import io.rong.imkit.widget.adapter.MessageListAdapter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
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
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.bean.RedEnvelopeReceiveMemberInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.letter.template.GroupRedEnvelopeMessage
import zyx.unico.sdk.main.wallet.QuickRechargeActivity

/** J10: a member opens the family group chat as a push opens it and sends a red envelope from its panel; another member opens it; the backend moves the coins. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopeJobTest {
    /**
     * Each test assigns this before calling switchTo, which reads it.
     */
    private lateinit var server: BackendServer

    /** A tap as a user makes it, a second after the last one (the app's click listeners drop quicker repeats). */
    private fun tap(view: View) {
        // Advancing the clock one second keeps the app's repeat-click guard from discarding taps
        // made at the same virtual instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
    }
    /**
     * The same id is passed to the backend's joinFamily and used as the group conversation's
     * target when the chat is opened.
     */
    private val family = 7

    private fun switchTo(phone: String): Int {
        val id = TestBackend.login(server, phone).id
        RongIMManager.onUserLoggedOut()
        RongIMManager.onUserLoggedIn()
        RongIMManager.connect()
        // Later IM reads depend on the client already reporting the new user, compared as a string
        // id.
        check(TestBackend.idleUntil { RongIMClient.getInstance().currentUserId == id.toString() })
        return id
    }

    /** The family's group chat, opened as a group push opens it (CustomPushMessageReceiver's intent). */
    private fun openGroupChat(): FragmentActivity {
        // Built as a GROUP conversation targeting the family id, with the title text the push
        // would pass.
        val intent = ConversationActivity.buildConversationIntent(RuntimeEnvironment.getApplication(), Conversation.ConversationType.GROUP, family, "家族", "")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        check(TestBackend.idleUntil { chat.findViewById<ListView>(R.id.rc_list) != null })
        return chat
    }

    /** Opens the create dialog from the group chat's panel, fills it in and submits it; it closes once the envelope is sent. */
    private fun submitEnvelope(count: String, amount: String): RedEnvelopeCreateDialogFragment {
        val chat = openGroupChat()
        // The panel entry is found by its label text among all descendants of the functions panel,
        // whatever its position.
        tap(chat.findViewById<View>(R.id.content_functions).all().first { (it as? TextView)?.text == "红包" })
        // A dialog counts as shown only once its view exists, so its fields can be filled.
        val shown = { chat.supportFragmentManager.fragments.filterIsInstance<RedEnvelopeCreateDialogFragment>().firstOrNull { it.view != null } }
        check(TestBackend.idleUntil { shown() != null })
        val dialog = shown()!!
        dialog.requireView().findViewById<EditText>(R.id.inputCount).setText(count)
        dialog.requireView().findViewById<EditText>(R.id.inputMoney).setText(amount)
        // The dialog is returned so callers can watch its loading view and whether it is still
        // added.
        tap(dialog.requireView().findViewById(R.id.submit))
        return dialog
    }

    /** The next screen the app opens (the app opens some after a short delay, so the clock moves on first). */
    private fun nextActivity(): Intent? {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        var next: Intent? = null
        // The result of the wait is ignored; when nothing is started in time this returns null.
        TestBackend.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /** Taps the card that the message's provider drew in row [position]. */
    private fun tapCard(list: ListView, position: Int) =
        (list.adapter.getView(position, null, list).tag as MessageListAdapter.ViewHolder).contentView.getChildAt(0).let { tap(it) }

    /** Taps the envelope card in the group chat and the open button of the dialog it shows. */
    private fun openEnvelope(chat: FragmentActivity) {
        val list = chat.findViewById<ListView>(R.id.rc_list)
        // Waits until some row holds a GroupRedEnvelopeMessage, then taps the first such row
        // rather than assuming a position.
        check(TestBackend.idleUntil { (0 until list.adapter.count).any { (list.adapter.getItem(it) as? UIMessage)?.content is GroupRedEnvelopeMessage } })
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? UIMessage)?.content is GroupRedEnvelopeMessage }
        tapCard(list, position)
        check(TestBackend.idleUntil { chat.supportFragmentManager.fragments.any { it is RedEnvelopeDialogFragment && it.view != null } })
        // Only dialogs with a view count in the wait, so requireView() here finds the open button.
        chat.supportFragmentManager.fragments.first { it is RedEnvelopeDialogFragment }.requireView().findViewById<View>(R.id.open).let { tap(it) }
    }

    private fun View.all(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

    @Test
    fun aMemberOpensTheEnvelopeAnotherSentAndTheNextFindsItGone() {
        server = TestBackend.start()
        val b = TestBackend.login(server, "13400000002").id
        val c = TestBackend.login(server, "13400000003").id
        val a = switchTo("13400000001")
        listOf(a, b, c).forEach { server.joinFamily(family, it) }
        // 250 coins give room for the 200 envelope but not the 300 one.
        server.credit(a, 250)
        // More than the balance: refused (4005), the dialog stays open, nothing is taken and quick recharge opens.
        val refused = submitEnvelope("1", "300")
        // Once the loading view is GONE, the refused request has finished and the assertions below
        // see its outcome.
        check(TestBackend.idleUntil { refused.requireView().findViewById<View>(R.id.loading).visibility == View.GONE })
        assertEquals(QuickRechargeActivity::class.java.name, nextActivity()?.component?.className)
        assertTrue(refused.isAdded)
        // The balance is still 250, so the refused request took nothing.
        assertEquals(250L, server.user(a)!!.balance)
        val sent = submitEnvelope("1", "200")
        assertTrue(TestBackend.idleUntil { !sent.isAdded })
        // 250 - 200 = 50 remain after the one-share envelope of 200.
        assertEquals(50L, server.user(a)!!.balance)

        switchTo("13400000002")
        openEnvelope(openGroupChat())
        val detail = nextActivity()!!
        assertEquals(RedEnvelopeActivity::class.java.name, detail.component?.className)
        // With a single share, the whole 200 goes to B.
        assertEquals(200L, server.user(b)!!.balance)
        // The detail lists who took each share, and how much.
        val rows = Robolectric.buildActivity(RedEnvelopeActivity::class.java, detail).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        // Exactly one receiver row, since the envelope had one share.
        assertTrue(TestBackend.idleUntil { rows.childCount == 1 })
        // Each detail row carries its RedEnvelopeReceiveMemberInfo as the view's tag.
        assertEquals(b, (rows.getChildAt(0).tag as RedEnvelopeReceiveMemberInfo).receiveMemberId)
        assertEquals("200甜豆", rows.getChildAt(0).findViewById<TextView>(R.id.text3).text.toString())
        // The dialog closes once the opening animation has had its time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(TestBackend.idleUntil { !RedEnvelopeDialogFragment.showing })

        // The only share is taken: the next member is shown the envelope as gone and gets nothing.
        switchTo("13400000003")
        val chat = openGroupChat()
        val list = chat.findViewById<ListView>(R.id.rc_list)
        check(TestBackend.idleUntil { list.adapter.count > 0 })
        // Unlike openEnvelope, this taps row 0 directly and does not press open; the taken
        // envelope's dialog shows its timeout text instead.
        tapCard(list, 0)
        assertTrue(TestBackend.idleUntil {
            chat.supportFragmentManager.fragments.any { it is RedEnvelopeDialogFragment && it.view?.findViewById<View>(R.id.textTimeout)?.visibility == View.VISIBLE }
        })
        // C is never credited and gains nothing from the claimed envelope.
        assertEquals(0L, server.user(c)!!.balance)
    }

    @Test
    fun theOpenButtonComesBackOnceTheEnvelopeIsClaimed() {
        server = TestBackend.start()
        val b = TestBackend.login(server, "13400000012").id
        val a = switchTo("13400000011")
        listOf(a, b).forEach { server.joinFamily(family, it) }
        // The balance equals the envelope amount, so the submission leaves A at 0.
        server.credit(a, 100)
        val sent = submitEnvelope("1", "100")
        assertTrue(TestBackend.idleUntil { !sent.isAdded })

        switchTo("13400000012")
        val chat = openGroupChat()
        openEnvelope(chat)
        assertEquals(RedEnvelopeActivity::class.java.name, nextActivity()?.component?.className)
        // The claim went through: the dialog's spinner is gone and the open button shows again (read before the dialog closes).
        val dialog = chat.supportFragmentManager.fragments.first { it is RedEnvelopeDialogFragment }.requireView()
        val spinner = dialog.findViewById<View>(R.id.loadingOpen).visibility
        val open = dialog.findViewById<View>(R.id.open).alpha
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertTrue(TestBackend.idleUntil { !RedEnvelopeDialogFragment.showing })
        // INVISIBLE, not GONE, is what the spinner shows after a successful claim.
        assertEquals(View.INVISIBLE, spinner)
        assertEquals(1f, open)
    }
}
