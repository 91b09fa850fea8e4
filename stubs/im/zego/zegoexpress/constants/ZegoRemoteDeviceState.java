// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoRemoteDeviceState.
package im.zego.zegoexpress.constants;

public enum ZegoRemoteDeviceState {
    OPEN(0),
    GENERIC_ERROR(1),
    NO_AUTHORIZATION(2),
    CANNOT_SUPPORT(3),
    OCCUPIED(4),
    STATE_MUTE(5),
    DISABLE(6),
    NOT_SUPPORT(7);

    private final int value;

    ZegoRemoteDeviceState(int value) { this.value = value; }

    public int value() { return value; }
}
