/*
 * Runs the device check on the collector's context and offers the boolean result, as the string
 * "true" or "false", to the queue under "si".
 */
package app.install;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

public class BoolOfferTask implements Runnable {
    public final InfoCollector source;
    public final LinkedBlockingQueue queue;

    public BoolOfferTask(InfoCollector source, LinkedBlockingQueue queue) {
        this.source = source;
        this.queue = queue;
    }

    @Override
    public void run() {
        boolean result = DeviceChecker.getInstance().check(InfoCollector.getContext(source));
        // On a full bounded queue, offer returns false instead of blocking.
        queue.offer(Pair.create("si", String.valueOf(result)));
    }
}
