package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Response type whose payload is a RenleVelDetailBean.
 */
class RenleVelDetailBeanResp: BaseResponseBean<RenleVelDetailBean>()
