// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoNetworkSpeedTestType.
package im.zego.zegoexpress.constants;

public enum ZegoNetworkSpeedTestType {
    UPLINK(0),
    DOWNLINK(1);

    private final int value;

    ZegoNetworkSpeedTestType(int value) { this.value = value; }

    public int value() { return value; }
}
