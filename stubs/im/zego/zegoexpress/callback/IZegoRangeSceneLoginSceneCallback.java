// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): range-scene reply callback.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoSceneConfig;

public interface IZegoRangeSceneLoginSceneCallback {
    void onLoginSceneCallback(int errorCode, ZegoSceneConfig config);
}
