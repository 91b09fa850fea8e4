/*
 * Immutable holder of non-null body and type strings.
 */
package zyx.unico.sdk.bean

class AliPayOrderInfo(
    val body: String,
    val type: String
)
