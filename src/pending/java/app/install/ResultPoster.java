package app.install;

/**
 * Runnable that is posted to the main thread and hands the result of a task execution back to the task.
 */
public class ResultPoster implements Runnable {
    /**
     * The task that has been executed
     */
    public final BaseTask task;
    /**
     * The result of the task execution, as provided by the task
     */
    public final TaskResult result;

    /**
     * Parameterized Constructor: Initializes the instance with the provided task and result.
     *
     * @param task   The task that has been executed.
     * @param result The result of the task execution.
     */
    public ResultPoster(BaseTask task, TaskResult result) {
        this.task = task;
        this.result = result;
    }

    /**
     * Passes the associated result to the task's `onResult` method.
     */
    @Override
    public void run() {
        task.onResult(result);
    }
}
