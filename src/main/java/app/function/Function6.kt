/*
 * Six-argument callable returning R, called explicitly through invoke with all six values.
 */
package app.function

/**
 * 泛型参数6个入参
 *
 */
interface Function6<P1, P2, P3, P4, P5, P6, R> : Function<R> {
    fun invoke(
        first: P1,
        second: P2,
        third: P3,
        fourth: P4,
        fifth: P5,
        sixth: P6
    ): R
}
