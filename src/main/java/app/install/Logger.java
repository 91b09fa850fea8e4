package app.install;

import android.util.Log;

public class Logger {
    public static boolean enabled = true;

    private static final String TAG = "OpenInstall";

    public static void error(String pattern, Object... args) {
        Log.e(TAG, String.format(pattern, args));
    }

    public static void debug(String pattern, Object... args) {
        Log.d(TAG, String.format(pattern, args));
    }

    public static void warn(String pattern, Object... args) {
        Log.w(TAG, String.format(pattern, args));
    }
}
