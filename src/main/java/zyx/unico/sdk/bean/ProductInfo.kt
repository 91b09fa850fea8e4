/*
 * Describes a product with its image, texts, price and list of period options.
 */
package zyx.unico.sdk.bean

data class ProductInfo(
    val imgUrl: String?,
    val equipmentName: String?,
    val periodDetails: List<ProItemInfo>,
    val describe: String?,
    val buyDesc: String?,
    val price: Int?,
    val canSendStatus: Int?
)
