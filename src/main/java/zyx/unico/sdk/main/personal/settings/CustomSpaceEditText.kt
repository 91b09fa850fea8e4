/*
 * An EditText that deletes spaces as soon as they enter the text, whether typed or pasted. The
 * watcher is added when the view is attached to a window and removed when it is detached, so it
 * acts only while the view is attached. On each change that leaves a space, onTextChanged rebuilds
 * the text without spaces, sets it back and moves the cursor to where the edit began.
 */
package zyx.unico.sdk.main.personal.settings

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomSpaceEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(textWatcher)
    }

    // Strips every space from the input as soon as it is typed or pasted
    var textWatcher: TextWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            if (text.contains(" ")) {
                val splitText = text.split(" ")
                val stringBuffer = StringBuffer()
                for (t in splitText) {
                    stringBuffer.append(t)
                }
                // setText fires onTextChanged again, but that pass finds no space, so the rewrite
                // stops after one round.
                setText(stringBuffer.toString())
                // Example: "ab" plus a typed space gives "ab " with start 2; the text becomes "ab"
                // and the cursor lands at 2.
                setSelection(start)
            }
        }
        override fun afterTextChanged(s: Editable?) {

        }

    }
}
