/*
 * Ranking list holding a total count and entries; content is null when absent.
 */
package zyx.unico.sdk.bean

data class FanMemberListBean(//榜单用户数据

    val totalElements: Int = 0,
    val content: List<RankingForInvitationBean>? = null
)
