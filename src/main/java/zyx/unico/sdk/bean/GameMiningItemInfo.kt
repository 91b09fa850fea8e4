package zyx.unico.sdk.bean

/**
 *描述: 资产挖矿列表
 */
data class GameMiningItemInfo(val awardId: Int,
                                   val awardName:String?=null,
                                   val awardMsg: String?=null,
                                   val awardImageUrl: String?=null,
                                   val betAmount: String?=null,
                                   val multipleImageUrl: String?=null)
