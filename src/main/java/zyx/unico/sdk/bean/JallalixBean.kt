/*
 * Describes one chat message item, with its text, image, video and voice fields and some integer
 * flags, mapped from JSON by Gson.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and missing JSON
 * keys keep these defaults; width and height read either "width"/"height" or
 * "imgWidth"/"imgHeight".
 */
data class JallalixBean(
    @SerializedName("chatContent")
    val chatContent: String = "", // 文本消息内容
    @SerializedName("chatType")
    val chatType: Int = 0, // 消息类型
    @SerializedName("jallaLixId")
    val jallaLixId: Int = 0, // 消息ID
    @SerializedName("imgUrl")
    val imgUrl: String = "", // 图片地址
    @SerializedName("videoUrl")
    val videoUrl: String = "", // 视频地址
    @SerializedName("voiceDuration")
    val voiceDuration: Int = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("width", alternate = ["imgWidth"])
    val width: Int = 0, // 图片宽度
    @SerializedName("height", alternate = ["imgHeight"])
    val height: Int = 0, // 图片高度
    @SerializedName("voiceUrl", )
    val voiceUrl: String = "",
    @SerializedName("quickEnable")
    val quickEnable: Int = 0,
    @SerializedName("selected")
    val selected: Int = 0
)
