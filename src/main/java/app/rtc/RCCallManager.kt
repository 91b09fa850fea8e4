/*
 * Keeps only a flag that records whether the message listener is registered.
 */
package app.rtc

/** Whether the RongCloud call layer listens to IM messages (registered while a user is logged in). */
object RCCallManager {
    var isListening = false
        private set

    fun registerMessageListener() {
        isListening = true
    }

    fun unRegisterMessageListener() {
        isListening = false
    }
}
