/*
 * Sends purchase funnel events to AnalyticsLogger, always under one fixed category. Each event
 * name joins a step label with the referrer, or with the purchase type and price. logLaunchFlow
 * also stores the price for later reads.
 */
package app.media

object PurchaseTracker {

    val instance get() = this

    /**
     * Set only by logLaunchFlow; null until a flow is launched.
     */
    var lastPrice: String? = null

    val category
        get() = "purchase#109"

    // Page-related events

    fun logPageView(refer: String) {
        AnalyticsLogger.logEvent(category, "page_$refer")
    }

    fun logPageBackWithoutPurchase(refer: String) {
        AnalyticsLogger.logEvent(category, "pageBackWithoutPurchase_$refer")
    }

    fun logProductListSuccess(refer: String) {
        AnalyticsLogger.logEvent(category, "productListSuccess_$refer")
    }

    fun logLaunchFlow(purchaseType: String, price: String) {
        AnalyticsLogger.logEvent(category, "launchFlow_${purchaseType}_$price")
        lastPrice = price
    }

    fun logLaunchFlowCancel(purchaseType: String, price: String) {
        AnalyticsLogger.logEvent(category, "launchFlowUserCancel_${purchaseType}_$price")
    }

    fun logPurchaseSuccess(purchaseType: String, price: String) {
        AnalyticsLogger.logEvent(category, "purchaseSuccess_${purchaseType}_$price")
    }

    fun logPurchaseError(purchaseType: String, price: String, error: String) {
        // For example, type "sub", price "9.99" and error "7" give
        // "purchaseError_sub_9.99_error7".
        AnalyticsLogger.logEvent(category, "purchaseError_${purchaseType}_${price}_error$error")
    }

    fun logProductListError(refer: String) {
        AnalyticsLogger.logEvent(category, "productListError_$refer")
    }

    fun logCreateOrderError(refer: String) {
        AnalyticsLogger.logEvent(category, "createOrderError_$refer")
    }

    fun logCreateOrderSuccess(refer: String) {
        AnalyticsLogger.logEvent(category, "createOrderSuccess_$refer")
    }
}
