package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Concrete subclass keeps List<ZennoRaBean> as a superclass type argument readable at runtime.
 */
class ZennoRaBeanListResp : BaseResponseBean<List<ZennoRaBean>>()
