/*
 * Holds one wallet record: integer amount and type, creation time, id and text.
 */
package zyx.unico.sdk.bean

data class WalletDetailRecordBean(
    val amount: Int,
    val desc: String?,
    val createTime: Long,
    val content: String,
    val id: Int,
    val type: Int,
)
