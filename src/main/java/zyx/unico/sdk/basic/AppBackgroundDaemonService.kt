/*
 * Keeps the process in the foreground while the user is in a 1v1 call or a voice room. The
 * companion holds two flags, updated by the call and room status callbacks, and each update calls
 * refresh, which starts the service while either flag is set and stops it when both are clear.
 * Every start reaches onStartCommand, which posts the ongoing notification again under one fixed
 * id, so its text follows the current state.
 */
package zyx.unico.sdk.basic

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.bean.audio.TpRoomStatusInfo
import zyx.unico.sdk.tools.Util

/**
 * Foreground service that keeps the process alive in the background while a 1v1 call or a voice
 * room is active; it stops when neither is.
 */
class AppBackgroundDaemonService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O; creating a channel whose id already
        // exists again does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "后台运行", NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(intent?.getStringExtra(EXTRA_TEXT) ?: "")
            .setOngoing(true)
            .build()
        // A service started with startForegroundService must call startForeground soon after, so
        // this runs on every start command, not only the first.
        startForeground(NOTIFICATION_ID, notification)
        // If the system kills the process, the service is not recreated; only the next status
        // update starts it again.
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "appBackgroundDaemon"
        private const val NOTIFICATION_ID = 1001
        private const val EXTRA_TEXT = "text"

        /**
         * Process-wide flags that only the two update methods change; refresh reads both, so
         * ending a call while still in a room keeps the service running.
         */
        private var inCall = false
        private var inRoom = false

        fun updateCallNotification(status: T1v1StatusInfo?) {
            // A null status counts as no call, just as the NONE call status does.
            inCall = status != null && status.callStatus != T1v1StatusInfo.T1v1_STATUS_NONE
            refresh()
        }

        fun updateRoomNotification(status: TpRoomStatusInfo) {
            // An empty id or the id "0" counts as not being in a room.
            inRoom = status.lantaRenZegoId.isNotEmpty() && status.lantaRenZegoId != "0"
            refresh()
        }

        private fun refresh() {
            val context = Util.appContext
            val intent = Intent(context, AppBackgroundDaemonService::class.java)
            if (inCall || inRoom) {
                // When both flags are set, the call text wins, so the notification says 通话中.
                intent.putExtra(EXTRA_TEXT, if (inCall) "通话中" else "语音房中")
                ContextCompat.startForegroundService(context, intent)
            } else {
                context.stopService(intent)
            }
        }
    }
}
