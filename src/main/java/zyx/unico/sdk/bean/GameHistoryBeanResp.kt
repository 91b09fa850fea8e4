/*
 * Response type whose BaseResponseBean payload is a list of GameHistoryBean records.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class GameHistoryBeanResp : BaseResponseBean<List<GameHistoryBean>>()
