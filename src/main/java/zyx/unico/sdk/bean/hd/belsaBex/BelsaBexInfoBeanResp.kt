package zyx.unico.sdk.bean.hd.belsaBex

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Concrete subclass keeps the BelsaBexInfoBean payload type in class metadata.
 */
class BelsaBexInfoBeanResp: BaseResponseBean<BelsaBexInfoBean>()
