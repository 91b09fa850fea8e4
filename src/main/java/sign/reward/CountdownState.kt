/*
 * Counts a number of seconds down on the main thread and publishes the remaining time as
 * zero-padded hours, minutes and seconds, plus a finished flag, through LiveData. startCountdown
 * sets the count and scheduleTick posts message 101. The handler then re-posts that message every
 * second until the count drops below zero.
 */
package sign.reward

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * Singleton state for the daily reward countdown timer.
 */
object CountdownState {
    val hours = MutableLiveData<String>()
    val minutes = MutableLiveData<String>()
    val seconds = MutableLiveData<String>()
    val finished = MutableLiveData<Boolean>()

    private var remainingSeconds: Int = 0

    private val handler by lazy {
        Handler(Looper.getMainLooper()) {
            // The count drops before it is formatted, so startCountdown(90) shows 00:01:29 at once
            // (89 gives h=0, m=1, s=29). At 0 finished becomes true. The next tick reaches -1 and
            // stops without reposting.
            remainingSeconds--
            if (remainingSeconds >= 0) {
                val h = remainingSeconds / 3600
                val m = remainingSeconds % 3600 / 60
                val s = remainingSeconds % 60

                finished.postValue(remainingSeconds == 0)
                hours.postValue(h.toString().padStart(2, '0'))
                minutes.postValue(m.toString().padStart(2, '0'))
                seconds.postValue(s.toString().padStart(2, '0'))

                it.target.removeMessages(101)
                it.target.sendEmptyMessageDelayed(101, 1000)
            }
            true
        }
    }

    fun startCountdown(totalSeconds: Int) {
        remainingSeconds = totalSeconds
        scheduleTick()
    }

    fun scheduleTick() {
        // Clearing any pending 101 keeps a single tick chain, so a repeated start does not double
        // the speed.
        handler.removeMessages(101)
        handler.sendEmptyMessage(101)
    }
}
