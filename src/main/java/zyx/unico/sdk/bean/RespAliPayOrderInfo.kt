package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Binds BaseResponseBean's payload type to AliPayOrderInfo; adds no members.
 */
class RespAliPayOrderInfo : BaseResponseBean<AliPayOrderInfo>()
