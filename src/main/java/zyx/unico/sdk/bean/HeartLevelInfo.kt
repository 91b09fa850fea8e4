package zyx.unico.sdk.bean

/**
 * 心动等级信息
 */
data class HeartLevelInfo(
    val levelIcon: String?,//头像等级图片url
    val levelUpRemark: String?,//头像等级小提示
    val todayExp: Int?,//今日经验值
    val expLimit: Int?,//经验上限
    val useJallaLix: Int?,//已提升聊天闪照
    val jallaLixLimit: Int?,//最大可以提升的数量
    val holdLevelIcon: String?,//男士显示,保留等级图标  空则不显示
    val holdLevel: String?,//男士显示,保留等级   空则不显示
    val holdLevelRemark: String?,//男士显示,保留等级提醒  空则不显示
    val lastSevenDayAvgHeartIncome: String?,
    val taskList: List<HeartLevelTaskInfo>?,//任务列表 包含经验任务和钻石任务
    val addJallaLixTaskList: List<HeartLevelTaskInfo>?,//提升聊天信件上限的任务   为空表示没有任务
    val privilegeImage: ImageInfoV2?,//等级权益图
    val freeAnchorRemarkImage: ImageInfoV2?,//等级权益图  免费主播回复
    val levelRemark: String?,//等级标签  提升闻息 闻息经验  快速升级
)
