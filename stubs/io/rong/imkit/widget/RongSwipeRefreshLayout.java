/* Stand-in for RongCloud IMKit's RongSwipeRefreshLayout: a container that can show a refreshing state. */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RongSwipeRefreshLayout extends FrameLayout {
    private boolean refreshing;

    public RongSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the flag; IMKit's layout also shows its indicator.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }
}
