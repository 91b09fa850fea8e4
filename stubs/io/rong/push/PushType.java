/* Stand-in for RongCloud Push's PushType: which push channel delivered a notification. */
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, MEIZU, OPPO, VIVO, FCM, UNKNOWN
}
