/*
 * Empty interface returned by AppConfig.getSecretConfig; it declares no methods.
 */
package applog.api;

public interface Marker {
}
