/*
 * Bundles a gift list and a button list with an optional rule URL.
 */
package zyx.unico.sdk.bean

data class GameInfo(
    val giftList: List<GiftListBean>,
    val buttonList: List<GameButtonInfo>,
    val activityRuleUrl: String?
)
