package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * 获取礼物墙 / 勋章列表
 */
class PrinoLiaBeanResp : BaseResponseBean<PrinoLiaBean>()
