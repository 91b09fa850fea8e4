package app.chat

/**
 * 新消息消息体
 * @param id 消息ID
 * @param avatar 发送者头像的URL
 * @param nickname 发送者的昵称
 * @param info 代表消息内容的文字消息（如“对方发送了一张图片”，“你收到了个赞赞”）
 * */
data class TopNewMessage(
	val id: Int,
	val targetId: String,
	val avatar: String,
	val nickname: String,
	val info: String,
	val createTimestamp: Long = System.currentTimeMillis()
)
