/*
 * Mutable income record whose two nullable amounts default to zero rather than null.
 */
package zyx.unico.sdk.bean

data class IncomeTypeBean(
    var goldType: Int = 0,
    var withdrawMoney: Float? = 0f,
    var totalGold: Float? = 0f,
)
