/*
 * Extension functions that adapt a Sequence to Iterable, drain it into collections, or map it
 * lazily.
 */
package app.sequence

fun <T : Any> Sequence<T>.asIterable(): Iterable<T> = object : Iterable<T> {
    override fun iterator(): Iterator<T> = this@asIterable.iterator()
}

/**
 * Drains into an ArrayList first, then copies that list into a separate List.
 */
public inline fun <T : Any> Sequence<T>.toList(): List<T> = toMutableList().toList()


/**
 * Pulls every element from one fresh iterator into destination and returns that same destination;
 * on a once-only sequence, a second call throws.
 */
public fun <T : Any, C : MutableCollection<in T>> Sequence<T>.toCollection(destination: C): C {
    val iterator = iterator()
    while (iterator.hasNext()) {
        destination.add(iterator.next())
    }
    return destination
}


public fun <T : Any> Sequence<T>.toMutableList(): List<T> = toCollection(ArrayList<T>())

/**
 * No mapping happens here; transform runs only while the returned sequence is iterated.
 */
public fun <T, R : Any> Sequence<T>.transform(transform: (T) -> R): Sequence<R> = TransformingSequence(this, transform)
