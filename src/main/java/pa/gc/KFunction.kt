package pa.gc

/**
 * Function is kotlin.Function, not a type of this package.
 */
interface KFunction<R> : KCallable<R>, Function<R> {
}
