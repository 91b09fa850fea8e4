package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * 获取他人礼物墙
 */
class PrinoLiaInfoListResp : BaseResponseBean<PrinoLiaUserInfo>()
