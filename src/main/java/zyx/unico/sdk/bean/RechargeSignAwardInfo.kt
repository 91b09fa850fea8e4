/*
 * Holds recharge sign-in award data that Gson fills from JSON, with each field matched to the key
 * in its SerializedName. Both classes are Serializable, so the whole object, including the nested
 * award list, can go through Java serialization.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The flags, day and count fields are non-null Ints, while the text fields and the award list may
 * be null and need checks before use.
 */
data class RechargeSignAwardInfo(
    /** banner弹窗属性 */
    @SerializedName("bannerShowType")
    val bannerShowType: Int,
    /** 页面弹窗属性 */
    @SerializedName("showType")
    val showType: Int,
    /** 签到具体天数 */
    @SerializedName("signDay")
    val signDay: Int,
    /** 签到状态 */
    @SerializedName("signFlag")
    val signFlag: Int,
    /** 背景图片URL */
    @SerializedName("backgroundImgUrl")
    val backgroundImgUrl: String?,
    @SerializedName("activityAwardRemark")
    val activityAwardRemark: String?,
    /** 活动内容 */
    @SerializedName("activityRemark")
    val activityRemark: String?,
    /** 活动有效天数 */
    @SerializedName("validDay")
    val validDay: Int,
    /** 礼物周期信息 */
    @SerializedName("signAwardList")
    val signAwardList: ArrayList<MemberSignProfitDetail>?
): Serializable {
    /**
     * Pairs a sign-in day number with the gift count for that day.
     */
    data class MemberSignProfitDetail(
        @SerializedName("giftCount")
        val giftCount: Int,
        /** 当前天数 */
        @SerializedName("signDay")
        val signDay: Int
    ): Serializable
}
