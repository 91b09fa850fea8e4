package app.install;

/**
 * Class representing no-op (Null Object) implementation of storage.
 * An object that does nothing when running a method.
 */
public class NoOpIdStorage implements KeyValueStore {
    @Override
    public void put(String key, String value) {
    }

    @Override
    public String get(String key) {
        return null;
    }
}
