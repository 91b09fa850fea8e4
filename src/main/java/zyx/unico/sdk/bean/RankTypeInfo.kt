/*
 * Describes one ranking category with its title, remark, range list and background styling, plus a
 * constant ID for one specific category.
 */
package zyx.unico.sdk.bean

data class RankTypeInfo(
    val rankingId: Int,                             // 类型ID
    val rankingTitle: String,                       // 类型标题
    val rankingRemark: String,                      // 类型说明
    val rankingRangeList: List<RankChildInfo>,      // 类型列表
    val backgroundImgUrl: String,                   // 背景图片URL
    val backgroundColor: String,                    // 背景色
) {
    companion object {
        const val RANKING_ID_FENGYUN: Int = 3      // 风云榜ID
    }
}
