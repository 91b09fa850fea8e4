package zyx.unico.sdk.bean.hd.love.anniversaryday

/**
 * 纪念日的列表
 */
data class AnniversaryDayInfoBean(
    val nextDayTime: Long,                                  //下一个倒计时的时间戳
    val dayDescUrl: String,                                 //纪念日说明的地址 http
    val dayList : List<Day> = ArrayList()
){
    /**
     * One entry of dayList. anniversaryDay is text, not a number, so it must be parsed before any
     * day arithmetic.
     */
    data class Day(
        val anniversaryName: String,           //日名字     text
        val anniversaryDay: String,            //情侣天数   text
        val anniversaryIcon: String,           //日图标     http
        val anniversaryComplete: Int,          //完成度
    )
}
