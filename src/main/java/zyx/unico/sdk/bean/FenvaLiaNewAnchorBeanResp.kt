package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Fixes BaseResponseBean's payload type to FenvaLiaNewAnchorBean and adds no members of its
 * own.
 */
class FenvaLiaNewAnchorBeanResp : BaseResponseBean<FenvaLiaNewAnchorBean>()
