// Stand-in for ByteDance AppLog (com.bytedance.applog, analytics; not served): the init settings.
package com.bytedance.applog;

import com.bytedance.applog.encryptor.IEncryptor;

/**
 * The settings are only stored here; unlike the AppLog SDK, nothing reads them back.
 */
public class InitConfig {
    private final String aid;
    private final String channel;
    private IEncryptor encryptor;
    private UriConfig uriConfig;
    private boolean autoTrackEnabled;
    private boolean logEnable;
    private boolean abEnable;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setEncryptor(IEncryptor encryptor) {
        this.encryptor = encryptor;
    }

    public void setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAutoTrackEnabled(boolean enabled) {
        this.autoTrackEnabled = enabled;
    }

    public void setLogEnable(boolean enable) {
        this.logEnable = enable;
    }

    public void setAbEnable(boolean enable) {
        this.abEnable = enable;
    }
}
