package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Binds FenvaLiaDialogBean as BaseResponseBean's type argument and adds no members of its own.
 */
class FenvaLiaDialogBeanResp : BaseResponseBean<FenvaLiaDialogBean>()
