package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Fixes BaseResponseBean's payload type to UserPrinoLiaInfo for this response.
 */
class UserPrinoLiaInfoResp : BaseResponseBean<UserPrinoLiaInfo>()
