/*
 * Callbacks for keyed timed JSON events and for their sent notice.
 */
package applog.api;

import org.json.JSONObject;

public interface TimedEventListener {
    void onTimedEvent(long put, String key, JSONObject jsonEvent);

    void onTimedDataSent(long putCount, String key);
}
