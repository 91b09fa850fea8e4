/* Stand-in for RongCloud IMKit's AutoRefreshListView: the ListView of the message and conversation lists. */
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A plain ListView here; IMKit's adds pull-to-refresh.
 */
public class AutoRefreshListView extends ListView {
    public AutoRefreshListView(Context context) {
        super(context);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
