package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Fixes BaseResponseBean's payload type to FenvaLiaTabBean and declares nothing else.
 */
class FenvaLiaTabBeanResp : BaseResponseBean<FenvaLiaTabBean>()
