/*
 * Two-argument callable; operator invoke allows f(a, b) call syntax.
 */
package app.function

interface Function2<P1, P2, R> : Function<R> {
    operator fun invoke(first: P1, second: P2): R
}
