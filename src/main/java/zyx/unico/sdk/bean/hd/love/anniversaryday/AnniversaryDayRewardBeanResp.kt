/*
 * Fixes BaseResponseBean's type argument to AnniversaryDayRewardBean as a concrete class.
 */
package zyx.unico.sdk.bean.hd.love.anniversaryday

import zyx.unico.sdk.basic.BaseResponseBean

class AnniversaryDayRewardBeanResp : BaseResponseBean<AnniversaryDayRewardBean>()
