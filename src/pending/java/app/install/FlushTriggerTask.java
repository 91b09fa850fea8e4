/*
 * Flushes the reporter when it is enabled and a flush is scheduled. The scheduled flag is cleared
 * before the flush, so each schedule leads to one flush.
 */
package app.install;

public class FlushTriggerTask implements Runnable {
    public final EventReporter owner;

    public FlushTriggerTask(EventReporter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (EventReporter.isEnabled(owner) && EventReporter.isScheduled(owner)) {
            EventReporter.setScheduled(owner, false);
            owner.flush();
        }
    }
}
