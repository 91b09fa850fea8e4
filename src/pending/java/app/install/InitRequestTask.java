/*
 * Sends the init request with the app key and the secret once initialization has finished. The
 * outcome goes to an optional callback: call runs requestInit, and onResult passes only the
 * result's error to the callback, with a null value.
 */
package app.install;

import com.fm.openinstall.listener.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class InitRequestTask extends BaseTask {

    public final Credentials credentials;
    public final ResultCallback<Void> callback;

    public InitRequestTask(ServiceLocator services, Credentials credentials, ResultCallback<Void> callback) {
        super(services);
        this.credentials = credentials;
        this.callback = callback;
    }

    @Override
    public Object call() throws Exception {
        return requestInit();
    }

    @Override
    public void onResult(TaskResult result) {
        super.onResult(result);
        if (callback != null) {
            callback.onResult(null, result.getError());
        }
    }

    public TaskResult requestInit() throws Exception {

        // Until initialization finishes, no API call is made. An ERROR status returns an init
        // error that carries the message stored under "FM_init_msg", and any other status returns
        // a request timeout.
        if (!getInitState().isInitialized()) {
            if (getInitState().getStatus() == InitStatus.ERROR) {
                String msg = getStore().get("FM_init_msg");
                return TaskResult.ResponseKind.INIT_ERROR.create(msg);
            }
            return TaskResult.ResponseKind.REQUEST_TIMEOUT.create();
        }

        Map<String, String> params = new HashMap<String, String>();

        // The key comes from the constructor, while the secret is whatever was set on the
        // credentials before this runs.
        params.put("sU", credentials.getAppKey());
        params.put("sP", credentials.getSecret());

        ApiResult ret = getApi().init(params);
        // Retry once if the first attempt did not yield a response
        if (!(ret instanceof ApiResponse)) ret = getApi().init(params);

        processResult(ret);

        return TaskResult.from(ret);
    }
}
