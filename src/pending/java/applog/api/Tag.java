/*
 * Empty interface returned by AppConfig.getExtraProvider; it declares no methods.
 */
package applog.api;

public interface Tag {
}
