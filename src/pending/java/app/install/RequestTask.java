/*
 * Runs an ApiRequest on the executor that ApiRequest supplies, waits up to the request's timeout
 * in seconds, and then passes the outcome to ApiRequest.deliverResult.
 */
package app.install;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RequestTask implements Runnable {
    public final ApiRequest request;

    public RequestTask(ApiRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        System.currentTimeMillis();

        Future<TaskResult> futureTask = ApiRequest.getExecutor(request).submit(request);
        TaskResult result;
        try {
            result = futureTask.get(request.getTimeoutSeconds(), TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            // On timeout the task is cancelled with interruption and a REQUEST_TIMEOUT result is
            // delivered; any other failure becomes REQUEST_FAIL with the exception's message.
            futureTask.cancel(true);
            result = TaskResult.ResponseKind.REQUEST_TIMEOUT.toResult();
        } catch (Exception e) {
            result = TaskResult.ResponseKind.REQUEST_FAIL.toResult(e.getMessage());
        }
        ApiRequest.deliverResult(request, result);
        System.currentTimeMillis();
    }
}
