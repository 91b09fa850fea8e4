package app.handler

import app.dispatch.Delayable
import app.dispatch.MainDispatcher

/**
 * Sealed, so every subclass must be declared in this package and module.
 */
sealed class BaseHandler : MainDispatcher(), Delayable
