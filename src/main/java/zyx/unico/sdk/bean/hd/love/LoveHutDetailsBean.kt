package zyx.unico.sdk.bean.hd.love

/**
 * @Description: 爱巢详情
 */
data class LoveHutDetailsBean(
    val homeUuid: String, //爱巢uuid
    val boyProfilePicture: String, //男头像
    val boyNickName: String, //男昵称
    val girlProfilePicture: String, //女头像
    val girlNickName: String, //女昵称
    val levelIcon: String, //图标级别
    val level: Int = 0, //爱巢经验值级别  0~N
    val currentLevelExp: Int, //当前级别经验值
    val nextLevelExp: Int, //下个级别经验值
    val loveDescription: String?, //描述
    val lovePrivilegeUrl: String?, //规则
    val memorialDayFlag: Int, //是否设置纪念日  0未设置  1已设置
)
