// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): entity ZegoSceneConfig (only passed through event callbacks).
package im.zego.zegoexpress.entity;

public class ZegoSceneConfig {
}
