/*
 * Binds BaseResponseBean's payload type to ExposureUserInfo and declares nothing else.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class ExposureUserInfoResp: BaseResponseBean<ExposureUserInfo>()
