package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * @Description:爱巢详情 响应数据
 */
class LoveHutDetailsBeanResp : BaseResponseBean<LoveHutDetailsBean>()
