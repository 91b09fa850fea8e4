package zyx.unico.sdk.bean

/**
 * 由本地列表聊天关联的用户，可能是正常用户也可能是客服用户，如果是虚拟用户这个对象为null
 */
data class VirtualAssociateUserBean(
    //如果是客服，这个id就是0
    var id: Int = 0,
    val nickName: String = "",
    val profilePicture: String = "",
    //1=认证中;2=认证失败;3=认证通过;
    val realPersonStatus: Int?
)
