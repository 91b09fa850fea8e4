package app.install;

import java.io.Serializable;

/**
 * The secret stays null until setSecret is called, and both fields are public, so they can also be
 * changed directly.
 */
public class Credentials implements Serializable {

    public String secret;

    public String appKey;

    public Credentials(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Get the secret
     * @return the secret
     */
    public String getSecret() {
        return secret;
    }

    /**
     * Get the appKey
     * @return the appKey
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * Set the secret
     * @param secret the secret
     */
    public void setSecret(String secret) {
        this.secret = secret;
    }
}
