/*
 * Groups the message screen's dialogs: a reminder to turn on notifications, routes into the system
 * notification settings, and a menu to mark all conversations read or clear read messages. Each
 * dialog is attached to the top activity from ActivityStack and does nothing when there is none.
 * The reminder is rate-limited by two preferences, one holding the last day it was shown and one a
 * running count. The bulk actions branch on the configured conversation list version: version 1
 * works label by label behind a blocking loading dialog, while other versions call RongIMManager
 * directly.
 */
package app.message

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.chat3.RongIMManager
import app.conversation.ConversationManager
import app.core.ActivityStack
import app.list.CollectionOps
import app.media.AppConfig
import app.media.TimeUtils
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import androidx.core.app.NotificationManagerCompat
import androidx.activity.result.ActivityResultLauncher
import zyx.unico.sdk.tools.Util

/**
 * 消息页面弹窗处理逻辑
 */
object MessageDialogs {

    /**
     * 有前台页面时尝试显示通知开启提醒
     */
    fun remindIfNeeded() {
        // An early exit, so a delayed call made after the app leaves the foreground shows nothing;
        // showNotificationRemindDialog checks again itself.
        if (ActivityStack.getInstance().getTopActivity() == null) {
            return
        }

        showNotificationRemindDialog()
    }

    /**
     * 延迟提醒
     */
    fun scheduleRemind() {
        // Posted to the main looper so the dialog is built on the UI thread. It runs about 2 s
        // later whatever happened in between, and remindIfNeeded then rechecks for a top activity.
        Handler(Looper.getMainLooper()).postDelayed({
            remindIfNeeded()
        }, 2000)
    }

    fun showNotificationRemindDialog() {
        Util.logDebug("internalTryRemindNotificationOpenDialog")
        val notificationManagerCompat = NotificationManagerCompat.from(Util.appContext)
        // The app-level enabled flag. On Android O and later it is also ANDed with the per-channel
        // check below.
        var openNotification = notificationManagerCompat.areNotificationsEnabled()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannels = notificationManagerCompat.notificationChannels
            // 任一通知渠道被关闭即视为未开启通知
            var checkChannel = true
            for (notificationChannel in notificationChannels) {
                // Importance 0 is NotificationManager.IMPORTANCE_NONE, which means the channel is
                // blocked.
                if (notificationChannel.importance == 0) {
                    checkChannel = false
                    break
                }
            }
            openNotification = openNotification && checkChannel
        }

        if (openNotification) {
            return
        }

        val lastRemindDate = Util.readStringPref("notificationOpenRemind")
        // The date is a yyyyMMdd string, so the check below is a plain string comparison: once the
        // dialog has been dismissed on a given day, later calls that day return.
        val today = TimeUtils.formatMillisWithPattern(System.currentTimeMillis(), "yyyyMMdd")
        if (lastRemindDate == today) {
            return
        }

        // The count starts at 0 and goes up on each dismiss, so the reminder shows at most three
        // times (counts 0, 1 and 2), on separate days.
        val time = Util.readIntPref("notificationOpenRemindTime", 0)
        if (time > 2) {
            return
        }

        val activity = ActivityStack.getInstance().getTopActivity() ?: return

        val builder = MessageDialog2.MessageDialogBuilder(activity)
        val dialog = builder.setTitle("不想错过TA的消息通知")
            .setMessage("及时接收好友消息，才能更好的互动哦~")
            .setPositiveButton("打开通知") { dialog, which ->
                startNotificationSettings(activity)
            }
            .setNegativeButton("暂不打开") { dialog, which ->
                }
            .createDialog()

