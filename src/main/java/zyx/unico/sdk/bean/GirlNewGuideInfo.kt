/*
 * Groups the completed mission count with nullable lists of box and task entries.
 */
package zyx.unico.sdk.bean

data class GirlNewGuideInfo(
    val doneMissionNum : Int, // 完成任务数量
    val boxInfos : List<GirlNewGuideBoxInfo>?, // 宝箱信息
    val tasks : List<GirlNewGuideTaskInfo>?, // 任务信息
)
