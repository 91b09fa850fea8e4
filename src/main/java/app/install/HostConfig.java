/*
 * Builds the api2 and stat2 host names from the primary domain chosen by a shared static index,
 * which rotateHost advances and wraps.
 */
package app.install;

public class HostConfig {
    public static final String[] primaryHosts = { "openinstall.io", "deepinstall.com" };
    public static final String[] secondaryHosts = { "openinstall.io", "openlink.cc" };
    public static int hostIndex = 0;

    public static String getApiHost() {
        return "api2." + primaryHosts[hostIndex];
    }

    public static void rotateHost() {
        hostIndex++;
        // With two primary hosts the index runs 0, 1, 0, 1.
        hostIndex %= primaryHosts.length;
    }

    public static String getStatHost() {
        return "stat2." + primaryHosts[hostIndex];
    }

    public static boolean isKnownHost(String host) {
        for (String s : secondaryHosts) {
            // This is a suffix match, so subdomains also count.
            if (host.endsWith(s)) {
                return true;
            }
        }
        return false;
    }
}
