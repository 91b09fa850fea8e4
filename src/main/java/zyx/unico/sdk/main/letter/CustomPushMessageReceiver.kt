/*
 * Turns incoming Rong push messages into the app's own system notifications and sends taps on them
 * to the launcher screen. When a message arrives, the receiver reads the numeric target id and
 * maps the conversation type. It then picks the app data, from the push or from the local store,
 * and builds the activity intent. Next it fetches the sender's or group's avatar and posts the
 * notification. Profile and group lookups go over the network. The avatar bitmap is fetched on a
 * background thread, and every callback that leads to showNotification runs on the main thread.
 */
package zyx.unico.sdk.main.letter

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.selrolix.requester.Requester
import com.quaratia.xiaohuanle.R

import io.rong.imlib.model.Conversation
import io.rong.push.PushType
import io.rong.push.RongPushClient
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

import org.json.JSONObject

import app.api.RequestHolder
import app.api.empty
import app.chat3.RongIMManager
import app.local.db.PushRefDao
import app.media.ImageHelper
import androidx.core.app.NotificationManagerCompat

import zyx.unico.sdk.basic.App
import zyx.unico.sdk.bean.QuickGroupInfoResp
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.LauncherActivity
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.Util.Companion.appContext
import zyx.unico.sdk.tools.Util.Companion.dpToPx
import zyx.unico.sdk.tools.Util.Companion.runAsync
import zyx.unico.sdk.tools.Util.Companion.runOnMainThread

class CustomPushMessageReceiver: PushMessageReceiver() {

    companion object {

        /**
         * Hands the callback either the fetched profile or null, and calls super.onFailure first
         * so the holder's own failure handling still runs.
         */
        fun fetchUserInfo(userId: Int, callback: (UserInfo?) -> Unit) {
            empty().getUserInfo(userId, object : RequestHolder<UserInfo>() {
                override fun onSuccess(t: UserInfo) {
                    callback(t)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    callback(null)
                }
            })
        }

        /**
         * A response whose code is not 0 is given to the callback as null, so callers need only
         * check for null.
         */
        fun fetchQuickGroupInfo(familyId: Int, callback: (QuickGroupInfoResp?) -> Unit) {
            Requester.get("family/quickGroupInfo", this).addParam("familyId", familyId).start(QuickGroupInfoResp::class.java) {
                if (it.parsedData.code != 0) callback(null) else {
                    callback(it.parsedData)
                }
            }
        }

        /**
         * Glide's submit().get() blocks until the image loads, so it runs inside runAsync. A null
         * or empty URL skips the load and calls back at once on the caller's thread. A load that
         * throws calls back with null, so the notification is still shown, just without a large
         * icon.
         */
        private fun loadAvatar(url: String?, callback: (Bitmap?) -> Unit) {
            if (url.isNullOrEmpty())
                callback(null)
            else runAsync {
                val u = ImageHelper.buildImageUrl(url, dpToPx(50))
                val bitmap = try {
                    Glide.with(appContext).asBitmap().load(u).submit().get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                runOnMainThread { callback(bitmap) }
            }
        }

        /**
         * Only private and group conversations reach loadAvatar. For a chat room no branch
         * matches, so the callback is never called and showPushNotification posts nothing.
         */
        private fun loadConversationAvatar(targetId: Int?, ct: Conversation.ConversationType, callback: (Bitmap?) -> Unit) {
            when {
                targetId == null -> callback(null)
                ct == Conversation.ConversationType.PRIVATE -> fetchUserInfo(targetId) {
                    loadAvatar(it?.profilePicture, callback)
                }
                ct == Conversation.ConversationType.GROUP -> fetchQuickGroupInfo(targetId) {
                    loadAvatar(it?.data?.familyCoverUrl, callback)
                }
            }
        }

        /**
         * The counter is bumped only when a notification is actually posted. Each posted
         * notification gets its own id (11000, 11001, …), so new messages stack rather than
         * replace one another.
         */
        private var notificationId = 11000
        fun showNotification(pendingIntent: PendingIntent, contentTitle: String, contentText: String, bitmap: Bitmap?) {
            Util.logDebug("showNotification ${CustomPushMessageReceiver::class.java.simpleName} $contentTitle $contentText")
            val channelId = CustomPushMessageReceiver::class.java.simpleName
            val channelName = "私聊新消息提醒"
            val notificationBuilder = NotificationCompat.Builder(appContext, channelId)
                .setAutoCancel(true)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
            bitmap?.let { notificationBuilder.setLargeIcon(it) }
            val notification = notificationBuilder.build()
            val notificationHelper = NotificationManagerCompat.from(appContext)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                // The channel is created again on every call. Android keeps a channel's importance
                // once it exists, so the gender-based choice only counts the first time the
                // channel is made.
                notificationHelper.createNotificationChannel(NotificationChannel(channelId, channelName, if(Util.getSelfUserInfo().gender.toInt() == 2) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT))
            // Without the POST_NOTIFICATIONS grant the built notification is dropped, and
            // notificationId stays unchanged.
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationHelper.notify(notificationId++, notification)
            }
        }
    }

