/*
 * Delivers a header value to a callback that may run on any thread, wrapped in an immutable
 * nullable holder.
 */
package applog.api;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface HeaderCallback {

  @AnyThread
  void onHeaderReady(@NonNull final HeaderResult result);

  final class HeaderResult {
    @Nullable
    public final String value;

    public HeaderResult(@Nullable String value) {
      this.value = value;
    }
  }
}
