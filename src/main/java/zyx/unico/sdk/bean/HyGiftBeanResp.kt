/*
 * Response type that binds BaseResponseBean's type parameter to HyGiftBean.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class HyGiftBeanResp : BaseResponseBean<HyGiftBean>()
