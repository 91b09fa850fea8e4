package app.core

/** State of a request that feeds a screen: idle, in flight, done or failed. */
enum class LoadState { IDLE, LOADING, SUCCESS, FAILURE }

val LoadState?.isLoading: Boolean
    @JvmName("isLoadingState") get() = this == LoadState.LOADING

@JvmName("isLoadingOf")
fun LoadState?.isLoading(): Boolean = this == LoadState.LOADING

fun isLoading(state: LoadState?): Boolean = state == LoadState.LOADING

fun LoadState?.isRefreshing(): Boolean = this == LoadState.LOADING
