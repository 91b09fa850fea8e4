package zyx.unico.sdk.bean.hd.jika

import zyx.unico.sdk.basic.BaseResponseBean

/**
 *
 * 积卡详情返回
 */
class JiKaDetailBeanResp : BaseResponseBean<JiKaDetailBean>() {
}
