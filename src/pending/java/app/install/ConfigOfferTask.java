/*
 * Reads the advertising id info for the collector's context and offers the id to the queue under
 * "ga".
 */
package app.install;

import android.util.Pair;

import java.util.concurrent.LinkedBlockingQueue;

public class ConfigOfferTask implements Runnable {
    public final InfoCollector source;
    public final LinkedBlockingQueue queue;

    public ConfigOfferTask(InfoCollector source, LinkedBlockingQueue queue) {
        this.source = source;
        this.queue = queue;
    }

    @Override
    public void run() {
        AdvertisingIdReader.Info info = AdvertisingIdReader.read(InfoCollector.getContext(source));
        // A null info or one marked limited gives a null id, which is still offered, so the key is
        // always sent.
        String ga = (info == null || info.isLimited()) ? null : info.getId();
        queue.offer(Pair.create("ga", ga));
    }
}
