/*
 * Runs the worker's task over and over while the worker is running, waiting on its signal queue
 * between runs so that a signal can end the wait early.
 */
package app.install;

import java.util.concurrent.TimeUnit;

public class BackoffPollTask implements Runnable {
    public final PollWorker worker;

    public BackoffPollTask(PollWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        int sleepTime = 100;
        while (PollWorker.isRunning(worker)) {
            try {
                PollWorker.getSignalQueue(worker).poll(sleepTime, TimeUnit.MILLISECONDS);
            } catch (InterruptedException ignored) {

            }
            PollWorker.getTask(worker).perform();
            // The wait grows tenfold each round, from 100 to 1000 to 10000 ms, and then stays at
            // 10000.
            sleepTime = Math.min(sleepTime * 10, 10000);
        }
    }
}
