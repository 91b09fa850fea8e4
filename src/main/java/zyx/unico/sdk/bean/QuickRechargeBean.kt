/*
 * Holds a quick-recharge payload that Gson fills from the JSON keys named in @SerializedName: a
 * list of charge options, a first-recharge flag, a WeChat pay type and four optional texts.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

data class QuickRechargeBean(
    @SerializedName("chargeRuleList") val chargeRuleList: List<ChargeListBean>,
    @SerializedName("firstRechargeFlag") val firstRechargeFlag: Int,
    @SerializedName("weixinPayType") val weixinPayType: Int = 2,
    @SerializedName("text1") val text1: String?,
    @SerializedName("text2") val text2: String?,
    @SerializedName("text3") val text3: String?,
    @SerializedName("text4") val text4: String?
) {

    /**
     * Holds one selectable charge option with its amount, price, product id and display colours;
     * topDescription has no annotation, so Gson matches it by its property name.
     */
    data class ChargeListBean(
        @SerializedName("buyAmount") val buyAmount: Int,
        @SerializedName("chargeId") val chargeId: Int,
        @SerializedName("defaultSelected") val defaultSelected: Int,
        @SerializedName("isHot") val isHot: Int,
        @SerializedName("money") val money: Float,
        @SerializedName("productId") val productId: String,
        @SerializedName("firstRechargeDescription") val firstRechargeDescription: String?,
        @SerializedName("textColor") val textColor: String,
        @SerializedName("textBackgroundColor") val textBackgroundColor: String,
        val topDescription: String
    )
}
