/*
 * Response wrapper whose payload type is fixed to RechargeBean.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RechargeBeanResp : BaseResponseBean<RechargeBean>()
