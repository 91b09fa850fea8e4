package zyx.unico.sdk.bean

/**
 * 女主播的报价信息
 */
data class GirlPriceInfo(
    val lastWeekVideoCallTime : Long?, // 上周时长
    val thisWeekVideoCallTime : Long?, // 本周时长
    val nowVideoPe : Int?, // 当前的视频报价
    val nowChatPe : Int?, // 当前的聊天报价

    val peInstructions : String?, // 报价说明
    val videoPeList : List<Int>?, // 1v1可选报价
    val chatPeList : List<Int>?, // 文字可选报价

    val anchorLevel : String?, // 主播等级
)
