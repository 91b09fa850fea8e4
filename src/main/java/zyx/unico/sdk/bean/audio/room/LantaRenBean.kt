package zyx.unico.sdk.bean.audio.room

/**
 * Room and owner fields are non-null, but every mic field is nullable and must be checked.
 */
data class LantaRenBean(
        val lantaRenNo: Int,      // 语音房号
        val lantaRenName: String, // 语音房名称
        val ownerProfilePicture: String,// 房主头像
        val ownerNickName: String, // 房主昵称
        val micGender: Int?,       // 占用麦的性别
        val micAge: Int?,          // 占用麦的年龄
        val micNickName: String?,  // 占用麦的用户昵称
        val micProfilePicture: String?,// 占用麦的用户头像
        val micStatus: Int?,// 麦的可用状态

)
