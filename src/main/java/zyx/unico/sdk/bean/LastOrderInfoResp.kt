/*
 * Response class wrapping a nested LastOrderInfo payload.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class LastOrderInfoResp : BaseResponseBean<LastOrderInfoResp.LastOrderInfo>() {
    /**
     * Every field has a zero default, so LastOrderInfo() with no arguments builds an all-zero
     * instance.
     */
    data class LastOrderInfo(
        val feedbackFlag: Int = 0,
        val balance: Int = 0,
        val feedbackMoney: Float = 0F,
        val payMoney: Float = 0F,
        val firstChargeFlag: Int = 0,
    )
}
