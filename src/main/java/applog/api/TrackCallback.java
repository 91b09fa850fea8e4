/*
 * Callbacks for tracked events: category and action with values and extra JSON text, or a name
 * with optional JSON params.
 */
package applog.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface TrackCallback {
    void onEventTrack(@NonNull String category, @NonNull String action, String label, long value, long extValue, String extJson);
    void onRecordEvent(@NonNull String eventName, @Nullable JSONObject params);
}
