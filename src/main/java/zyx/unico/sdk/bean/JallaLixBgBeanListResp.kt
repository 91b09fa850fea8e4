package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * A concrete subclass keeps List<JallaLixBgBean> as a type argument visible at runtime.
 */
class JallaLixBgBeanListResp : BaseResponseBean<List<JallaLixBgBean>>()
