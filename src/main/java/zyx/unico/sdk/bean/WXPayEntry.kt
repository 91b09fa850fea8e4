package zyx.unico.sdk.bean

import com.google.gson.annotations.SerializedName

/**
 * @param orderNo   订单号
 * @param money     金额
 * @param body      描述
 * @param noncestr  随机字符串
 * @param timestamp 时间戳
 */
data class WXPayEntry(
    @SerializedName(value = "openAppId", alternate = ["appid"])
    var openAppId: String? = null,         // 微信开放平台appid


    var orderNo: String? = null,             // 订单号


    var money: String? = null,               // 支付金额


    var body: String? = null,                // 支付描述

    var reqPath: String? = null,             // 跳回商家小程序的path

    var reqUserName: String? = null,         //  需要跳转的小程序原始ID

    val noncestr: String? = null,          // 随机字符串

    val partnerid: String? = null,         //  商家号

    val prepayid: String? = null,          // 预支付id

    val sign: String? = null,              // 签名

    val timestamp: String? = null          // 时间戳
){
    /**
     * Rebuilt on every read; values go in as they stand. Null fields appear as "null". E.g.
     * "pages/pay", "10", "vip", "A1" gives "pages/pay?money=10&body=vip&orderNo=A1".
     */
    val totalPath get() = "$reqPath?money=$money&body=$body&orderNo=$orderNo"
}
