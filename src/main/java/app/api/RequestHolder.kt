/*
 * Keeps the one request task attached to it so the task can be cancelled, and offers overridable
 * hooks for the raw response, success and failure.
 */
package app.api

import zyx.unico.sdk.basic.BaseResponseBean
import zyx.unico.sdk.basic.api.ApiRespListenerAdapter

open class RequestHolder<T>   {

    private var requestTask: ApiRespListenerAdapter<T, *>? = null

    fun attach(holder: ApiRespListenerAdapter<T, *>) {
        // A later attach replaces the earlier task, so dispose then cancels only the newest one.
        this@RequestHolder.requestTask = holder
    }

    fun dispose() = requestTask?.cancel()

    fun isDisposed(): Boolean {
        // If no task was ever attached, this reports true.
        return requestTask?.cancelled ?: true
    }

    open fun invoke(it: BaseResponseBean<T>) {
    }

    open fun onSuccess(
        t: T
    ) {
    }

    open fun onFailure(e: Throwable) {}

}
