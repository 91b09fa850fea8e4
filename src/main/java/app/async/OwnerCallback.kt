package app.async

/**
 * 通用异步回调
 *
 * fetch 为挂起函数，可在协程中调用
 */
interface OwnerCallback {

    /**
     * Suspending, so callers must invoke it from a coroutine.
     */
    suspend fun fetch(owner: Any?)

    fun accept(data: Any?)
}
