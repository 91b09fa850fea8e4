/*
 * Holds task text and description, finish and total counts, a second finish count and a show flag.
 */
package zyx.unico.sdk.bean.hd.love

data class LoveTaskInfo(
    val taskContent: String,
    val taskFinishCount: Int,
    val taskTotal: Int,
    val taskDesc: String,
    val otherTaskFinishCount: Int,
    val showOtherFlag: Int,
)
