/*
 * Data class pairing two non-null strings named first and second.
 */
package zyx.unico.sdk.bean

data class AuxiliaryBean(
    val first: String,
    val second: String
)
