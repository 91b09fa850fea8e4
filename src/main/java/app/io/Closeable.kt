/*
 * Closes a possibly null Closeable after a block has run. If the block failed, a close failure is
 * added to that failure as suppressed instead of replacing it.
 */
package app.io

import java.io.Closeable

@PublishedApi
@SinceKotlin("1.1")
internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
