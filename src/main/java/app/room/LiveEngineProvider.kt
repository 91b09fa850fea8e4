/*
 * Returns the LiveEngineImpl from getInstance anew on each call, instead of holding its own
 * reference.
 */
package app.room

import app.live.LiveEngineImpl

val LiveEngineProvider: () -> LiveEngineImpl = {
    LiveEngineImpl.getInstance()
}
