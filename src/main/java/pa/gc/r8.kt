package pa.gc

/**
 * Function is kotlin.Function, not a type of this package.
 */
interface r8<R> : q5<R>, Function<R> {
}
