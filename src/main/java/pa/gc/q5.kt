package pa.gc

/**
 * Declares no members; the type parameter R is unused here.
 */
interface q5<R> {
}
