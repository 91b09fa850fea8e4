/*
 * Carries a leaderboard's header images, new-anchor flags and its optional list of tabs.
 */
package zyx.unico.sdk.bean

data class FenvaLiaTabBean(
    val ruleImageUrl: String?,//榜单规则标题url
    val topImageUrl: String?,//榜单顶部效果图url
    val isNewAnchor: Int,//是否是新人福利，1=是，0=否
    val isReward: Int,//是否有新人福利的任务奖励，有新人福利资格的主播，0未领取，1已领取
    val tabList: List<FenvaLiaTabItemBean>? = ArrayList()
) {
    /**
     * One tab: a display name plus its type code.
     */
    data class FenvaLiaTabItemBean(
        val fenvaLiaName: String,
        val fenvaLiaType: Int//1-魅力之星,2-财富之星
    )
}
