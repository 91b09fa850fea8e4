/*
 * Zero-argument callable returning R, called explicitly through invoke().
 */
package app.function

interface Function0<R> : Function<R> {
    fun invoke(): R
}
