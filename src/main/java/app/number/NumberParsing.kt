package app.number

/** The text as an Int; null, blank or non-numeric text gives 0. */
fun String?.parseNumber(): Int = this?.trim()?.toIntOrNull() ?: 0
