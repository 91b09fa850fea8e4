/*
 * Response wrapper whose payload is a list of weekly ranking entries.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class GameWeekBeanResp : BaseResponseBean<List<GameWeekBean>>()
