/*
 * Nests open history as levels holding prize items, each prize item holding the winners' numbers,
 * pictures and nicknames.
 */
package zyx.unico.sdk.bean

//open history
data class OpenHistoryBean(
        val leveTime: String,
        val levelName: String,
        val prizeItemList: MutableList<PrizeItemBean> = mutableListOf()
) {
    /**
     * Like prizeItemList, prizeNumberList defaults to a new empty mutable list when it is omitted.
     */
    data class PrizeItemBean(
            val rankName: String,
            val giftName: String,
            val giftCount: Int,
            val prizeNumberList: MutableList<PrizeNumberBean> = mutableListOf()
    ) {
        data class PrizeNumberBean(
                val prizeNo: Int,
                val profilePicture: String,
                val nickName: String
        )
    }
}
