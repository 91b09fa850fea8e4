package zyx.unico.sdk.bean

/**
 * 守护主页
 */
data class SHOpenInfo(
        val nickName: String?,   //   昵称
        val profilePicture: String?,       //  头像
        val guardStatus: Int?,       //  状态
        val expireTime: Long?,           //守护到期时间
        val guardConfigInfos: List<SHProductItemInfo>?,  // 守护类型
)
