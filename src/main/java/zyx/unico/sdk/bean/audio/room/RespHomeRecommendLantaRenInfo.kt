package zyx.unico.sdk.bean.audio.room

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Typed with one HomeRecommendLantaRenInfo, unlike LantaRenBeanListResp, which carries a list.
 */
class RespHomeRecommendLantaRenInfo : BaseResponseBean<HomeRecommendLantaRenInfo>()
