// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): range-scene reply callback.
package im.zego.zegoexpress.callback;


public interface IZegoRangeSceneSendCustomCommandCallback {
    void onSendCustomCommandCallback(int errorCode);
}
