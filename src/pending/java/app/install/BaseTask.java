package app.install;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public abstract class BaseTask extends AppCore implements Callable<TaskResult> {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseTask(ServiceLocator locator) {
        super(locator);
    }

    public void beforeExecute() {
    }

    public void onResult(TaskResult result) {
    }

    public void execute() {
        beforeExecute();
        runAsync();
    }

    public void postResult(TaskResult result) {
        mainHandler.post(new ResultPoster(this, result));
    }

    public void runAsync() {
        getPrimaryPool().execute(new TaskRunnable(this));
    }
}
