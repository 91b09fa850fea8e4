package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Response type whose payload is a RenleVelRandomBean.
 */
class RenleVelRandomBeanResp: BaseResponseBean<RenleVelRandomBean>()
