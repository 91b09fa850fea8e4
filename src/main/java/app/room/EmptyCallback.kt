/*
 * A request holder for Any results that overrides nothing, so the base handling stays as it is.
 */
package app.room

import app.api.RequestHolder

class EmptyCallback : RequestHolder<Any>()
