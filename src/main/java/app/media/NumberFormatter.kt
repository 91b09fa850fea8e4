package app.media

import java.text.DecimalFormat

/** Amounts for display: thousands separators, no trailing zero decimals. */
object NumberFormatter {

    val instance get() = this

    /** 12345.5 -> "12,345.5" (grouped) or "12345.5"; null counts as 0. */
    fun formatPrice(value: Number?, grouped: Boolean = true): String =
        DecimalFormat(if (grouped) "#,##0.##" else "0.##").format(value?.toDouble() ?: 0.0)

    fun formatGrouped(value: Number?): String = formatPrice(value, true)
}
