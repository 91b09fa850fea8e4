/*
 * Response class whose BaseResponseBean payload is a list of LoveHistoryDiaryBean entries.
 */
package zyx.unico.sdk.bean.hd.love

import zyx.unico.sdk.basic.BaseResponseBean

class LoveHistoryDiaryBeanListResp : BaseResponseBean<List<LoveHistoryDiaryBean>>()
