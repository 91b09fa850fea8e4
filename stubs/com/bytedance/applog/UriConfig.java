// Stand-in for ByteDance AppLog (com.bytedance.applog, analytics; not served): the report endpoints.
package com.bytedance.applog;

public class UriConfig {
    private final String domain;
    private final String[] fallbackDomains;

    private UriConfig(String domain, String[] fallbackDomains) {
        this.domain = domain;
        this.fallbackDomains = fallbackDomains;
    }

    public static UriConfig createByDomain(String domain, String[] fallbackDomains) {
        return new UriConfig(domain, fallbackDomains);
    }
}
