package zyx.unico.sdk.bean

/**
 *描述: 抽奖结果
 */
data class GameResultInfo(val lastRecordId: Int?=null,
                               val awardResultMessage: String?=null,
                               val awardIds: MutableList<Int>?=null)
