/*
 * Wraps a sign-in gift payload in BaseResponseBean, and Gson maps the giftCount, giftId,
 * giftImgUrl and giftName JSON keys onto the nested data class.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import zyx.unico.sdk.basic.BaseResponseBean

class SignGiftBean : BaseResponseBean<SignGiftBean.SignGiftBeanData>() {
    /**
     * Implements Serializable so an instance can go through Java serialization.
     */
    data class SignGiftBeanData(@SerializedName("giftCount") val giftCount: Int,
                                @SerializedName("giftId") val giftId: Int,
                                @SerializedName("giftImgUrl") val giftImgUrl: String,
                                @SerializedName("giftName") val giftName: String): Serializable {
    }
}
