package zyx.unico.sdk.bean

/**
 * Every task field is declared non-null, unlike the nullable box fields.
 */
data class GirlNewGuideTaskInfo(
    val missionFlag : Int, // 任务状态
    val missionIdentify : String, // 任务的唯一标识
    val jumpOperation : String, // 跳转方式
    val iconUrl : String, // 任务图标Url
    val missionTitle : String, // 任务标题
    val buttonName : String // 按钮名字
)
