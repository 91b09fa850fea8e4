// Stand-in for OpenInstall SDK (com.fm.openinstall, install/wake-up attribution, not served): result callback.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.Error;

public interface ResultCallback<T> {
    void onResult(T result, Error error);
}
