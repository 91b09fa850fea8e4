/*
 * Plays a looping call-waiting sound and a repeating vibration when the 1v1 call status reports an
 * incoming call (status 1), and stops both on any other status. onStatusChanged drives playMp3 and
 * startVibrate; each first checks isMuted, then passes its action to playIfAllowed, which checks
 * the device ringer mode. The actions store the active MediaPlayer and Vibrator in shared fields,
 * and stopMp3 and stopVibrate release them through those same fields.
 */
package app.call

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.core.AppStateManager
import app.dialog3.LaunchChecker
import app.media.FamilyManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.tools.Util

object CallAlert {

    val instance get() = this

    /**
     * Non-null only while a started player is held; set by Mp3Action and cleared by stopMp3.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Non-null only between a VibrateAction run and stopVibrate, so cancel reaches the same
     * service handle.
     */
    private var vibrator: Vibrator? = null

    fun stopVibrate() {
        if (vibrator != null) {
            FamilyManager.logRecord("appLog1v1", "1v1 震动 停止")
            vibrator?.cancel()
            vibrator = null
        }
    }

    /**
     * 按系统情景模式决定是否执行提醒
     */
    fun playIfAllowed(mode: AlertMode,action: () -> Unit) {
        val audioManager = Util.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val vibrateSetting =
            audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION)
        val ringerMode = audioManager.ringerMode
        FamilyManager.logRecord("appLog1v1", "1v1 场景模式 ringerMode $ringerMode vibrateOn $vibrateSetting")
        // If the ringer is normal and notification vibration is on, either mode runs. Otherwise
        // silent blocks both, vibrate-only allows just Vibrate, and normal allows just MP3.
        // Example: ringer normal with vibration off and mode Vibrate does nothing.
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL && vibrateSetting == AudioManager.VIBRATE_SETTING_ON) {
            action.invoke()
        } else when (ringerMode) {
            AudioManager.RINGER_MODE_SILENT -> {}    // 静音
            AudioManager.RINGER_MODE_VIBRATE -> if (mode == AlertMode.Vibrate) action.invoke()
            AudioManager.RINGER_MODE_NORMAL -> if (mode == AlertMode.MP3) action.invoke()
        }
    }

    enum class AlertMode {
        MP3, Vibrate
    }

    fun startVibrate() {
        FamilyManager.logRecord("appLog1v1",
            "1v1 震动[前台:${AppStateManager.isForeground()}] [纯净模式:${LaunchChecker.isPureMode()}]"
        )
        if (isMuted()) return
        playIfAllowed(
            mode = AlertMode.Vibrate,
            action = VibrateAction
        )
    }

    fun stopMp3() {
        val mp = mediaPlayer
        if (mp != null) {
            FamilyManager.logRecord("appLog1v1", "1v1 停止播放Mp3")
            if (mp.isPlaying)
                mp.stop()
            mp.release()
            mediaPlayer = null
        }
    }

    fun isMuted(): Boolean {
        // The first matching branch wins. Pure mode always mutes. In the foreground, alerts are
        // never muted. In the background, any gender other than 2 mutes. Example: background with
        // gender 1 returns true.
        when {
            // * 【纯净模式】
            LaunchChecker.isPureMode() -> return true
            // * 【前台识别】
            AppStateManager.isForeground() -> return false      // 在前台的话不会静音
            // * 【性别识别】
            Util.getSelfUserInfo().gender != 2 -> return true
        }
        return false
    }

    fun onStatusChanged(
        selfSender: Boolean?,
        statusInfo: T1v1StatusInfo?
    ) {
        // A null statusInfo counts as 0, so it stops the alerts rather than starting them.
        val callStatus = statusInfo?.callStatus ?: 0
        if (callStatus == 1) {
            if (statusInfo?.callSource != 1) { // 来源为 1 时不提醒
                playMp3()
                // Vibration needs selfSender to be exactly false; null or true plays only the
                // sound.
                if (selfSender==false)
                    startVibrate()
            }
        } else {
            stopMp3()
            stopVibrate()
        }
    }

    fun playMp3() {
        FamilyManager.logRecord("appLog1v1",
            "1v1 播放Mp3" +
                    " [性别:${Util.getSelfUserInfo().gender}]" +
                    "[前台:${AppStateManager.isForeground()}]" +
                    "[纯净模式:${LaunchChecker.isPureMode()}]")
        if (isMuted()) return
        // Releases any looping player from an earlier ring so two players never overlap.
        stopMp3()
        playIfAllowed(
            mode = AlertMode.MP3,
            action = Mp3Action
        )
    }

    private object VibrateAction : () -> Unit {
        override fun invoke() {
            vibrator = Util.appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Pattern of 1000 ms off and 2000 ms on, with repeat index 0, so it loops until
                // stopVibrate cancels it.
                val effect = VibrationEffect.createWaveform(longArrayOf(1000, 2000), 0)
                vibrator?.vibrate(effect)
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(longArrayOf(1000, 2000), 0)
            }
            FamilyManager.logRecord("appLog1v1", "1v1 震动 成功")
        }
    }

    private object Mp3Action : () -> Unit {
        override fun invoke() {
            try {
                val mp = MediaPlayer()
                mp.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .build()
                )
                val afd = Util.appContext.resources.openRawResourceFd(R.raw.call_waiting)
                mp.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                // The descriptor can be closed once setDataSource has taken it.
                afd.close()
                mp.isLooping = true
                mp.setVolume(0.3f, 0.3f)
                mp.prepare()
                mp.start()
                mediaPlayer = mp

                FamilyManager.logRecord("appLog1v1", "1v1 播放Mp3 播放成功")
            } catch (e: Throwable) {
                e.printStackTrace()
                FamilyManager.logRecord("appLog1v1", "1v1 播放Mp3 播放失败 ${e.message} ")
                stopMp3()
            }
        }
    }
}
