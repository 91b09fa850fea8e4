/* Stand-in for RongCloud IMKit's RongDateUtils: the conversation-list time label (time today, "昨天" yesterday, date before). */
package io.rong.imkit.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Calendar;

public class RongDateUtils {
    /**
     * The context argument is never read in this stub and the "昨天" label is fixed in code, whereas
     * IMKit's version takes its labels from the app's string resources through that context.
     */
    public static String getConversationListFormatDate(long time, Context context) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) return DateFormat.format("HH:mm", then).toString();
            if (days == 1) return "昨天";
            return DateFormat.format("MM-dd", then).toString();
        }
        return DateFormat.format("yyyy-MM-dd", then).toString();
    }
}
