/*
 * Every append returns this builder so that calls can chain, and a null text appends nothing.
 */
package app.span

import android.text.Spannable
import android.text.SpannableStringBuilder

/** SpannableStringBuilder whose appends chain and can carry spans over the appended text. */
open class SpannableBuilder(text: CharSequence? = "") : SpannableStringBuilder(text ?: "") {

    override fun append(text: CharSequence?): SpannableBuilder {
        super.append(text ?: "")
        return this
    }

    fun append(text: CharSequence?, vararg spans: Any): SpannableBuilder = appendWithSpan(text, *spans)

    fun appendSpan(text: CharSequence?, vararg spans: Any): SpannableBuilder = appendWithSpan(text, *spans)

    /**
     * The spans cover exactly the appended range. After "ab", appending "cd" with a span marks
     * characters 2 to 4; exclusive flags keep later appends from extending it.
     */
    fun appendWithSpan(text: CharSequence?, vararg spans: Any): SpannableBuilder {
        val start = length
        super.append(text ?: "")
        for (span in spans) setSpan(span, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }
}
