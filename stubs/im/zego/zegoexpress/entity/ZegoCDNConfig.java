// Stand-in for ZEGO Express SDK (im.zego:express-video, native, not served): entity ZegoCDNConfig.
package im.zego.zegoexpress.entity;

public class ZegoCDNConfig {
    public String url;
}
