// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): enum ZegoSceneState.
package im.zego.zegoexpress.constants;

public enum ZegoSceneState {
    LOGOUT(0),
    LOGINING(1),
    LOGINED(2),
    LOGIN_FAILED(3);

    private final int value;

    ZegoSceneState(int value) { this.value = value; }

    public int value() { return value; }
}
