package app.media

import java.text.SimpleDateFormat
import java.util.Locale

/** Checks mainland resident id numbers: 15 digits (old form) or 17 digits plus a check character. */
object IdCardValidator {

    val instance get() = this

    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    fun isValid15(id: String): Boolean =
        id.length == 15 && id.all { it.isDigit() } && isDate("19" + id.substring(6, 12))

    fun isValid18(id: String): Boolean {
        if (id.length != 18 || !id.substring(0, 17).all { it.isDigit() }) return false
        if (!isDate(id.substring(6, 14))) return false
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return CHECK_CODES[sum % 11] == id[17].uppercaseChar()
    }

    private fun isDate(yyyyMMdd: String): Boolean = try {
        val format = SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }
        format.parse(yyyyMMdd) != null
    } catch (e: java.text.ParseException) {
        false
    }
}
