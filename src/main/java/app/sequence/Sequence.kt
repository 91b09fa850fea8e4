/*
 * Declares a Sequence interface whose single member yields an iterator.
 */
package app.sequence

interface Sequence<out T> {

    public operator fun iterator(): Iterator<T>
}
