// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoUpdateType.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType {
    ADD(0),
    DELETE(1);

    private final int value;

    ZegoUpdateType(int value) { this.value = value; }

    public int value() { return value; }
}
