/*
 * Loads an id through the collector's id reader and offers it to the queue under "oa".
 */
package app.install;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

public class ClearOfferTask implements Runnable {
    public final InfoCollector source;
    public final LinkedBlockingQueue queue;

    public ClearOfferTask(InfoCollector source, LinkedBlockingQueue queue) {
        this.source = source;
        this.queue = queue;
    }

    @Override
    public void run() {
        // load is called on the reader before getId, and both calls use the same reader instance
        // from the collector.
        InfoCollector.getIdReader(source).load(InfoCollector.getContext(source));
        String oa = InfoCollector.getIdReader(source).getId();
        queue.offer(Pair.create("oa", oa));
    }
}
