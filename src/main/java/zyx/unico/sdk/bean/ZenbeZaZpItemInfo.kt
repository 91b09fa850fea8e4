/*
 * One item of ZenbeZaZpInfo's award pool; awardNumber is text, and only awardMessage may be null.
 */
package zyx.unico.sdk.bean

data class ZenbeZaZpItemInfo(
    val awardId: Int,
    val awardContent: String,
    val awardNumber: String,
    val awardMessage: String?
)
