package zyx.unico.sdk.bean.audio.room

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Typed with a list of LantaRenBean, so it can hold zero or many rooms.
 */
class LantaRenBeanListResp: BaseResponseBean<List<LantaRenBean>>()
