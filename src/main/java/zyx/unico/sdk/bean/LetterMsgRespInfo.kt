/*
 * A single nullable field, so a missing amount stays null rather than zero.
 */
package zyx.unico.sdk.bean

data class LetterMsgRespInfo(
    val awardAmount: Int? // 奖励的金额
)
