/*
 * A property whose value is read with get or by calling it.
 */
package pa.gc

interface KProperty0<V> : () -> V, KProperty<V> {
    fun get(): V
}
