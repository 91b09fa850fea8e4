package app.install;

import android.content.Context;

public abstract class BaseIdStorage implements KeyValueStore {
    public Context context;
    public volatile String lastValue = null;
    public volatile boolean stored = false;

    public BaseIdStorage(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void put(String key, String value) {
        // Only save non-null ID
        if(value == null) {
            return;
        }
        if(stored && value.equals(lastValue)){
            return;
        }

        // If it can be stored successfully, set the flag
        if(store(key, value)) {
            stored = true;
        } else {
            stored = false;
        }
        lastValue = value;
    }

    public abstract boolean store(String key, String value);

    @Override
    synchronized public String get(String key) {
        if(!stored) {
            return readStored(key);
        }
        return lastValue;
    }

    public abstract String readStored(String key);
}
