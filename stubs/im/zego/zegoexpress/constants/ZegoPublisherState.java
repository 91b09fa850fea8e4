// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoPublisherState.
package im.zego.zegoexpress.constants;

public enum ZegoPublisherState {
    NO_PUBLISH(0),
    PUBLISH_REQUESTING(1),
    PUBLISHING(2);

    private final int value;

    ZegoPublisherState(int value) { this.value = value; }

    public int value() { return value; }
}
