// Stand-in for the OAID SDK (device advertising id, MSA / Android_CN_OAID; not served), under the names the app calls it by: id lookup.
// No device id provider is available here, so every lookup answers, on the main thread, that no
// id is available.
package core.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class OaidHelper {
    public static void getOAID(Context context, OaidCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onOaidError(new UnsupportedOperationException("OAID is not available on this device")));
    }
}
