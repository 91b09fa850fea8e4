/*
 * Edits the nickname on UserEditActivity against a fresh test server for each test, stopped again
 * after it. submitNickname opens the edit field from the nickname row, types the name and taps
 * submit. Each click first lets a second of main looper time pass and afterwards runs the work the
 * click queued, so the field exists before it is typed into.
 */
package zyx.unico.sdk.main.personal.edit

import android.os.Looper
import android.view.View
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend

/** J29: edit my nickname on the profile edit screen; the server keeps it and the screen shows it. */
@RunWith(RobolectricTestRunner::class)
class UserEditJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aNewNicknameIsSavedAndShown() {
        val me = TestBackend.login(server, "13800000291")
        val screen = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        submitNickname(screen, "小明同学")
        assertTrue(TestBackend.idleUntil { screen.findViewById<TextView>(R.id.nicknameValue).text == "小明同学" })
        assertEquals("小明同学", server.user(me.id)!!.nickName)
    }

    @Test
    fun aNicknameHeldByAnotherMemberIsRefused() {
        TestBackend.login(server, "13800000292")
        server.userByPhone("13800000292")!!.nickName = "小红"
        val me = TestBackend.login(server, "13800000293")
        val screen = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        submitNickname(screen, "小红")
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "昵称已被其他用户使用.请换一个昵称" })
        // A member's nickname starts empty after login, and the refused name leaves it that way.
        assertEquals("", server.user(me.id)!!.nickName)
    }

    @Test
    fun theNicknameFieldKeepsAtMostTwentyBytes() {
        TestBackend.login(server, "13800000294")
        val screen = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        click(screen.findViewById(R.id.nickname))
        val edit = screen.findViewById<EditText>(R.id.edit)
        edit.setText("一二三四五六七八九十十一")
        // Twelve characters are typed and ten are kept: the field counts each as two bytes, and
        // ten of them reach the twenty-byte limit.
        assertEquals("一二三四五六七八九十", edit.text.toString())
    }

    private fun submitNickname(screen: UserEditActivity, nickname: String) {
        click(screen.findViewById(R.id.nickname))
        screen.findViewById<EditText>(R.id.edit).setText(nickname)
        click(screen.findViewById(R.id.submit))
    }

    /** Clicks after the debounce window of setDebouncedClickListener has passed. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Runs what the click posted, so the next step sees its result.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
