package pa.gc

/**
 * Extends this package's member-less E6, so it declares no methods.
 */
interface w4<T> : E6 {
}
