// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): the native range-scene stream calls.
// The stand-in keeps the settings per scene handle and answers 0 (success); it renders nothing.
package im.zego.zegoexpress.internal;

import java.util.HashMap;
import java.util.Map;

public class ZegoRangeSceneStreamJniAPI {
    private static final Map<Integer, Map<String, Object>> settings = new HashMap<>();

    private static synchronized int put(int handle, String key, Object value) {
        Map<String, Object> s = settings.get(handle);
        if (s == null) settings.put(handle, s = new HashMap<>());
        s.put(key, value);
        return 0;
    }

    public static int updatePlayingCanvas(int handle, String streamID, Object view, int viewMode, int backgroundColor) {
        return put(handle, "canvas:" + streamID, view == null ? null : new Object[]{view, viewMode, backgroundColor});
    }

    public static int enableRangeSpatializer(int handle, boolean enable) {
        return put(handle, "spatializer", enable);
    }

    public static int mutePlayAudio(int handle, String userID, boolean mute) {
        return put(handle, "muteAudio:" + userID, mute);
    }

    public static int mutePlayVideo(int handle, String userID, boolean mute) {
        return put(handle, "muteVideo:" + userID, mute);
    }

    public static int setReciveRange(int handle, float range) {
        return put(handle, "range", range);
    }
}
