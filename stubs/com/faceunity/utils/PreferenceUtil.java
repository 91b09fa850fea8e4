// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the demo's preference store.
package com.faceunity.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("faceunity", Context.MODE_PRIVATE);
    }
}
