/*
 * Tests the daily sign-in dialog against the backend. openDialog follows the home screen's steps:
 * it asks SignRewardManager for today's status, waits for the answer, then shows the dialog and
 * lets a second of looper time pass. It always shows the dialog but returns it only when signing
 * is still needed, so after a sign-in it returns null while the dialog stays attached. The second
 * test relies on that to find it in the fragment manager.
 */
package zyx.unico.sdk.main.signreward

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.sign.SignRewardManager
import com.quaratia.xiaohuanle.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import zyx.unico.sdk.bean.SignSuccesInfo

/** J22: the daily sign-in dialog, opened as the home screen opens it, signs in once a day. */
@RunWith(RobolectricTestRunner::class)
class SignRewardJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** As MainDialogController.showDailySignDialog: asks the server, and shows the dialog when today is unsigned. */
    private fun openDialog(host: FragmentActivity, onDismiss: (SignSuccesInfo?) -> Unit = {}): SignRewardV2DialogFragment? {
        // Stays null until the status callback runs, so the wait below tells an answer of false
        // apart from no answer.
        var needSign: Boolean? = null
        SignRewardManager.checkSignStatus(host) { needSign = it }
        assertTrue(TestBackend.idleUntil { needSign != null })
        // The dismiss callback receives the sign-in result; the tests store it to learn when
        // signing has finished.
        val dialog = SignRewardV2DialogFragment.newInstance().addDismissCallback(onDismiss)
        dialog.show(host.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return dialog.takeIf { needSign == true }
    }

    @Test
    fun signingInFromTheDialogIsRecordedOnTheServerAndRewarded() {
        val me = TestBackend.login(server, "13800002201", 1)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var signed: SignSuccesInfo? = null
        val dialog = openDialog(host) { signed = it }!!
        val button = dialog.requireView().findViewById<TextView>(R.id.signButton)
        assertEquals("立即签到", button.text.toString())
        button.performClick()
        assertTrue(TestBackend.idleUntil { signed != null })
        // The first sign-in makes a streak of 1 and one server record.
        assertEquals(1, signed!!.continuationSignDays)
        assertEquals(1, server.signIns[me.id]!!.size)
        // The 10 coins are the sign-in reward.
        assertEquals(10L, server.user(me.id)!!.balance)
    }

    @Test
    fun afterSigningTheDialogShowsSignedAndASecondSignInIsRefused() {
        val me = TestBackend.login(server, "13800002202", 1)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var signed: SignSuccesInfo? = null
        // Signs in through the button as the first test does, then waits for the result below.
        openDialog(host) { signed = it }!!.requireView().findViewById<TextView>(R.id.signButton).performClick()
        assertTrue(TestBackend.idleUntil { signed != null })

        // Null because the server now reports today as signed.
        assertEquals(null, openDialog(host))
        // single() relies on the first dialog having closed when it reported the sign-in, so only
        // the second is attached.
        val button = host.supportFragmentManager.fragments.filterIsInstance<SignRewardV2DialogFragment>().single().requireView().findViewById<TextView>(R.id.signButton)
        assertEquals("已签到", button.text.toString())
        assertFalse(button.isEnabled)
        // Calls the sign request directly, past the disabled button; the server refuses it, so the
        // count and balance stay at one sign-in and 10.
        SignRewardManager.requestSign()
        assertTrue(TestBackend.idleUntil { ShadowToast.getTextOfLatestToast() == "今天已经签到过了" })
        assertEquals(1, server.signIns[me.id]!!.size)
        assertEquals(10L, server.user(me.id)!!.balance)
    }
}
