package pa.gc

/**
 * Adds nothing beyond q5; implementers get only what q5 declares.
 */
interface Y0<V> : q5<V> {
}
