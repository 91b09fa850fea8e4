/*
 * Formats and parses times for display: durations in seconds as clock strings, millisecond gaps as
 * relative phrases, and timestamps through SimpleDateFormat patterns. formatMillisWithPattern
 * reuses the lazily created shared Calendar, setting its time before reading it. Null, negative or
 * zero inputs map to an empty string, zero, or a zeroed clock, depending on the method.
 */
package app.media

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object TimeUtils {
    private val globalCalendar = lazy { Calendar.getInstance() }

    fun getGlobalCalendar(): Calendar {
        return globalCalendar.value
    }

    /**
     * Null, negative, or above 25 hours (90,000 seconds) becomes 0; e.g. 3,600 passes unchanged.
     */
    fun sanitizeSeconds(time: Long?) : Long {
        when {
            null == time -> return 0L
            time < 0L -> return 0L
            time > 25L * 60L * 60L -> return 0L
            else -> return time
        }
    }

    fun formatTimestampOrEmpty(timeState:Long?): String {
        if(null == timeState){
            return ""
        } else {
            return formatSmartTime(timeState)
        }
    }

    /** 传入时间单位为秒 */
    fun formatMinutesSeconds(time: Int) : String {
        // Example: 3725 gives 1 hour, 2 minutes, 5 seconds, printed "01:02:05"; 125 has no hours
        // and prints "02:05".
        val seconds = time % 60
        val minutes = (time / 60) % 60
        val hours = time / 60 / 60
        return if (hours == 0) {
            String.format("%02d:%02d", minutes, seconds)
        } else {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        }
    }

    fun formatTimeAgo(nowMilliseconds: Long, oldMilliseconds: Long): String? {
        // The gap is truncated to whole seconds and each branch takes the largest unit it strictly
        // exceeds; e.g. 7,200,000 ms is 7,200 s, over 3,600, so prints 2 hours. Exactly 60 s still
        // counts as just now.
        var dis = (nowMilliseconds - oldMilliseconds) / 1000
        return when {
            dis > 60L * 60L * 24L * 365L -> (dis / 60 / 60 / 24 / 365).toString() + "年前"
            dis > 60L * 60L * 24L -> (dis / 60 / 60 / 24).toString() + "天前"
            dis > 60L * 60L -> (dis / 60 / 60).toString() + "小时前"
            dis > 60L -> (dis / 60).toString() + "分钟前"
            else -> "刚刚发布"
        }
    }

    fun formatSmartTime(timestamp: Long): String {
        var dis = System.currentTimeMillis() - timestamp
        val strs: Array<String>
        // A future timestamp picks the upcoming-tense labels and flips the gap positive, so the
        // same thresholds serve both directions.
        if (dis < 0L) {
            strs = arrayOf("即将", "分钟后", "今天 HH:mm", "明天 HH:mm", "d天后")
            dis = 0L - dis
        } else {
            strs = arrayOf("刚刚", "分钟前", "今天 HH:mm", "昨天 HH:mm", "d天前")
        }
        when {
            // Under a minute returns the first label; under 30 minutes prints whole minutes, e.g.
            // 125,000 ms gives 2.
            dis < 60L * 1000L -> return strs[0]
            dis < 30L * 60L * 1000L -> return (dis / 1000 / 60).toString() + strs[1]
        }
        val dt = Calendar.getInstance()
        val dt2 = Calendar.getInstance()
        dt2.timeInMillis = timestamp
        when {
            // Past 30 minutes, calendar fields decide: same year, month and day uses the today
            // pattern; same month with a day gap of 1 uses the yesterday or tomorrow pattern.
            dt2[Calendar.YEAR] == dt[Calendar.YEAR] && dt2[Calendar.MONTH] == dt[Calendar.MONTH] && dt2[Calendar.DATE] == dt[Calendar.DATE] -> return SimpleDateFormat(strs[2]).format(dt2.time)
            dt2[Calendar.YEAR] == dt[Calendar.YEAR] && dt2[Calendar.MONTH] == dt[Calendar.MONTH] && abs(dt2[Calendar.DATE] - dt[Calendar.DATE]) == 1 -> return SimpleDateFormat(strs[3]).format(dt2.time)
            dt2[Calendar.YEAR] == dt[Calendar.YEAR] && dt2[Calendar.MONTH] == dt[Calendar.MONTH] -> {
                val d = abs(dt[Calendar.DATE] - dt2[Calendar.DATE])
                when {
                    d < 30 -> {
                        // The day-of-month is overwritten with the gap so the pattern's d prints
                        // it, e.g. the 3rd versus the 13th prints 10; a gap of 30 falls through to
                        // the full date.
                        dt2[Calendar.DATE] = d
                        return SimpleDateFormat(strs[4]).format(dt2.time)
                    }
                }
                return SimpleDateFormat("yyyy年M月d日").format(dt2.time)
            }
            else -> return SimpleDateFormat("yyyy年M月d日").format(dt2.time)
        }
    }

    /**
     * Null text, a null parse result or a ParseException all yield 0.
     */
    fun parseDate(time:String?, pattern: String): Long {
        return when {
            time == null -> 0L
            else -> try {
                SimpleDateFormat(pattern).parse(time)?.time ?: 0L
            } catch (e: ParseException) {
                0L
            }
        }
    }

    fun formatHms(durationSec: Long): String {
        var result = ""
        var hour = 1
        var min = 1
        var sec = 1
        when {
            durationSec <= 0L -> return "00:00:00"
        }
        // Example: 3725 splits into 1, 2 and 5, padded to "01:02:05"; hours past 99 keep all their
        // digits.
        hour = (durationSec / 3600).toInt()
        min = ((durationSec - hour * 3600) / 60).toInt()
        sec = (durationSec - hour * 3600 - min * 60).toInt()
        when {
            hour < 10 -> result = "0$hour:"
            else -> result = "$hour:"
        }
        when {
            min < 10 -> result += "0$min:"
            else -> result += "$min:"
        }
        when {
            sec < 10 -> result += "0$sec"
            else -> result += "" + sec
        }
        return result
    }

    fun formatDurationAgo(diff: Long) : String {
        return when {
            diff <= 0L -> ""
            // Months count as 31 days and years as 12 such months (372 days); e.g. 40 days in
            // milliseconds exceeds 31 days and prints 1 month.
            diff > 1000L * 60L * 60L * 24L * 31L * 12L -> (diff / 1000L / 60L / 60L / 24L / 31L / 12L).toString() + "年前"
            diff > 1000L * 60L * 60L * 24L * 31L -> (diff / 1000L / 60L / 60L / 24L / 31L).toString() + "个月前"
            diff > 1000L * 60L * 60L * 24L -> (diff / 1000L / 60L / 60L / 24L).toString() + "天前"
            diff > 1000L * 60L * 60L -> (diff / 1000L / 60L / 60L).toString() + "个小时前"
            diff > 1000L * 60L -> (diff / 1000L / 60L).toString() + "分钟前"
            else -> "刚刚"
        }
    }

    /** 传入时间单位为秒 */
    fun formatDuration(time: Long?, fillMode:Boolean = false): String {
        return when {
            time == null -> ""
            time < 0L -> ""
            // Zero formats as a zeroed clock, while negative or null gives an empty string;
            // fillMode forces the hours field even when it is 0.
            time == 0L -> if(fillMode) "00:00:00" else "00:00"
            else -> {
                val seconds = time % 60
                val minutes = time / 60 % 60
                val hours = time / 3600
                if(fillMode){
                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
                } else {
                    if (hours <= 0) {
                        String.format("%02d:%02d", minutes, seconds)
                    } else {
                        String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    }
                }
            }
        }
    }

    /**
     * @param time 接受毫秒级
     */
    fun formatDateTime(time: Long, type: String?): String {
        // A zero timestamp returns empty; a null or empty type falls back to the full date-time
        // pattern.
        if (time == 0L) {
            return ""
        }
        return if (TextUtils.isEmpty(type)) {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time))
        } else SimpleDateFormat(type).format(Date(time))
    }

    fun formatMillisWithPattern(millis: Long?, pattern: String): String{
        return if(null == millis){
            ""
        } else {
            val calendar = getGlobalCalendar()
            calendar.timeInMillis = millis
            formatDate(calendar.time, pattern)
        }
    }

    fun formatFullDateTime(milSecond: Long): String {
        val date = Date(milSecond)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return format.format(date)
    }

    /**
     * Any throwable, such as from an invalid pattern, is printed and turns into an empty string.
     */
    fun formatDate(date: Date, pattern: String)  = try {
            SimpleDateFormat(pattern).format(date)
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
}
