/*
 * Reports a wakeup to the API and returns its result as a task result. The uri's string form is
 * sent under "ul" when a uri is given; otherwise the parameters are empty.
 */
package app.install;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class WakeupRequestTask extends BaseTask {
    public final Uri uri;

    public WakeupRequestTask(ServiceLocator services, Uri uri) {
        super(services);
        this.uri = uri;
    }

    @Override
    public Object call() throws Exception {
        return requestWakeup();
    }

    public TaskResult requestWakeup() {

        // When wakeup stats are turned off in the config, a request error with that message is
        // returned and the API is never called.
        if (!getConfig().isWakeupStatsEnabled()) {
            if (Logger.enabled) Logger.debug("wakeupStatsEnabled is disable");
            return TaskResult.ResponseKind.REQUEST_ERROR.create("wakeupStatsEnabled is disable");
        }

        Map<String, String> params = new HashMap<String, String>();

        if (uri != null) {
            params.put("ul", uri.toString());
        }

        ApiResult ret = getApi().reportWakeup(params);

        processResult(ret);

        return TaskResult.from(ret);
    }
}
