/*
 * Subclasses BaseResponseBean with CpElevationGiftBean as its type argument and adds no members.
 */
package zyx.unico.sdk.bean.audio.user

import zyx.unico.sdk.basic.BaseResponseBean

class CpElevationGiftBeanResp: BaseResponseBean<CpElevationGiftBean>()
