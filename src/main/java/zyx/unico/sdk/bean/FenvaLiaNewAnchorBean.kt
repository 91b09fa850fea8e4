package zyx.unico.sdk.bean

/**
 * Both lists default to empty when omitted at construction; expirationTime and every image URL may
 * be null.
 */
data class FenvaLiaNewAnchorBean(
    val topImageUrl: String?,//榜单头部效果图
    val ruleImageUrl: String?,//"规则" url
    val titleImageUrl1: String?,//"特权"url
    val titleImageUrl2: String?,//"任务" url
    val expirationTime: Long?,//过期时间
    val privilegeList: List<PrivilegeBean> = ArrayList(),
    val taskList: List<TaskBean> = ArrayList()
) {
    data class PrivilegeBean(
        val privilegeIcon: String?,//特权图标
        val privilegeDesc: String?,//特权描述
    )

    /**
     * taskName and taskReward are non-null here, while taskId and taskDesc may be null.
     */
    data class TaskBean(
        val taskId: String?,
        val taskName: String,//"累计收到所有礼物（金币）
        val taskReward: String,//"任务完成后的奖励
        val taskDesc: String?,//展示格式：(1/1000金币)
        val taskStatus: Int,//0进行中， 1待领取， 2已领取
    )
}
