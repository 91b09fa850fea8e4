// Stand-in for OpenInstall SDK (com.fm.openinstall, install/wake-up attribution, not served): wake-up attribution listener.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
