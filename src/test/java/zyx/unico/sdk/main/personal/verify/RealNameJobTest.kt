package zyx.unico.sdk.main.personal.verify

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api.RequestHolder
import app.api.empty
import com.quaratia.xiaohuanle.R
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

/** J17: real-name verification from the page the home screen forces on female users. */
@RunWith(RobolectricTestRunner::class)
class RealNameJobTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Lets the clock run a little, so posted frames and layouts happen while waiting. */
    private fun settle(): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return true
    }

    private fun fill(page: RealNameAuthActivity, name: String, id: String) {
        page.findViewById<EditText>(R.id.editNickname).setText(name)
        page.findViewById<EditText>(R.id.editIDCard).setText(id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.findViewById<View>(R.id.confirm).performClick()
    }

    private fun open() = Robolectric.buildActivity(RealNameAuthActivity::class.java, Intent(RuntimeEnvironment.getApplication(), RealNameAuthActivity::class.java)).setup().get()

    @Test
    fun submittingNameAndIdNumberIsStoredAndClosesThePage() {
        val me = TestBackend.login(server, "13800001701", 2)
        val page = open()
        fill(page, "王芳", "440308199901011234")
        assertTrue(TestBackend.idleUntil { settle() && page.isFinishing })
        assertEquals("王芳" to "440308199901011234", server.accounts[me.id]!!.let { it.realName to it.idCard })
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == "提交成功" })
    }

    @Test
    fun anIdNumberWithAWrongCheckDigitIsRefusedBeforeAnyRequest() {
        val me = TestBackend.login(server, "13800001702", 2)
        val page = open()
        fill(page, "王芳", "440308199901011235")
        assertTrue(TestBackend.idleUntil { settle() && ShadowToast.getTextOfLatestToast() == page.getString(R.string.id_card_error_hint) })
        assertNull(server.accounts[me.id]?.realName)
    }

    @Test
    fun theServerRefusesAMismatchAndCountsDownTheTriesLeft() {
        val me = TestBackend.login(server, "13800001703", 2)
        var error: Throwable? = null
        empty().verifyIdentity("", "440308199901011234", null, object : RequestHolder<Any?>() {
            override fun onFailure(t: Throwable) { error = t }
        })
        assertTrue(TestBackend.idleUntil { settle() && error != null })
        assertEquals(4020, (error as ServerException).code)
        val page = open()
        assertTrue(TestBackend.idleUntil { settle() && page.findViewById<TextView>(R.id.leftCount).text.toString() == page.getString(R.string._left_count, 4) })
        assertNull(server.accounts[me.id]!!.realName)
    }
}
