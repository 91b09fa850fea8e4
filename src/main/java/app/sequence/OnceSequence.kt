/*
 * Wraps a sequence so that only the first iterator() call gets an iterator; the reference is
 * atomically cleared, so every later call throws.
 */
package app.sequence

import java.util.concurrent.atomic.AtomicReference

internal class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    override fun iterator(): Iterator<T> = sequenceRef.getAndSet(null)?.iterator()
        ?: throw IllegalStateException("This sequence can be consumed only once.")
}
