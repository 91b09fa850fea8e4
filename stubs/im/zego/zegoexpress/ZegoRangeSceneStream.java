// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): the stream side of a range scene; implemented in im.zego.zegoexpress.internal.
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.entity.ZegoCanvas;

public abstract class ZegoRangeSceneStream {
    public abstract boolean setEventHandler(IZegoRangeSceneStreamEventHandler eventHandler);

    public abstract int updatePlayingCanvas(String streamID, ZegoCanvas canvas);

    public abstract int enableRangeSpatializer(boolean enable);

    public abstract int mutePlayAudio(String userID, boolean mute);

    public abstract int mutePlayVideo(String userID, boolean mute);

    public abstract int setReciveRange(float range);
}
