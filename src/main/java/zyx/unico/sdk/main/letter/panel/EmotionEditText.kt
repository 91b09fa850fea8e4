/*
 * An EditText limited to maxLen characters that draws emoji codes as spans scaled to its text size
 * and hands its Editable to EmotionVerticalView on each change. The watcher is added on attach and
 * removed on detach. Before a change, it may delete a trailing two-character emotion code and
 * saves the current text in tempWatchTxt when the change could pass the limit. After the change,
 * it cuts text that is too long back to that saved length and replaces emojis in the changed
 * range.
 */
package zyx.unico.sdk.main.letter.panel

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.EditText
import app.progress.EmojiSpanHelper
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.main.letter.widgets.EmotionVerticalView

@SuppressLint("AppCompatCustomView")
class EmotionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : EditText(context, attrs) {
    val maxLen = 250
    private val sizeUnit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.5f, resources.displayMetrics)
    private var textScale = 1f
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // textSize is in pixels, so 15.5dp text gives a scale of 1 and 31dp text gives 2.
        textScale = textSize / sizeUnit
        addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EmotionVerticalView.clearEditable()
        removeTextChangedListener(textWatcher)
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        textScale = textSize / sizeUnit
    }

    var textWatcher: TextWatcher = object : TextWatcher {
        private var tempWatchTxt = ""
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (text.length <= maxLen || count < maxLen || start <= 0) {
                if (text.length > 2) {
                    // count == 0 means nothing is being replaced; if the edit point is before the
                    // end and the last two characters form an emotion code, that code is removed
                    // first.
                    if (start < text.length && count == 0) {
                        val t = s.subSequence(text.length - 2, text.length).toString()
                        if (EmojiSpanHelper.instance.containsEmotion(t)) {
                            text.replace(text.length - 2, text.length, "")
                            tempWatchTxt = text.toString()
                        }
                    } else if ((maxLen - start) < after) {
                        tempWatchTxt = text.toString()
                    }
                } else if ((maxLen - start) < after) {
                    tempWatchTxt = text.toString()
                }
            } else {
                val t = s.subSequence(text.length - 2, text.length).toString()
                if (EmojiSpanHelper.instance.containsEmotion(t)) {
                    text.replace(text.length - 2, text.length, "")
                    tempWatchTxt = text.toString()
                }
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            EmotionVerticalView.postEditable(text)
            if (text.length > maxLen) {
                val editEnd = Selection.getSelectionEnd(text)
                // Rolls back to the length saved before the change and keeps the cursor no further
                // than the new end.
                val cs = text.toString().substring(0, tempWatchTxt.length)
                setText(cs)
                Selection.setSelection(text, if (editEnd > text.length) text.length else editEnd)
            }
            if (s !is Spannable) return
            EmojiSpanHelper.instance.replaceEmojis(s, context, start, count, textScale)
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }
}
