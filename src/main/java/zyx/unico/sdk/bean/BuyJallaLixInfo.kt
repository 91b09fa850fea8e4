/*
 * Three nullable title URLs and a bottom tip text, all optional.
 */
package zyx.unico.sdk.bean

data class BuyJallaLixInfo(
    val title1Url: String?,
    val title2Url: String?,
    val title3Url: String?,
    val bottomTips: String?,
)
