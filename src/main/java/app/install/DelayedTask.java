package app.install;

import android.os.SystemClock;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * task with delay function
 */
public class DelayedTask implements Delayed {
    /**
     * trigger time
     * */
    public final long triggerTime;
    /**
     * set for instances created by createDelayed
     * */
    public final boolean urgent;

    public DelayedTask(long delayMS, boolean urgent) {
        this.triggerTime = SystemClock.elapsedRealtime() + delayMS;
        this.urgent = urgent;
    }

    /**
     * create immediately executed instance
     */
    public static DelayedTask createImmediate() {
        return new DelayedTask(0, false);
    }

    /**
     * create an instance that executes the delay
     */
    public static DelayedTask createDelayed() {
        return new DelayedTask(800, true);
    }


    @Override
    public int compareTo(Delayed other) {
        return compareToDelayed(other);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        long delay = triggerTime - SystemClock.elapsedRealtime();
        return unit.convert(delay, TimeUnit.MILLISECONDS);
    }

    /**
     * compare the delayed execution tasks and determine the front and back
     */
    public int compareToDelayed(Delayed o) {
        return compareToTask((DelayedTask) o);
    }

    public boolean isUrgent() {
        return urgent;
    }

    public int compareToTask(DelayedTask o) {
        if (this.triggerTime < o.triggerTime) {
            return -1;
        }
        if (this.triggerTime > o.triggerTime) {
            return 1;
        }
        return 0;
    }
}
