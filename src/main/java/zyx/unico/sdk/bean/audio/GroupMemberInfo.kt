package zyx.unico.sdk.bean.audio

/**
 * Points arrive as strings; parse them before comparing or summing.
 */
data class GroupMemberInfo(
    val memberId: Int,
    val nickName: String,
    val profilePicture: String,
    // 会员等级
    val memberLevel: Int,
    val age: Int,
    val gender: Int,
    // 周积分
    val weekPoints: String,
    // 总积分
    val totalPoints: String,
    // 家族角色。<br/>
    //-1游客，0普通成员，1家族长，2副族长，3管理员；<br/>
    //这里游客是主动退出的
    val familyRole: Int,
    // 0否 1是
    val vipFlag: Int,
    // 0 否 ，1 是
    val appSelect: Int = 0,
    val appMenus: Int = 0
) {
    /**
     * Values for familyRole; P_NONE lies outside that field's -1..3 range.
     */
    companion object {
        // 角色值
        // 未登录
        const val P_NONE = -10
        // 游客，自由退出
        const val P_TOURIST = -1
        // 普通成员
        const val P_NORMAL = 0
        // 家族长
        const val P_MASTER = 1
        // 副族长
        const val P_SUB_MASTER = 2
        // 管理员
        const val P_ADMIN = 3
    }
}
