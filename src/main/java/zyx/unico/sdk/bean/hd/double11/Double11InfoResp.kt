package zyx.unico.sdk.bean.hd.double11

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * 双11
 */
class Double11InfoResp: BaseResponseBean<Double11Info>()
