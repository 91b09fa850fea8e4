package app.install;

public class TaskRunnable implements Runnable {
    public final BaseTask task;

    public TaskRunnable(BaseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        TaskResult result;
        try {
            task.getInitTracker().awaitInit();
            result = task.call();
        } catch (Exception e) {
            result = TaskResult.ResponseKind.REQUEST_FAIL.withMessage(e.getMessage());
        }
        task.postResult(result);
    }
}
