package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Payload is a list of FenvaLiaWindowBean, each holding its own nullable itemList.
 */
class FenvaLiaWindowListResp : BaseResponseBean<List<FenvaLiaWindowBean>>()
