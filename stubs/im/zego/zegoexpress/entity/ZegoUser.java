// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): entity ZegoUser.
package im.zego.zegoexpress.entity;

public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
