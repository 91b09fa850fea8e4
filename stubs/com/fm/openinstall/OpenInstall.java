// Stand-in for OpenInstall SDK (com.fm.openinstall, install/wake-up attribution, not served): the entry point.
// It has no attribution service: an install is answered with empty channel and data, and no
// intent counts as a wake-up.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private static Context appContext;
    private static Configuration configuration;

    public static void init(Context context) {
        init(context, Configuration.getDefault());
    }

    public static void init(Context context, Configuration config) {
        appContext = context.getApplicationContext();
        configuration = config;
    }

    /** Returns whether the intent was a wake-up; none is, so the adapter is not called. */
    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static void getInstall(AppInstallAdapter adapter) {
        new Handler(Looper.getMainLooper()).post(() -> adapter.onInstall(new AppData("", "")));
    }
}
