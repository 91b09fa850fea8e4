// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoPlayerState.
package im.zego.zegoexpress.constants;

public enum ZegoPlayerState {
    NO_PLAY(0),
    PLAY_REQUESTING(1),
    PLAYING(2);

    private final int value;

    ZegoPlayerState(int value) { this.value = value; }

    public int value() { return value; }
}
