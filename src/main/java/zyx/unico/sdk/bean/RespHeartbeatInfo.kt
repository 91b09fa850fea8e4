package zyx.unico.sdk.bean

import zyx.unico.sdk.basic.BaseResponseBean

/**
 * Heartbeat answer: the HeartbeatInfo payload, plus the requestTime header of the request it answers.
 */
class RespHeartbeatInfo : BaseResponseBean<HeartbeatInfo>() {
    val requestTime: Long = 0
}
