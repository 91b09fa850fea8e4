/*
 * Holds a history ID, a day string, and a string list that starts empty.
 */
package zyx.unico.sdk.bean.hd.love

data class LoveHistoryDiaryBean(val hisId: Int, //历史ID
                                val day: String, //日期
                                val diaryList: MutableList<String> = mutableListOf(), //图片
)
