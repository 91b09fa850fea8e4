package zyx.unico.sdk.bean

import app.media.TimeUtils
import kotlin.math.max

data class TodayFateBean(
    val fateStatus: Int,
    val fateTime: Long,     // 剩余时间，单位毫秒
    val fateButton: String?, // 按钮文案
    var localTime: Long? = 0L
) {
    val leftTimestamp: Long get() = max(0L, fateTime)

    val leftTimeDesc: String get() = run {
        val seconds = TimeUtils.sanitizeSeconds(leftTimestamp / 1000)       // 毫秒转秒
        TimeUtils.formatHms(seconds)
    }
}
