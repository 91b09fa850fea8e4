/*
 * Binds the daily grand prize bean as the payload of BaseResponseBean.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class DayGrandPrizeBeanResp:BaseResponseBean<DayGrandPrizeBean>()
