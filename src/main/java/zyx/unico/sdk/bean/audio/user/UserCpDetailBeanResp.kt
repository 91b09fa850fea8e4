/*
 * Fixes UserCpDetailBean as the payload type of the generic BaseResponseBean wrapper.
 */
package zyx.unico.sdk.bean.audio.user

import zyx.unico.sdk.basic.BaseResponseBean

class UserCpDetailBeanResp : BaseResponseBean<UserCpDetailBean>()
