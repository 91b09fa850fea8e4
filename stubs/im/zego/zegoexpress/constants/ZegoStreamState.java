// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoStreamState.
package im.zego.zegoexpress.constants;

public enum ZegoStreamState {
    STOP(0),
    START(1);

    private final int value;

    ZegoStreamState(int value) { this.value = value; }

    public int value() { return value; }
}
