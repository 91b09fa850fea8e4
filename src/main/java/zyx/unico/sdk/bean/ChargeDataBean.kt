/*
 * Holds balances in several currencies, withdrawal and purchase instructions, and account-binding
 * flags and counts as one immutable value. Currency amounts use BigDecimal, while the income
 * breakdown fields use Float. As a data class, it gets equals, hashCode, copy and toString built
 * from every constructor property.
 */
package zyx.unico.sdk.bean

import java.math.BigDecimal

/**
 * Only balanceList, purchaseInstructions and exchangeInstructions have defaults, so every other
 * parameter must be passed when constructing. Non-null types such as pointsBalance,
 * withdrawInstructions and the Int flags cannot hold null. Callers must check the nullable fields
 * before use.
 */
data class ChargeDataBean(
    val pointsBalance: BigDecimal, //积分
    val balance: BigDecimal, //钻石
    val goldBalance: BigDecimal, //金币
    val coinNum: BigDecimal, //优币
    val cashBalance: BigDecimal, //提现余额
    val cashGiftBalance: BigDecimal?, //礼物提现余额
    val withdrawInstructions: String,//提现说明
    val withdrawGiftInstructions: String?,//礼物提现说明
    val bindBankFlag: Int,//绑定银行标志
    val bindZfbFlag: Int,//绑定支付宝标志
    val bindBankTryNum: Int,//绑定银行次数
    val bindZfbTryNum: Int,//绑定支付宝次数
    val recommendWithdrawType: Int,//推荐提现类型
    val purchaseInstructions: String? = "",//购买说明
    val exchangeInstructions: String? = "",//兑换说明
    val goldBalanceUsd: BigDecimal?, //金币美金
    val goldUsdRate: BigDecimal?, //金币美金汇率
    val todayGoldIncome: BigDecimal?, //今日金币收入
    val totalGoldIncome: BigDecimal?, //总金币收入

    // 收入分解数据
    val familyGoldBalance: Float?,
    val familyCashBalance: Float?,
    val inviteGoldBalance: Float?,
    val inviteCashBalance: Float?,
    val totalMoney: Float?,
    val totalGoldBalance: Float?,

    val balanceList: List<IncomeTypeBean>? = null,
    val giftBalance: BigDecimal?, //礼物金币余额
    val giftWithdrawRemark: String?, //礼物提现备注
    val balanceWithdrawRemark: String?,
    val starLightBalance: BigDecimal?,
    val starLightCashBalance: BigDecimal?,
    val withdrawStarLightInstructions: String?,
    val yellowDiamondsBalance: BigDecimal?
)
