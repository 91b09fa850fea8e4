package app.call2

/**
 * Tells a call request that follows the previous one within MIN_INTERVAL ms, so it can be dropped.
 */
object ClickThrottle {
    private const val MIN_INTERVAL = 1000L
    private var lastClickTime = 0L

    fun isRapidClick(): Boolean {
        val now = System.currentTimeMillis()
        val rapid = now - lastClickTime < MIN_INTERVAL
        lastClickTime = now
        return rapid
    }
}
