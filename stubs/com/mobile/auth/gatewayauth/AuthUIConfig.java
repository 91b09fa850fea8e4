// Stand-in for Aliyun one-tap phone sign-in (com.mobile.auth.gatewayauth): the sign-in page's
// settings. It keeps the two agreement links the page offers; the stand-in shows no page.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    private final String privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;

    private AuthUIConfig(Builder b) {
        privacyOneName = b.privacyOneName;
        privacyOneUrl = b.privacyOneUrl;
        privacyTwoName = b.privacyTwoName;
        privacyTwoUrl = b.privacyTwoUrl;
    }

    public String getPrivacyOneUrl() { return privacyOneUrl; }

    public String getPrivacyTwoUrl() { return privacyTwoUrl; }

    public static class Builder {
        private String privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;

        public Builder setAppPrivacyOne(String name, String url) {
            privacyOneName = name;
            privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            privacyTwoName = name;
            privacyTwoUrl = url;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
