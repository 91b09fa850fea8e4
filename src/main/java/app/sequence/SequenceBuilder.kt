/*
 * Turns a single iterator into a Sequence that can be iterated only once.
 */
package app.sequence

public fun <T : Any> Sequence(iterator: Iterator<T>): Sequence<T> {
    return object : Sequence<T> {
        override fun iterator(): Iterator<T> = iterator
    }.constrainOnce()
}

/**
 * An existing OnceSequence is returned unchanged, so wrapping twice adds no extra layer.
 */
public fun <T : Any> Sequence<T>.constrainOnce(): Sequence<T>
    = if (this is OnceSequence<*>) this else OnceSequence<T>(this)
