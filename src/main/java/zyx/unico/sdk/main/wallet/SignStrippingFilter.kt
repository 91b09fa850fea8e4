package zyx.unico.sdk.main.wallet

import android.text.InputFilter
import android.text.Spanned

// Drops the first character of input that contains a plus or minus sign
class SignStrippingFilter : InputFilter {

    /**
     * Checks the whole inserted text. A typed "-" becomes empty, and pasting "-12" becomes "12".
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        return if (source.contains("+") || source.contains("-")) {
            source.subSequence(1, source.length)
        } else {
            source
        }
    }

}
