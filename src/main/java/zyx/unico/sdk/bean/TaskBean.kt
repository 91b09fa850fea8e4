/*
 * Bundles a task list with its title, notice and gift flag, which defaults to 0.
 */
package zyx.unico.sdk.bean

data class TaskBean(
    val giftFlag : Int = 0,
    val missionList: List<TaskDetalisBean>,
    val notice: String?,
    val title: String?
)
