package app.media

import java.util.concurrent.CountDownLatch

/** A value handed from a callback to a waiting worker thread: [getValue] blocks until the first [setValue]. */
class BlockingValue<T>(initial: T) {

    private val latch = CountDownLatch(1)

    @Volatile
    private var value: T = initial

    fun setValue(value: T) {
        if (latch.count == 0L) return
        this.value = value
        latch.countDown()
    }

    fun getValue(): T {
        latch.await()
        return value
    }
}
