/* Stand-in for RongCloud Push's RongPushClient: there is no push service here, so stopping it only records that it is stopped. */
package io.rong.push;

import android.content.Context;

import java.util.Locale;

public class RongPushClient {
    private static boolean running;

    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6),
        APP_PUBLIC_SERVICE(7), PUBLIC_SERVICE(8), PUSH_SERVICE(9);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name().toLowerCase(Locale.US);
        }

        public static ConversationType setValue(int code) {
            for (ConversationType t : values()) if (t.value == code) return t;
            return NONE;
        }
    }

    /**
     * Each stop call here only clears a static flag; the real client stops its push heartbeat or
     * service.
     */
    public static void cancelPushHeartBeat(Context context) {
        running = false;
    }

    public static void stopService(Context context) {
        running = false;
    }

    public static void stopRongPush(Context context) {
        running = false;
    }

    public static boolean isRunning() {
        return running;
    }
}
