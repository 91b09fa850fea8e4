/*
 * Holds a QQ login result: access and pay tokens, openid, expiry values and timing costs. Gson
 * maps each snake_case JSON key named in an annotation onto its camelCase property, so renaming a
 * property leaves parsing intact.
 */
package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

data class QQLoginBean(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("authority_cost")
    val authorityCost: Int,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("expires_time")
    val expiresTime: Long,
    @SerializedName("login_cost")
    val loginCost: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("openid")
    val openid: String,
    @SerializedName("pay_token")
    val payToken: String,
    @SerializedName("pf")
    val pf: String,
    @SerializedName("pfkey")
    val pfkey: String,
    @SerializedName("query_authority_cost")
    val queryAuthorityCost: Int,
    @SerializedName("ret")
    val ret: Int
)
