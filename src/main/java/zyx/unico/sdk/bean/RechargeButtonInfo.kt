/*
 * One entry of RechargeGameInfo's buttonList: an optional image and an id.
 */
package zyx.unico.sdk.bean

data class RechargeButtonInfo(
    val buttonImg: String?,
    val id: Int
)
