/*
 * Wraps a styled message with a display window of 3000 ms that starts when updateTimestamp is
 * called. The comparator orders messages by the end of that window, earliest first.
 */
package app.push.overlay

import app.live.message.StyledTextMessage

class PushMessage(val message: StyledTextMessage) {
    /**
     * Zero until stamped, so an unstamped message has an expiry of 3000.
     */
    var timestamp: Long = 0

    val expiryTime: Long get() = timestamp + delayMillis

    val delayMillis: Long get() = 3000

    fun updateTimestamp() {
        timestamp = System.currentTimeMillis()
    }

    companion object {
        // Orders messages by ascending expiry time
        val comparator by lazy {
            Comparator<PushMessage> { o1, o2 -> compareByExpiry(o1, o2) }
        }

        private fun compareByExpiry(o1: PushMessage, o2: PushMessage): Int {
            return if (o2.expiryTime < o1.expiryTime) {
                return 1
            } else if (o2.expiryTime == o1.expiryTime) {
                0
            } else {
                -1
            }
        }
    }
}
