package pa.gc

/**
 * Both invoke() from the function type and get() must be implemented.
 */
interface t9<V> : () -> V, Y0<V> {
    fun get(): V
}
