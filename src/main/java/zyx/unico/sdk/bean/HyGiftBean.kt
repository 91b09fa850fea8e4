/*
 * Immutable value that holds a product id, a Long time and a title.
 */
package zyx.unico.sdk.bean

data class HyGiftBean(
    val productId: String,
    val hyGiftTime: Long,
    val hyGiftTitle: String,
)
