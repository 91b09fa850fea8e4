/*
 * These tests cover MessageDialog's builder. A dialog with a message and only a confirm listener
 * shows the message, hides the title and cancel views, shows the given confirm text, reports the
 * confirm index to the listener and dismisses. A dialog with an empty message hides the message
 * view and keeps the layout's own confirm text, and its confirm button only dismisses.
 */
package app.alert

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quaratia.xiaohuanle.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun showsItsTextsAndOnlyTheButtonsThatHaveListeners() {
        var clicked = -1
        val dialog = MessageDialog.Builder(activity)
            .setMessage("余额不足")
            .setConfirmButton("去充值") { _, which -> clicked = which }
            .create()
        dialog.show()
        val message = dialog.findViewById<TextView>(R.id.message)
        assertEquals("余额不足", message.text.toString())
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.title).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cancel).visibility)
        val confirm = dialog.findViewById<TextView>(R.id.confirm)
        assertEquals("去充值", confirm.text.toString())
        confirm.performClick()
        // The listener receives which = 1 for the confirm button, so clicked moves from its -1
        // starting value to 1.
        assertEquals(1, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun confirmWithoutListenerKeepsTheLayoutTextAndOnlyDismisses() {
        val dialog = MessageDialog.Builder(activity).setMessage("").create()
        dialog.show()
        // An empty message counts as absent: the view is gone rather than shown blank.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.message).visibility)
        val confirm = dialog.findViewById<TextView>(R.id.confirm)
        assertEquals("确定", confirm.text.toString())
        confirm.performClick()
        assertFalse(dialog.isShowing)
    }
}
