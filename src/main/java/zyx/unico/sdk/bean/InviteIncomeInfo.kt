/*
 * Per-member invite income record where only memberId is non-null, and each income amount is held
 * as a nullable String rather than a number.
 */
package zyx.unico.sdk.bean

data class InviteIncomeInfo(
    val memberId: Int,
    val roomNo: Int?,
    val nickName: String?,
    val profilePicture: String?,
    val totalIncome: String?,
    val videoIncome: String?,
    val voiceIncome: String?,
    val chatIncome: String?,
    val giftIncome: String?
)
