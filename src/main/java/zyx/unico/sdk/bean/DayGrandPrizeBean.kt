/*
 * Describes a daily grand prize with its per-rank prize tiers.
 */
package zyx.unico.sdk.bean

import java.util.ArrayList

/**
 * Leaving out rankPrizeList gives an empty list, never null.
 */
data class DayGrandPrizeBean(
        val postGiftIcon: String?,
        val postGiftName: String,
        val prizeRuleUrl: String?,
        val rankPrizeList: List<RankPrizeBean> = ArrayList()
){

        /**
         * Only prizeRankName and giftName accept null.
         */
        data class RankPrizeBean(
                val prizeRankName: String?,
                val prizeGiftIcon: String,
                val prizeGiftCount: Int,
                val giftName: String?,
                val prizeUserCount: Int
        )
}
