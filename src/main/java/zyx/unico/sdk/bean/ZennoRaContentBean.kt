/*
 * Describes one equipment item; per the inline comments, a flag value of 1 marks it as in use,
 * about to expire or shown for the first time, and only textColor has a default, null.
 */
package zyx.unico.sdk.bean

data class ZennoRaContentBean(
    val equipmentId: Int?,
    val equipmentName: String?,
    val expireTime: Long,
    val useFlag: Int?,          //1为使用中
    val imgUrl: String?,
    val willExpire: Int?,       // 1 为准备过期 0 为非即将过期
    val seenFlag: Int?,         // 1为第一次展示  0不为第一次展示
    val id: Int?,
    val showStyle: Int?,
    val textColor: String? = null,
    val previewUrl: String?,
)
