/*
 * Pairs one gift's details with a consecutive sign-day count; no field is nullable.
 */
package zyx.unico.sdk.bean

data class SignSuccesInfo(val giftImg: String, val continuationSignDays: Int, val giftName: String, val giftValue: Int, val giftCount: Int)
