/*
 * Four-argument callable returning R, called explicitly through invoke(...).
 */
package app.function

interface Function4<P1, P2, P3, P4, R> : Function<R> {
    fun invoke(first: P1, second: P2, third: P3, fourth: P4): R
}
