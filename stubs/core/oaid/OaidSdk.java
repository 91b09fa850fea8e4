// Stand-in for the OAID SDK (device advertising id, MSA / Android_CN_OAID; not served), under the names the app calls it by: SDK set-up.
package core.oaid;

import android.app.Application;

public final class OaidSdk {
    static Application application;

    public static void init(Application application) {
        OaidSdk.application = application;
    }
}
