/*
 * Combines award and buy-button lists with nullable activityRuleUrl, zhadanUrl and gameWKRoomId
 * strings.
 */
package zyx.unico.sdk.bean

data class GameMiningBaseInfo(
    val awardList: List<GameMiningItemInfo>,
    val buttonList: List<GameMiningBuyItemInfo>,
    val activityRuleUrl: String?,
    val zhadanUrl: String?,
    val gameWKRoomId: String?
)
