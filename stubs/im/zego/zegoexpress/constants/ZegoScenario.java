// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoScenario.
package im.zego.zegoexpress.constants;

public enum ZegoScenario {
    GENERAL(0),
    COMMUNICATION(1),
    LIVE(2);

    private final int value;

    ZegoScenario(int value) { this.value = value; }

    public int value() { return value; }
}
