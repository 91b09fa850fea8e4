/*
 * Three-argument callable; operator invoke allows f(a, b, c) call syntax.
 */
package app.function

interface Function3<P1, P2, P3, R> : Function<R> {
    operator fun invoke(
        first: P1,
        second: P2,
        third: P3
    ): R
}
