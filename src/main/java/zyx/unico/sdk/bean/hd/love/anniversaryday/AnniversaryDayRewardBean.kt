/*
 * Pairs an anniversary name with its rewards, each an icon and a description.
 */
package zyx.unico.sdk.bean.hd.love.anniversaryday

/**
 * The type of privilegeList allows null despite its empty default, so check it before use.
 */
data class AnniversaryDayRewardBean(
    val anniversaryName: String,               //纪念日名字
    val privilegeList: List<PrivilegeBean>? = ArrayList()   //奖励列表
){
    data class PrivilegeBean(
        val privilegeIcon: String,             //奖励的图片
        val privilegeDesc: String              //奖励的描述
    )
}
