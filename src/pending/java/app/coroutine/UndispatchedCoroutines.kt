/*
 * Runs suspend blocks at once in the calling thread, skipping the dispatcher, and delivers the
 * outcome either as a return value or through the completion.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.job.CompletedExceptionally
import app.job.WAITING_CHILDREN
import app.job.unwrap
import app.dispatch.ScopedContinuation
import app.dispatch.enterThreadContext
import app.dispatch.restoreThreadContext
import app.continuation.wrap

fun <T, R : Any?> ScopedContinuation<T>.invokeUndispatched(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Exceptions thrown before the first suspension become CompletedExceptionally, so
    // makeCompletingOnce handles failures and values along the same path.
    val result = runCatching {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    }.getOrElse { CompletedExceptionally(it) }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Deal with the result of the suspend function
    val state = makeCompletingOnce(result)
    // WAITING_CHILDREN from makeCompletingOnce is reported as a suspension; otherwise a stored
    // failure is thrown and any other state is unwrapped into the result.
    if (state === WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return when (state) {
        is CompletedExceptionally -> throw state.cause
        else -> state.unwrap()
    }
}


fun <T> (suspend () -> T).startUndispatchedCoroutine(completion: Continuation<T>) {
    val safe = completion.wrap()
    runCatching {
        // Note: undispatched resume ignores continuation interceptor
        val context = completion.context
        // The completion's thread context is installed for the synchronous part and restored in
        // finally, even when the block throws.
        val undispatchedCompletion = enterThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(safe)
        } finally {
            restoreThreadContext(context, undispatchedCompletion)
        }
    }.onSuccess { result ->
        // undispatched case -- we only call resumeWith when it did not suspend (!== COROUTINE_SUSPENDED)
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            safe.resumeWith(Result.success(result as T))
        }
    }.onFailure {
        // A throw during the synchronous part fails the wrapped completion instead of reaching the
        // caller.
        safe.resumeWith(Result.failure(it))
    }
}

fun <R, T> (suspend R.() -> T).startUndispatchedCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    val safe = completion.wrap()
    // Same steps as the version without a receiver, with receiver passed to the block.
    runCatching {
        // Note: undispatched resume ignores continuation interceptor
        val context = completion.context
        val undispatchedCompletion = enterThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, safe)
        } finally {
            restoreThreadContext(context, undispatchedCompletion)
        }
    }.onSuccess { result ->
        // undispatched case -- we only call resumeWith when it did not suspend (!== COROUTINE_SUSPENDED)
        if (result !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            safe.resumeWith(Result.success(result as T))
        }
    }.onFailure {
        safe.resumeWith(Result.failure(it))
    }
}
