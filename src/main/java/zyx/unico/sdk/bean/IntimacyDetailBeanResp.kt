/*
 * Response subclass that fixes the BaseResponseBean type parameter to IntimacyDetailBean.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class IntimacyDetailBeanResp: BaseResponseBean<IntimacyDetailBean>()
