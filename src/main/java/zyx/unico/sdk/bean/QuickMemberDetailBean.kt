/*
 * Holds one chat member's detail, either filled by Gson from JSON under the keys named in each
 * annotation or built from a UserInfo by the companion factory, so callers get the same type from
 * both sources.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

/**
 * Only memberId, nickName, profilePicture, intimacy and vipFlag are declared non-null; every other
 * field may be null when absent.
 */
data class QuickMemberDetailBean(
    @SerializedName("memberId")
    val memberId: Int,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("profilePicture")
    val profilePicture: String,
    @SerializedName("realPersonStatus")
    val realPersonStatus: Int?,
    @SerializedName("intimacyScore")
    val intimacyScore: Float?,
    @SerializedName("intimacy")
    val intimacy: Long,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("vipFlag")
    val vipFlag: Int,
    @SerializedName("headframeUrl")
    val headframeUrl: String?,
    @SerializedName("nobleLevel")
    val nobleLevel: Int? = 0,
    @SerializedName("guardMedal")
    val guardMedal: Int?,
    @SerializedName("superFateTag")
    val superFateTag: Int?,
    @SerializedName("micStatus")
    val micStatus: Int?,
    @SerializedName("cpLevel")
    val cpLevel: Int?,
    @SerializedName("onlineStatus")
    val onlineStatus: Int?,
    @SerializedName("userType")
    val userType: Int?,
    @SerializedName("chatFlagText")
    val chatFlagText: String?
){
    companion object{
        /**
         * Copies every field one to one; only nickName and profilePicture fall back to an empty
         * string, and intimacy to 0L, when UserInfo gives null, so these three are never null in
         * the result.
         */
        fun fromQuickMemberDetailBean(data:UserInfo): QuickMemberDetailBean{
            // nobleLevel is passed explicitly, so a null from UserInfo stays null here instead of
            // taking the constructor default of 0.
            return QuickMemberDetailBean(
                memberId = data.memberId,
                nickName = data.nickName ?: "",
                profilePicture = data.profilePicture ?: "",
                realPersonStatus = data.realPersonStatus,
                intimacyScore = data.intimacyScore,
                intimacy = data.intimacy ?: 0L,
                gender = data.gender,
                vipFlag = data.vipFlag,
                headframeUrl = data.headframeUrl,
                nobleLevel = data.nobleLevel,
                guardMedal = data.guardMedal,
                superFateTag = data.superFateTag,
                micStatus = data.micStatus,
                cpLevel = data.cpLevel,
                onlineStatus = data.onlineStatus,
                userType = data.userType,
                chatFlagText = data.chatFlagText
            )
        }
    }
}
