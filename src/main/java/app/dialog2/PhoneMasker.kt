/*
 * Masks a phone number by replacing the characters at indexes 3 to 6 with asterisks.
 */
package app.dialog2

import android.text.TextUtils

object PhoneMasker {

    fun maskPhone(phone: String): String {
        return buildString {
            // An empty input, or one of 6 characters or fewer, yields an empty result. For
            // example, 13812345678 becomes 138****5678.
            if (!TextUtils.isEmpty(phone) && phone.length > 6) {
                phone.forEachIndexed { index, char ->
                    if (index in 3..6) {
                        append('*')   // 第4~7位脱敏
                    } else {
                        append(char)
                    }
                }
            }
        }
    }

}