        // Both preferences are written on any dismiss, whether by a button or by cancelling, so
        // every showing counts toward the limit.
        dialog.setOnDismissListener { dialog1 ->
            Util.writePref("notificationOpenRemind", today)
            Util.writePref("notificationOpenRemindTime", time + 1)
        }
        dialog.show()
    }

    /**
     * Opens the app's notification settings through an ActivityResultLauncher, so the caller gets
     * a result on return. On O and later the package goes in the platform's app-package extra;
     * older releases use app_package. If launching throws, the same intent is pointed at the app
     * details settings, and an exception from that second launch propagates.
     */
    fun openNotificationSettings(msgNoticeLauncher: ActivityResultLauncher<Intent>) {
        val localIntent = Intent()
        try {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", Util.appContext.packageName)
            } else {
                localIntent.putExtra("app_package", Util.appContext.packageName)
            }
            msgNoticeLauncher.launch(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            localIntent.putExtra("package", Util.appContext.packageName)
            msgNoticeLauncher.launch(localIntent)
        }
    }

    /**
     * Builds the same intent as openNotificationSettings but starts it directly from the given
     * context, with the same fallback.
     */
    fun startNotificationSettings(context: Context) {
        val localIntent = Intent()
        try {
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", Util.appContext.packageName)
            } else {
                localIntent.putExtra("app_package", Util.appContext.packageName)
            }
            context.startActivity(localIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
            localIntent.putExtra("package", Util.appContext.packageName)
            context.startActivity(localIntent)
        }
    }

    /**
     * Builds a bottom menu. The mark-all-read entry appears only when the user's gender value is
     * 1; the clear-read entry always appears. conversationVersion is passed on to choose which
     * labels to process.
     */
    fun showMarkAllReadDialog(conversationVersion: Int) {
        val activity = ActivityStack.getInstance().getTopActivity() ?: return

        val builder = BottomMenuDialog.Builder(activity)
        if (Util.getSelfUserInfo().gender == 1) {
            builder.addItem("全部已读") { dialog, which ->
                showIgnoreDialog(conversationVersion)
            }
        }
        builder.addItem("清空已读消息") { dialog, which ->
            showClearReadDialog(conversationVersion)
        }
            .build()
            .show()
    }

    fun showIgnoreDialog(conversationVersion: Int) {
        val activity = ActivityStack.getInstance().getTopActivity()
        if (activity != null) {
            MessageDialog2.MessageDialogBuilder(activity)
                .setTitle(Util.getStringRes(R.string.letter_ignore))
                .setMessage(Util.getStringRes(R.string.letter_ignore_tips))
                .setNegativeButton(Util.getStringRes(R.string.cancel)) { dialog, which ->
                    }
                .setPositiveButton(Util.getStringRes(R.string.confirm)) { dialog, which ->
                    if (AppConfig.instance.conversationListVersion == 1) {
                        // A conversationVersion equal to the message_miyou string resource ID
                        // limits the action to the miyou label. Otherwise every label ID from
                        // ConversationManager, plus "0", is processed.
                        val labels = if (conversationVersion == R.string.message_miyou) {
                            listOf("miyou")
                        } else {
                            with(CollectionOps) { ConversationManager.labels.map { it.id }.appendItem("0") }
                        }
                        // A non-cancelable loading dialog blocks the screen until the callback for
                        // every label has fired.
                        val loadingDialog = LoadingDialog.Builder(activity).setCancelable(false).build()
                        var mark = 0
                        loadingDialog.show()
                        for (labelId in labels) {
                            ConversationManager
                                .markLabelConversationsReadAsync(labelId) {
                                    // Counts completions and dismisses the loader when the count
                                    // reaches the number of labels. For example, three labels plus
                                    // "0" needs 4 callbacks. The list always holds at least one
                                    // entry.
                                    if (++mark >= labels.size) {
                                        loadingDialog.dismiss()
                                    }
                                }
                        }
                    } else {
                        // Other list versions clear unread state for all conversations in one
                        // call.
                        RongIMManager.clearAllUnreadStatus()
                    }
                }
                .createDialog()
                .show()
        }
    }

    fun showClearReadDialog(conversationVersion: Int) {
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        MessageDialog2.MessageDialogBuilder(activity)
            .setTitle("确认清空所有已读消息吗？")
            .setNegativeButton("取消") { dialog, which ->
                }
            .setPositiveButton("确定") { dialog, which ->
                if (AppConfig.instance.conversationListVersion == 1) {
                    // Chooses labels the same way as the mark-read path.
                    val labels = if (conversationVersion == R.string.message_miyou) {
                        listOf("miyou")
                    } else {
                        with(CollectionOps) { ConversationManager.labels.map { it.id }.appendItem("0") }
                    }
                    val loadingDialog = LoadingDialog.Builder(activity).setCancelable(false).build()
                    var clear = 0
                    loadingDialog.show()
                    for (labelId in labels) {
                        ConversationManager
                            .removeLabelConversationsAsync(labelId) {
                                // Counts completions the same way as showIgnoreDialog does.
                                if (++clear >= labels.size) {
                                    loadingDialog.dismiss()
                                }
                            }
                    }
                } else {
                    // Other list versions clear messages through RongIMManager in one call.
                    RongIMManager.clearMessages()
                }
            }
            .createDialog()
            .show()
    }
}
