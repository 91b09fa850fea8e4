// Stand-in for SensorsData Analytics SDK (com.sensorsdata.analytics.android; analytics are not to be sent): the auto-track hooks the app calls at each click, dialog, tab and page event.
// Every hook records nothing; loadUrl still loads the page, as the hook stands for WebView.loadUrl.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
    }

    public static void trackTabLayoutSelected(Object object, Object tab) {
    }

    public static void trackFocusChange(View view, boolean hasFocus) {
    }

    public static void trackProgress(Object object, View view, int progress) {
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void onFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
