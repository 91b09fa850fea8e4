/*
 * Tests real-name verification on its own page and real-person verification from the status page,
 * each against a backend that setUp starts fresh and tearDown stops. Every test logs a user in,
 * builds the screen with Robolectric, types or clicks, then polls with TestBackend.idleUntil until
 * the page or the server reaches the expected state. It then reads the server's accounts or
 * uploads maps directly to check what was stored. The capture test walks status page, intro,
 * capture and result in order, building each screen from the intent the previous one started, so
 * the steps cannot be reordered.
 */
package zyx.unico.sdk.main.personal.verify

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.api.RequestHolder
import app.api.empty
import cn.ucloud.ufile.UfileClient
import com.quaratia.xiaohuanle.R
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.main.authv2.AuthStatusActivity
import zyx.unico.sdk.main.authv2.RealPersonAuthActivity
import zyx.unico.sdk.main.authv2.RealPersonAuthCaptureActivity
import zyx.unico.sdk.main.authv2.RealPersonAuthResultActivity
import zyx.unico.sdk.main.home.click

/** J17: real-name verification from the page the home screen forces on female users, and real-person verification from the status page. */
@RunWith(RobolectricTestRunner::class)
class RealNameJobTest {

    /**
     * A new backend per test, so stored names, ID numbers and uploads never carry over between
     * tests.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Lets the clock run a little, so posted frames and layouts happen while waiting. */
    private fun settle(): Boolean {
        // Moves the main looper's clock on 20 ms on every poll. It returns true so it can lead an
        // idleUntil condition with &&: the real check runs only after that time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return true
    }

    /**
     * Types both fields, then lets 600 ms of main-looper time pass before pressing confirm, so
     * anything the page posts with a delay after the text changes has already run when the click
     * lands.
     */
    private fun fill(page: RealNameAuthActivity, name: String, id: String) {
        page.findViewById<EditText>(R.id.editNickname).setText(name)
        page.findViewById<EditText>(R.id.editIDCard).setText(id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.findViewById<View>(R.id.confirm).performClick()
    }

    /**
     * setup() takes the page through create, start and resume, so its views exist and respond to
     * clicks when the test fills them.
     */
    private fun open() = Robolectric.buildActivity(RealNameAuthActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RealNameAuthActivity::class.java)).setup().get()

    @Test
    fun submittingNameAndIdNumberIsStoredAndClosesThePage() {
        val me = TestBackend.login(server, "13800001701", 2)
        val page = open()
        // On success the page finishes, the server stores the exact pair, and a success toast
        // appears; the three checks below wait for them in that order.
        fill(page, "王芳", "440308199901011234")
        assertTrue(TestBackend.idleUntil { settle() && page.isFinishing })
        assertEquals("王芳" to "440308199901011234", server.accounts[me.id]!!.let { it.realName to it.idCard })
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "提交成功" })
    }

    @Test
    fun anIdNumberWithAWrongCheckDigitIsRefusedBeforeAnyRequest() {
        val me = TestBackend.login(server, "13800001702", 2)
        val page = open()
        // This number differs from the accepted one only in its last digit, so it fails the
        // check-digit test on the device; the hint toast appears and the account's realName stays
        // null, meaning nothing reached the server.
        fill(page, "王芳", "440308199901011235")
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == page.getString(R.string.id_card_error_hint) })
        assertNull(server.accounts[me.id]?.realName)
    }

    @Test
    fun theServerRefusesAMismatchAndCountsDownTheTriesLeft() {
        val me = TestBackend.login(server, "13800001703", 2)
        var error: Throwable? = null
        // Sends the request directly with an empty name, so the server rejects it as a mismatch
        // and reports failure through onFailure.
        empty().verifyIdentity("", "440308199901011234", null, object : RequestHolder<Any?>() {
            override fun onFailure(t: Throwable) { error = t }
        })
        assertTrue(TestBackend.idleUntil { settle() && error != null })
        // 4020 is the server's code for a mismatch; the cast fails the test if any other kind of
        // error arrives.
        assertEquals(4020, (error as ServerException).code)
        val page = open()
        // After this one refusal the page, opened afresh, reads 4 tries left from the server.
        assertTrue(TestBackend.idleUntil { settle() && page.findViewById<TextView>(R.id.leftCount).text.toString() == page.getString(R.string._left_count, 4) })
        assertNull(server.accounts[me.id]!!.realName)
    }

    @Test
    fun aCaptureCanBeRetakenAndTheCommittedOneIsUploadedAndUnderReview() {
        val me = TestBackend.login(server, "13800001704", 2)
        val app = RuntimeEnvironment.getApplication()
        // Grants the camera to the whole application before the capture screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val status = Robolectric.buildActivity(AuthStatusActivity::class.java, Intent(app, AuthStatusActivity::class.java)).setup().get()
        click(status.findViewById(R.id.realPerson))
        // The intro screen is built from the intent the status page started on the click, the same
        // way the next screens are reached.
        val intro = Robolectric.buildActivity(RealPersonAuthActivity::class.java, shadowOf(status).nextStartedActivity).setup().get()
        click(intro.findViewById(R.id.authButton))
        val capture = Robolectric.buildActivity(RealPersonAuthCaptureActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        val preview = capture.findViewById<ViewGroup>(R.id.preview).getChildAt(0) as TextureView
        val frame = capture.findViewById<ImageView>(R.id.captureResultView)
        val cancel = capture.findViewById<TextView>(R.id.cancelButton)
        val commit = capture.findViewById<View>(R.id.commitButton)
        val shutter = capture.findViewById<View>(R.id.captureButton)
        // The shutter only makes sense once the TextureView's surface is available, so the test
        // waits for both before shooting.
        assertTrue(TestBackend.idleUntil { settle() && preview.isAvailable && shutter.isShown })

        click(shutter)
        // After a shot the frame shows the still with commit, the shutter hides, and cancel
        // switches to its re-capture label.
        assertTrue(frame.isShown && frame.drawable != null && commit.isShown && !shutter.isShown && cancel.text == capture.getString(R.string.re_capture))
        click(cancel)
        // Cancel on a taken shot returns to live preview rather than closing the screen.
        assertTrue(!frame.isShown && !commit.isShown && shutter.isShown && preview.isAvailable)

        // Only this second shot is committed; single() below fails if the retaken first one was
        // uploaded as well.
        click(shutter)
        click(commit)
        assertTrue(TestBackend.idleUntil { settle() && capture.isFinishing && intro.isFinishing })
        val uploaded = server.uploads[me.id]!!.single()
        // The uploaded file is found under UfileClient.STORE_DIR in the xiaohuanle folder by the
        // last path segment of the returned URL, and must hold data.
        assertTrue(File(UfileClient.STORE_DIR, "xiaohuanle/" + uploaded.substringAfterLast('/')).length() > 0)
        val opened = shadowOf(capture).nextStartedActivity
        // The result screen receives the same URL as its pictureUrl extra.
        assertEquals(uploaded, opened.getStringExtra("pictureUrl"))
        val result = Robolectric.buildActivity(RealPersonAuthResultActivity::class.java, opened).setup().get()
        assertTrue(TestBackend.idleUntil { settle() && result.findViewById<TextView>(R.id.authResult).text == "认证审核中" })
        assertTrue(TestBackend.idleUntil { settle() && result.findViewById<ImageView>(R.id.authPicture).drawable != null })
    }
}
