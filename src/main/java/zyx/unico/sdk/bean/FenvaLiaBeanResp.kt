package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Binds FenvaLiaBean as BaseResponseBean's type argument and adds no members of its own.
 */
class FenvaLiaBeanResp : BaseResponseBean<FenvaLiaBean>()
