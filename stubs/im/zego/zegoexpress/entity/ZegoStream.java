// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): entity ZegoStream.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo = "";

    @Override
    public String toString() {
        return streamID;
    }
}
