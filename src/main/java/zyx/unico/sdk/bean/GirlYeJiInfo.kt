package zyx.unico.sdk.bean

/**
 * 女主播提现-业绩信息
 */
data class GirlYeJiInfo(
    val titleText : String?, // 左边提示
    val titleImage : String?, // 左边配图

    val performanceList : List<GirlYeJiItemInfo>?, // 业绩列表
)
