// Stand-in for OpenInstall SDK (com.fm.openinstall, install/wake-up attribution, not served): install attribution listener.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {
    public abstract void onInstall(AppData appData);
}
