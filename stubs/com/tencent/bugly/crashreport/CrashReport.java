// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly; crash service): the entry point.
// It keeps its settings as an idle SDK and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static Context appContext;
    private static String appId;
    private static boolean debug;
    private static String userId;

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        appContext = context.getApplicationContext();
        CrashReport.appId = appId;
        debug = isDebug;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static void postCatchedException(Throwable thr) {
    }

    public static void postCatchedException(Throwable thr, Thread thread) {
    }
}
