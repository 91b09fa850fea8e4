/*
 * Carries one member's rank-list data: their own ranking and profile fields alongside the list of
 * ranked users.
 */
package zyx.unico.sdk.bean

data class RankListInfo(
    val memberId: Int,
    val nickName: String?,                  // 昵称
    val gender: Int?,                       // 性别
    val profilePicture: String?,            // 头像
    val age: Int?,                          // 年龄
    val roomNo: Int?,                       // 房间号码
    val ranking: Int?,                      // 用户排名（0为未上榜）
    val totalCount: Int?,                   // 上榜总数
    val nobleLevel: Int? = 0,               // 贵族等级
    val rankingList: List<RankUserInfo>?,   // 排行榜数据
    val vipFlag: Int
) {

    /**
     * 判断自己是否在排行榜中
     */
    fun isSelfInRankingList(): Boolean {
        val rankInt: Int = ranking ?: 0
        // A null ranking becomes 0 and counts as not listed; otherwise the member is listed only
        // when ranking is within totalCount (null counts as 0), e.g. ranking 5 with totalCount 3
        // gives false.
        if (rankInt == 0) return false
        val totalCountInt: Int = totalCount ?: 0
        return rankInt <= totalCountInt
    }

}
