/*
 * Specializes BaseResponseBean with a list of TimeGiftPackBean entries as its payload.
 */
package zyx.unico.sdk.bean.hd

import zyx.unico.sdk.basic.BaseResponseBean

class TimeGiftPackBeanResp : BaseResponseBean<List<TimeGiftPackBean>>()
