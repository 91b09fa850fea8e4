package zyx.unico.sdk.bean

/**
 * All fields may be null; isOver is an Int flag, not Boolean.
 */
data class HeartLevelTaskInfo(
    val taskTitle: String?,//任务标题
    val taskAward: String?,//任务奖励
    val taskProgress: String?,//任务进度
    val jump: String?,//跳转
    val isOver: Int?//是否完成 1完成 0未完成
)
