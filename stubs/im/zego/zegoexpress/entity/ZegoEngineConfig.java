// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): entity ZegoEngineConfig.
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
