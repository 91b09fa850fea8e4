// Stand-in for SensorsData Analytics SDK (com.sensorsdata.analytics.android; analytics are not to be sent): push/broadcast hook. It records nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }
}