    /**
     * Runs the whole arrival path: check the target, map the type, resolve the app data, build the
     * intent, then load the avatar. The notification itself is posted from the avatar callback, so
     * it can appear after this method has returned.
     */
    private fun showPushNotification(context: Context, pushMessage: PushNotificationMessage) {
        val targetId = pushMessage.targetId.toIntOrNull()
        if (Util.isNullOrZero(targetId)) return
        // Types other than private, group and chat room end here with no notification.
        val ct = try { toConversationType(pushMessage.conversationType) } catch (e: IllegalArgumentException) { return }
        // A null pushData is treated the same as an empty one, which triggers the lookup in the
        // local store.
        var appData = pushMessage.pushData ?: ""
        if (appData.isEmpty()) {
            // Fall back to the push data stored locally for this push id, removing it once read
            PushRefDao(appContext).getPushData(pushMessage.pushId).let {
                if (!it.isNullOrEmpty()) PushRefDao(appContext).deleteByPushId(pushMessage.pushId)
                appData = it ?: ""
            }
        }
        // System target ids open IndexActivity. Every other target opens the conversation screen.
        // If buildConversationIntent returns null, nothing is shown.
        val intent = if (RongIMManager.isSystemTargetId(pushMessage.targetId)) IndexActivity.buildIntent(context, appData) else ConversationActivity.buildConversationIntent(context, ct, targetId, pushMessage.targetUserName, appData) ?: return
        // With request code 0 and FLAG_UPDATE_CURRENT, intents that are equal under
        // Intent.filterEquals (which ignores extras) share one PendingIntent. The newest extras
        // then replace those in notifications that are still showing.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        loadConversationAvatar(targetId, ct) { bitmap ->
            showNotification(pendingIntent, pushMessage.targetUserName, getDisplayContent(pushMessage), bitmap)
        }
    }

    /**
     * Ignores the tapped message's type and target and always starts LauncherActivity with the
     * push's pushData. FLAG_ACTIVITY_NEW_TASK is required because the start comes from the
     * application context, not an activity. Returns true in every case.
     */
    override fun onNotificationMessageClicked(context: Context?, pushType: PushType?, pushNotificationMessage: PushNotificationMessage?): Boolean {
        App.getInstance().startActivity(Intent(App.getInstance(), LauncherActivity::class.java).putExtra("appData", pushNotificationMessage?.pushData ?: "").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    /**
     * Only group content is reformatted. Private and chat-room content is returned as it is.
     */
    private fun getDisplayContent(pushMessage: PushNotificationMessage): String {
        val ct = toConversationType(pushMessage.conversationType)
        if (ct == Conversation.ConversationType.GROUP) {
            val pushContent = pushMessage.pushContent
            // Group content may carry a JSON sender part before the colon; show its nickName with the text
            if (pushContent.startsWith("{") && pushContent.endsWith("}")) {
                try {
                    val colonIndex = pushContent.indexOf("} :") + 2
                    // The part before the colon that follows the JSON sender, minus the one character
                    // just before it, is parsed as JSON. The text resumes two characters after the
                    // colon. With no such colon, parsing fails, so the raw content is shown.
                    return JSONObject(pushContent.substring(0, colonIndex - 1)).optString("nickName").let {
                        // For {"nickName":"Ann"} : ok}, indexOf finds "} :" at 17, so colonIndex
                        // is 19. substring(0, 18) parses to nickName Ann, and substring(21) gives
                        // "ok}", so the result is "Ann : ok}". A missing or empty nickName returns
                        // the raw content.
                        if (it.isEmpty()) pushContent else it + " : " + pushContent.substring(colonIndex + 2)
                    }
                } catch (e: Throwable) {
                    return pushContent
                }
            }
            return pushContent
        }
        return pushMessage.pushContent
    }

    /**
     * Matches on the integer value shared by both enums. Any type other than the three listed
     * throws IllegalArgumentException, which showPushNotification catches to drop the message.
     */
    private fun toConversationType(data: RongPushClient.ConversationType): Conversation.ConversationType {
        return when(data.value) {
            Conversation.ConversationType.PRIVATE.value -> Conversation.ConversationType.PRIVATE
            Conversation.ConversationType.GROUP.value -> Conversation.ConversationType.GROUP
            Conversation.ConversationType.CHATROOM.value -> Conversation.ConversationType.CHATROOM
            else -> throw IllegalArgumentException("待拓展")
        }
    }

    /**
     * Returns true whether or not a notification is built. A null context or message is simply
     * ignored.
     */
    override fun onNotificationMessageArrived(context: Context?, pushType: PushType?, pushNotificationMessage: PushNotificationMessage?): Boolean {
        return if (context == null) true else if (pushNotificationMessage == null) true else {
            showPushNotification(context, pushNotificationMessage)
            true
        }
    }

}
