/*
 * Tests drifting bottles between two members sharing one backend. Logging in again replaces the
 * app's session, so the second activity, built after the second login, acts as the other member
 * while the server keeps the first one's bottle. Every tap goes through click, which first lets a
 * full second pass on the main looper to clear the debounce and then runs whatever the tap posted.
 */
package zyx.unico.sdk.main.renlevel

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import testing.TestBackend

/** J34: one member throws a text bottle; another scoops it, reads it and replies, which opens a chat. */
@RunWith(RobolectricTestRunner::class)
class RenleVelJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aThrownBottleIsScoopedAndAnsweredByAnother() {
        // The thrower's account is kept so that the chat opened at the end can be checked against
        // its id.
        val thrower = TestBackend.login(server, "13800000341")
        val sea = Robolectric.buildActivity(RenleVelActivity::class.java).setup().get()
        val dialog = throwDialog(sea)
        dialog.requireView().findViewById<EditText>(R.id.textInput).setText("有人在吗，一起聊聊天")
        click(dialog.requireView().findViewById(R.id.sendButton))
        // Waits for both the stored bottle and the dialog leaving, since the send dismisses it
        // once the server accepts.
        assertTrue(TestBackend.idleUntil { server.bottles.size == 1 && !dialog.isAdded })

        // From here the session is the second member's; the bottle thrown above stays on the
        // server.
        TestBackend.login(server, "13800000342")
        val other = Robolectric.buildActivity(RenleVelActivity::class.java).setup().get()
        val icon = other.findViewById<View>(R.id.driftView1).findViewById<View>(R.id.renleVelIcon)
        // The icon in the first drift slot turns visible only once the screen has loaded a bottle
        // to scoop.
        assertTrue(TestBackend.idleUntil { icon.visibility == View.VISIBLE })
        click(icon)
        val scoop = other.supportFragmentManager.fragments.filterIsInstance<ScoopRenleVelFragment>().single()
        // The scoop fragment shows the thrower's exact text before it is answered.
        assertTrue(TestBackend.idleUntil { "有人在吗，一起聊聊天" in texts(scoop.requireView()) })
        click(scoop.requireView().findViewById(R.id.sendButton))
        assertTrue(TestBackend.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null })
        // Replying takes the bottle off the server, so a later scoop cannot find it again.
        assertTrue(server.bottles.isEmpty())
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The chat is opened through a data URI whose targetId query parameter is the thrower's
        // id.
        assertEquals(thrower.id.toString(), chat.data?.getQueryParameter("targetId"))
    }

    @Test
    fun aTextBottleUnderSixCharactersIsNotThrown() {
        TestBackend.login(server, "13800000343")
        val sea = Robolectric.buildActivity(RenleVelActivity::class.java).setup().get()
        val dialog = throwDialog(sea)
        // Two characters, below the six-character minimum the test name gives.
        dialog.requireView().findViewById<EditText>(R.id.textInput).setText("你好")
        click(dialog.requireView().findViewById(R.id.sendButton))
        // The refusal toast is checked right after the click, with no wait on the backend.
        assertEquals("\u4e0d\u80fd\u5c11\u4e8e6\u4e2a\u5b57\uff0c\u518d\u8bf4\u70b9\u4ec0\u4e48\u5427", ShadowToast.getTextOfLatestToast())
        assertTrue(server.bottles.isEmpty())
    }

    private fun throwDialog(sea: RenleVelActivity): ThrowRenleVelDialogFragment {
        click(sea.findViewById(R.id.throwRenleVel))
        // single() fails if the button opened no dialog or more than one.
        return sea.supportFragmentManager.fragments.filterIsInstance<ThrowRenleVelDialogFragment>().single()
    }

    /** Clicks after the debounce window of setDebouncedClickListener has passed. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * EditText extends TextView, so typed input is included along with labels.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
