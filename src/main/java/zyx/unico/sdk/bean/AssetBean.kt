/*
 * Immutable record of four non-null strings: file URL, file name, function type and fileMd.
 */
package zyx.unico.sdk.bean

data class AssetBean(
    val fileUrl: String,
    val fileName: String,
    val functionType: String,
    val fileMd: String
)
