package zyx.unico.sdk.bean

import app.media.TimeUtils
import kotlin.math.max

data class TodayFateBean(
    val fateStatus: Int,
    val fateTime: Long,     // 剩余时间，单位毫秒
    val fateButton: String?, // 按钮文案
    var v: Long? = 0L
) {
    fun getLeftTimestamp(): Long = max(0L, fateTime)

    fun getLeftTimeDesc(): String = run {
        val seconds = TimeUtils.sanitizeSeconds(getLeftTimestamp() / 1000)       // 毫秒转秒
        TimeUtils.formatLeftTime(seconds)
    }
}
