// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): a range scene (the app only uses it as a key).
package im.zego.zegoexpress;

public abstract class ZegoRangeScene {
}
