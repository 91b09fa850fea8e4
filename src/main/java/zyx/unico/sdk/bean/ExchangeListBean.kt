/*
 * Gson-mapped exchange listing with a charm balance, rule list, preselected id and instruction
 * text.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name productList is read from JSON key exchangeRuleList; every other key matches its
 * property name.
 */
data class ExchangeListBean(
    @SerializedName("charmBalance")
    val charmBalance: Int,
    @SerializedName("exchangeRuleList")
    val productList: List<Product>,
    @SerializedName("selectedChargeId")
    val selectedChargeId: Int,
    @SerializedName("exchangeRateInstructions")
    val exchangeRateInstructions: String
) {

    data class Product(
        @SerializedName("exchangeAmount")
        val exchangeAmount: Int,
        @SerializedName("needAmount")
        val needAmount: Int,
        @SerializedName("id")
        val id: Int
    )
}
