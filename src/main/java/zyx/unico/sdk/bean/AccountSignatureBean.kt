/*
 * Pair of nullable signature strings, both defaulting to null, with the second one deprecated.
 */
package zyx.unico.sdk.bean

data class AccountSignatureBean(
    val aseSignature: String? = null,
    /**
     * aseSignature 是明文了
     */
    @Deprecated("aseSignature 是明文了")
    val rsaSignature: String? = null
)
