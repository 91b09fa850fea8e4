/*
 * Carries the same VideoBean elements as RespListVideoBean, but typed as read-only List.
 */
package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

class RespListVideoBean2 : BaseResponseBean<List<VideoBean>>()
