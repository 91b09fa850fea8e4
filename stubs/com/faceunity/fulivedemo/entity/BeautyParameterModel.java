// Stand-in for FaceUnity Nama SDK (com.faceunity, native, not served): the demo's current beauty values, keyed by the panel's control id.
package com.faceunity.fulivedemo.entity;

import java.util.HashMap;
import java.util.Map;

public class BeautyParameterModel {
    private static final Map<Integer, Float> values = new HashMap<>();
    public static Filter sFilter;
    public static Map<String, Float> sFilterLevel = new HashMap<>();

    /** Starts from no stored values and no filter. */
    public static void init() {
        values.clear();
        sFilter = null;
        sFilterLevel.clear();
    }

    /** The value set for a control, 0 when none was set. */
    public static float getValue(int checkId) {
        Float v = values.get(checkId);
        // Always 0 here, because nothing fills the map. The demo returns a preset default for each
        // control.
        return v == null ? 0f : v;
    }
}
