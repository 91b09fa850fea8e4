// Stand-in for OpenInstall SDK (com.fm.openinstall, install/wake-up attribution, not served): SDK options.
package com.fm.openinstall;

public class Configuration {
    public static Configuration getDefault() {
        return new Configuration();
    }
}
