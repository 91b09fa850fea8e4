package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Subclassing fixes ZennoRaDetailsBean as the type argument, kept in class metadata.
 */
class ZennoRaDetailsBeanResp : BaseResponseBean<ZennoRaDetailsBean>()
