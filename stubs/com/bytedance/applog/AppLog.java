// Stand-in for ByteDance AppLog (com.bytedance.applog, analytics; not served): the static entry point.
// Records and sends nothing. Binding a user counts as the device registration finishing, so the
// data observers hear onRemoteIdGet (with no ids, as nothing is registered remotely).
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static InitConfig config;
    private static String userUniqueId;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
        for (IDataObserver observer : observers) {
            observer.onRemoteIdGet(false, null, null, null, null, null, null);
        }
    }

    public static void onEventV3(String event) {
    }

    public static void onEventV3(String event, JSONObject params) {
    }

    /** No OAID is available here, so the observer is never called. */
    public static void setOaidObserver(IOaidObserver observer) {
    }

    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
    }
}
