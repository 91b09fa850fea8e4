package pa.gc

/**
 * Adds nothing beyond KCallable; implementers get only what KCallable declares.
 */
interface KProperty<V> : KCallable<V> {
}
