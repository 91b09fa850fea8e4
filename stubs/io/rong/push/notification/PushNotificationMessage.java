/* Stand-in for RongCloud Push's PushNotificationMessage: what a push notification carries. */
package io.rong.push.notification;

import io.rong.push.RongPushClient;

public class PushNotificationMessage {
    private String pushId;
    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String targetUserName;
    private String pushContent;
    private String pushData;

    public PushNotificationMessage(String pushId, RongPushClient.ConversationType conversationType, String targetId,
                                   String targetUserName, String pushContent, String pushData) {
        this.pushId = pushId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.targetUserName = targetUserName;
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public String getPushId() {
        return pushId;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }
}
