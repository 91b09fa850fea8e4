// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoAECMode.
package im.zego.zegoexpress.constants;

public enum ZegoAECMode {
    AGGRESSIVE(0),
    MEDIUM(1),
    SOFT(2);

    private final int value;

    ZegoAECMode(int value) { this.value = value; }

    public int value() { return value; }
}
