/* Stand-in for RongCloud Push's PushMessageReceiver: a BroadcastReceiver that hands a notification's extras to onNotificationMessageArrived. */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage message = new PushNotificationMessage(intent.getStringExtra("pushId"),
                RongPushClient.ConversationType.setValue(intent.getIntExtra("conversationType", 0)),
                intent.getStringExtra("targetId"), intent.getStringExtra("targetUserName"),
                intent.getStringExtra("pushContent"), intent.getStringExtra("pushData"));
        // Both callbacks here always get PushType.RONG, whatever the intent holds, unlike
        // RongCloud's receiver, whose pushType names the channel that delivered the push.
        if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, PushType.RONG, message);
        } else {
            onNotificationMessageArrived(context, PushType.RONG, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
