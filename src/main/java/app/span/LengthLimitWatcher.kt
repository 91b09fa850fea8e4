/*
 * Cuts over-long input back to the limit and calls the change callback once per accepted text.
 */
package app.span

import android.text.Editable
import android.widget.EditText
import app.media.EmptyTextWatcher

/** Keeps the text of [editText] to at most [maxLength] characters and reports every change. */
class LengthLimitWatcher(
    private val maxLength: Int,
    private val editText: EditText,
    private val onChanged: () -> Unit
) : EmptyTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        if (s.length > maxLength) {
            // Setting the text calls this watcher again with the cut text.
            editText.setText(s.subSequence(0, maxLength))
            editText.setSelection(maxLength)
            return
        }
        // After a cut, this call happens in the nested pass with the shortened text. With a limit
        // of 10, pasting 12 characters cuts the text to 10 and places the cursor at the end, and
        // the callback then runs once.
        onChanged()
    }
}
