/*
 * Stores the agent key, debug flag and user id in properties that only its own methods can set.
 */
package app.stats

import android.content.Context

/**
 * The usage-statistics agent: started when a login begins and told the user id on the home page.
 * There is no statistics service here, so it only keeps its settings and records nothing.
 */
object StatsAgent {
    var appKey: String? = null
        private set
    var debug = false
        private set
    var currentUserId: String? = null
        private set

    /**
     * The context is not kept; only the key and the debug flag are stored.
     */
    fun init(context: Context, appKey: String, debug: Boolean) {
        this.appKey = appKey
        this.debug = debug
    }

    fun setUserId(userId: String) {
        currentUserId = userId
    }
}
