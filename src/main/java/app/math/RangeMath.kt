package app.math

/**
 * Calculates the final element of a bounded arithmetic progression.
 *
 * @param start the first element
 * @param end the ending bound for the progression
 * @param step the step of the progression
 * @return the final element of the progression
 */
@PublishedApi
internal fun progressionLast(start: Int, end: Int, step: Int): Int {
    return when {
        // With start=1, end=10, step=4: differenceModulo(10, 1, 4) = 1, so the last element is 9.
        step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
        step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

fun floorMod(a: Int, b: Int): Int {
    val mod = a % b
    // Kotlin's % keeps the dividend's sign, so -3 % 5 = -3 is shifted to 2.
    return if (mod >= 0) mod else mod + b
}

fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return floorMod(floorMod(a, c) - floorMod(b, c), c)
}
