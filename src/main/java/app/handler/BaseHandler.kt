/*
 * Sealed base for a main-thread coroutine dispatcher that also supports delays; subclasses must be
 * declared in this package and module.
 */
package app.handler

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class BaseHandler : MainCoroutineDispatcher(), Delay
