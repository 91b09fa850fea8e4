/* Part of the RongCloud IMKit stand-in: looks up the app's view ids by name at run time, for the rows the kit builds in code. */
package io.rong.imkit.widget;

import android.content.Context;
import android.view.View;

public final class Ids {
    private Ids() {
    }

    /** The id named name in the app's resources, or a fresh view id when the app has none. */
    public static int of(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }
}
