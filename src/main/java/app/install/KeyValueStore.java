/*
 * Stores string values under string keys and reads them back.
 */
package app.install;

public interface KeyValueStore {

    void put(String key, String value);

    String get(String key);
}
