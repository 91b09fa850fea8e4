// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoEngineState.
package im.zego.zegoexpress.constants;

public enum ZegoEngineState {
    START(0),
    STOP(1);

    private final int value;

    ZegoEngineState(int value) { this.value = value; }

    public int value() { return value; }
}
