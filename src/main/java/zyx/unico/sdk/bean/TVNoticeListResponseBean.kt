/*
 * Response wrapper whose payload is a list of TVDataBean notices.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class TVNoticeListResponseBean : BaseResponseBean<List<TVDataBean>>()
