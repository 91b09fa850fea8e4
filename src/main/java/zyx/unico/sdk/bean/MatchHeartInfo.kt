package zyx.unico.sdk.bean

/**
 *  "matchStatus": 语音速配匹配状态    1匹配成功  2：超过匹配时间，3导致取消匹配
 */
data class MatchHeartInfo(val matchStatus: Int?) {
}
