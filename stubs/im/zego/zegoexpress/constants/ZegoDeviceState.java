// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoDeviceState.
package im.zego.zegoexpress.constants;

public enum ZegoDeviceState {
    OPEN(0),
    CLOSE(1);

    private final int value;

    ZegoDeviceState(int value) { this.value = value; }

    public int value() { return value; }
}
