package zyx.unico.sdk.main.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.dialog6.TeensDialog
import app.drarerel.JallaLixManager
import com.quaratia.xiaohuanle.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import testing.TestBackend
import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.bean.TodayJallaLixBean
import zyx.unico.sdk.main.home.profile.SWProfileBoyFragmentV2
import zyx.unico.sdk.main.makefriends.MakeFriendsFragment

/**
 * TestBackend.start for any test of the JVM: App.initialize runs once per process (hasInitialized), and would leave
 * this test's App unset up and the requests routed to the first test's server, so it is let run again.
 */
internal fun startBackend(): BackendServer {
    App::class.java.getDeclaredField("hasInitialized").apply { isAccessible = true }.setBoolean(null, false)
    return TestBackend.start()
}

/** A screen to start others from, as the app's own screens do. */
internal fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

/** Opens the home shell as the login screens do: IndexActivity.startWithLogin for the user logged in last. */
internal fun openHome(server: BackendServer, phone: String, gender: Int, firstFlag: Int = 0): IndexActivity {
    val self = TestBackend.login(server, phone, gender)
    IndexActivity.startWithLogin(host(), LoginDataBean(gender = gender, id = self.id, firstFlag = firstFlag, remindBindPhone = 0))
    val next = nextStarted()
    assertEquals(IndexActivity::class.java.name, next?.component?.className)
    return Robolectric.buildActivity(IndexActivity::class.java, next).setup().get()
}

/** The next screen the app starts, waiting for it. */
internal fun nextStarted(): Intent? {
    var next: Intent? = null
    TestBackend.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
    return next
}

/** The texts a view tree shows. */
internal fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lets a second of the main looper's clock pass (delayed posts, click debouncing), then clicks [view]. */
internal fun click(view: View) {
    later()
    view.performClick()
}

internal fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Whether a text the screen shows contains [text]. */
internal fun shows(activity: Activity, text: String) = shownTexts(activity.window.decorView).any { text in it }

/** J03: the home shell opened after a login, its five tabs, its start-up pop-ups and press-back-twice to leave. */
@RunWith(RobolectricTestRunner::class)
class IndexJobTest {

    @Test
    fun loginOpensTheHomeShellAndTheBarSwitchesTabs() {
        val index = openHome(startBackend(), "13800000031", 1)
        val pager = index.findViewById<ViewPager>(R.id.viewPager)
        val nav = index.findViewById<ViewGroup>(R.id.navigation)
        assertEquals(5, nav.childCount)
        assertTrue(TestBackend.idleUntil { index.supportFragmentManager.fragments.any { it is MakeFriendsFragment && it.isResumed } })
        click(nav.getChildAt(4))
        assertTrue(TestBackend.idleUntil { index.supportFragmentManager.fragments.any { it is SWProfileBoyFragmentV2 && it.isResumed } })
        assertEquals(4, pager.currentItem)
        assertTrue(nav.getChildAt(4).isSelected)
    }

    @Test
    fun aNewUsersFirstStartBeginsThePopUpQueueWithTheTeenModePrompt() {
        val server = startBackend()
        openHome(server, "13800000033", 1, firstFlag = 1)
        later()
        assertTrue(TestBackend.idleUntil(5_000) { ShadowDialog.getLatestDialog() is TeensDialog })
    }

    @Test
    fun aReturningUserGetsNoTeenModePrompt() {
        val server = startBackend()
        TestBackend.login(server, "13800000034", 1)
        openHome(server, "13800000034", 1)
        later()
        assertFalse(ShadowDialog.getShownDialogs().any { it is TeensDialog })
    }

    @Test
    fun backOnceOnlyWarnsAndTwiceLeaves() {
        val index = openHome(startBackend(), "13800000032", 1)
        index.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(index.getString(R.string.press_agin_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(index.isFinishing)
        index.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(index.isFinishing)
    }

    @Test
    fun aChatUpReloadsTodaysFreeChatsInsteadOfTakingOneOff() {
        val server = startBackend()
        val index = openHome(server, "13800000035", 2)
        check(TestBackend.idleUntil { server.requestHeaders["requestTodayJallaLix"] != null })
        val first = server.requestHeaders["requestTodayJallaLix"]
        JallaLixManager.todayJallaLix.value = TodayJallaLixBean(3, 1)
        LocalBroadcastManager.getInstance(index).sendBroadcastSync(Intent("actionJallalixHomeRefresh").putExtra("memberId", 1))
        assertEquals(3, JallaLixManager.todayJallaLix.value?.freeJallaLixCount)
        assertTrue(TestBackend.idleUntil { server.requestHeaders["requestTodayJallaLix"] !== first && TestBackend.answered() })
    }
}
