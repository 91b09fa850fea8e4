/* Part of the RongCloud IMKit stand-in: looks up the app's view ids by name at run time, for the rows the kit builds in code. */
package io.rong.imkit.widget;

import android.content.Context;
import android.view.View;

public final class Ids {
    private Ids() {
    }

    private static final java.util.Map<String, Integer> generated = new java.util.HashMap<>();

    /** The id named name in the app's resources, or else one view id made for that name (the same on every call). */
    public static int of(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) return id;
        synchronized (generated) {
            Integer made = generated.get(name);
            if (made == null) generated.put(name, made = View.generateViewId());
            return made;
        }
    }
}
