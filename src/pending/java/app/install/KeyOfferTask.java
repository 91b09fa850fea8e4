/*
 * Gets a value from the collector's key provider and offers it to the queue under "aI", next to
 * the other keys offered by the sibling tasks.
 */
package app.install;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

public class KeyOfferTask implements Runnable {
    public final InfoCollector source;
    public final LinkedBlockingQueue queue;

    public KeyOfferTask(InfoCollector source, LinkedBlockingQueue queue) {
        this.source = source;
        this.queue = queue;
    }

    @Override
    public void run() {
        String aI = InfoCollector.getKeyProvider(source).execute2();
        queue.offer(Pair.create("aI", aI));
    }
}
