// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): custom video capture handler (the app only clears it).
package im.zego.zegoexpress.callback;

/**
 * Unlike the ZEGO SDK's handler, this one declares no onStart or onStop callbacks.
 */
public abstract class IZegoCustomVideoCaptureHandler {
}
