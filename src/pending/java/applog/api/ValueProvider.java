/*
 * Supplies a single String value; AppConfig.getHeaderProvider returns this type.
 */
package applog.api;

public interface ValueProvider {
    String getValue();
}
