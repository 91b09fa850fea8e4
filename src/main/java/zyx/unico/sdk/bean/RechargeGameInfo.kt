/*
 * Recharge game data where only lotteryNum can change; the images and both lists may be null.
 */
package zyx.unico.sdk.bean

data class RechargeGameInfo(
    var lotteryNum: Int,                    //剩余次数
    val ruleImg: String?,                   //规则图片
    val topImg: String?,                    //转盘外层图片
    val buttonList: List<RechargeButtonInfo>?,      //转盘内层图片
    val awardDetailDtos: List<RechargeAwardInfo>?   //奖品次数对应图片
)
