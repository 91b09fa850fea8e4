// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): entity ZegoCustomVideoProcessConfig.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoVideoBufferType;

public class ZegoCustomVideoProcessConfig {
    public ZegoVideoBufferType bufferType = ZegoVideoBufferType.RAW_DATA;
}
