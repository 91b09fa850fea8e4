package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName
import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Response whose payload is one chat-room member. Gson fills fields by reflection and skips Kotlin
 * defaults, so nobleLevel is null, not 0, when the key is absent.
 */
class QuickGroupUserInfoResp : BaseResponseBean<QuickGroupUserInfoResp.QuickGroupUserInfo>() {
    /**
     * 聊天室成员信息
     * @property memberId 用户id
     * @property nickName 用户昵称。
     * @property profilePicture 头像文件URL。
     * @property familyRole 聊天室role
     * @property nobleLevel 贵族等级
     * @property headframeUrl 头像框文件URL。
     */
    data class QuickGroupUserInfo(
        @SerializedName("memberId")
        val memberId: Int,
        @SerializedName("nickName")
        val nickName: String,
        @SerializedName("profilePicture")
        val profilePicture: String,
        @SerializedName("familyRole")
        val familyRole: Int,
        @SerializedName("nobleLevel")
        val nobleLevel: Int? = 0,
        @SerializedName("headframeUrl")
        val headframeUrl: String,
    )
}
