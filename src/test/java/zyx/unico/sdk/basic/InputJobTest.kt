/*
 * Robolectric tests of InputActivity and RequestPermissionActivity. InputActivity is started
 * through InputActivity.launch from a host activity, and the test builds it from the intent that
 * launch started. It hands back what was sent through the Listener given at launch and then
 * finishes itself. PermissionUtil.requestPermissions opens RequestPermissionActivity, and the test
 * feeds that screen a grant and watches what reaches the callback.
 */
package zyx.unico.sdk.basic

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.quaratia.xiaohuanle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J30: the shared text input screen hands back what was typed; the permission screen reports a grant. */
@RunWith(RobolectricTestRunner::class)
class InputJobTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openInput(maxLength: Int, received: MutableList<String>): InputActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The maxLength given here is the limit the third test checks; every text handed back is
        // collected in [received].
        InputActivity.launch(host, true, maxLength, "发表评论", "", false, false, object : InputActivity.Listener {
            override fun onTextChanged(text: CharSequence) {
                received += text.toString()
            }
        })
        // Builds the screen from the intent that launch started.
        return Robolectric.buildActivity(InputActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun theTypedTextIsHandedBackAndTheScreenCloses() {
        val received = ArrayList<String>()
        val input = openInput(48, received)
        // Leading and trailing spaces are trimmed before the text is handed back: "  你好  " becomes
        // "你好".
        input.findViewById<EditText>(R.id.input).setText("  你好  ")
        input.findViewById<View>(R.id.inputSend).performClick()
        assertEquals(listOf("你好"), received)
        assertTrue(input.isFinishing)
    }

    @Test
    fun anEmptyInputIsRefused() {
        val received = ArrayList<String>()
        val input = openInput(48, received)
        // Sending with nothing typed shows a toast, hands back nothing and leaves the screen open.
        input.findViewById<View>(R.id.inputSend).performClick()
        assertEquals(app.getString(R.string.live_input_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(received.isEmpty())
        assertFalse(input.isFinishing)
    }

    @Test
    fun theLengthLimitCountsAnEmojiAsOne() {
        val input = openInput(3, ArrayList())
        val field = input.findViewById<EditText>(R.id.input)
        // The surrogate pair counts as one character, so with a limit of 3 the field keeps a, the
        // emoji and b and drops "cd".
        field.setText("a\uD83D\uDE00bcd")
        assertEquals("a\uD83D\uDE00b", field.text.toString())
    }

    @Test
    fun aGrantedPermissionIsReportedToTheCaller() {
        var allowed: Boolean? = null
        PermissionUtil.requestPermissions(null, arrayOf(Manifest.permission.CAMERA)) { allowed = it }
        // The permission screen is built from the intent that requestPermissions started.
        val screen = Robolectric.buildActivity(RequestPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).lastRequestedPermission.requestedPermissions.single())
        // The grant is fed to the screen directly with request code 1; the callback receives true
        // and the screen finishes.
        screen.onRequestPermissionsResult(1, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(true, allowed)
        assertTrue(screen.isFinishing)
    }
}
