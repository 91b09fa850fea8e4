/*
 * Response type that binds BaseResponseBean's type parameter to RandomContentBean.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RandomContentBeanResp: BaseResponseBean<RandomContentBean>()
