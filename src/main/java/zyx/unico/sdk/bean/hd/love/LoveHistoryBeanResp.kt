package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * @Description:爱巢历程 响应数据
 */
class LoveHistoryBeanResp : BaseResponseBean<List<LoveHistoryBean>>()
