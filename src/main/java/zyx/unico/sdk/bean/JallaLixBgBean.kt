/*
 * Holds one background entry: an id, a nullable image URL and a mutable checked value.
 */
package zyx.unico.sdk.bean

data class JallaLixBgBean(
    val bgId: Int,
    val bgUrl: String?,
    var bgChecked: Int?,
)
