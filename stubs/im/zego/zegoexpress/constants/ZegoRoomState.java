// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoRoomState.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState {
    DISCONNECTED(0),
    CONNECTING(1),
    CONNECTED(2);

    private final int value;

    ZegoRoomState(int value) { this.value = value; }

    public int value() { return value; }
}
