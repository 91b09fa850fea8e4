package zyx.unico.sdk.bean.audio.room

/**
 * Room number and member ID are non-null; every profile field may be null.
 */
data class HomeRecommendLantaRenInfo (
    val lantaRenNo: Int, // 语音房间号
    val memberId: Int,   //用户ID
    val profilePicture: String?, //头像
    val nickName: String?, //昵称
    val age: Int?,//年龄
    val gender: Int?//性别
)
