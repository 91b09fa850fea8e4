package app.media

/** Category/action events (e.g. the purchase funnel of [PurchaseTracker]), sent through [AppLogAnalytics]. */
object AnalyticsLogger {

    fun logEvent(category: String, action: String) {
        AppLogAnalytics.trackEvent(category, mapOf("action" to action))
    }
}
