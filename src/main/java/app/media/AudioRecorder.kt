package app.media

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import zyx.unico.sdk.tools.Util
import java.io.File

/**
 * Records one voice clip (AAC) at a time into the cache folder. The callback gets the file path
 * and the length in milliseconds, or a null path when recording was refused, failed or discarded.
 */
object AudioRecorder {

    val instance get() = this

    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    private var output: File? = null
    private var startTime = 0L
    private var callback: ((String?, Long) -> Unit)? = null
    private val maxDurationReached = Runnable { stopRecording(true) }

    /** Current input level, 0 while not recording. */
    val maxAmplitude: Int get() = recorder?.maxAmplitude ?: 0

    fun startWithPermission(maxDurationMs: Long, callback: (String?, Long) -> Unit) {
        stopRecording(false)
        val context = Util.appContext
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            callback(null, 0L)
            return
        }
        val file = File(context.cacheDir, "voice_${System.currentTimeMillis()}.aac")
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            mediaRecorder.release()
            callback(null, 0L)
            return
        }
        recorder = mediaRecorder
        output = file
        startTime = System.currentTimeMillis()
        this.callback = callback
        handler.postDelayed(maxDurationReached, maxDurationMs)
    }

    fun startWithPermission(maxDurationMs: Long, fail: () -> Unit, success: (String, Long) -> Unit) =
        startWithPermission(maxDurationMs) { path, duration -> if (path == null) fail() else success(path, duration) }

    /** Ends the clip; with [save] false the file is deleted and the callback gets a null path. */
    fun stopRecording(save: Boolean = true) {
        val mediaRecorder = recorder ?: return
        handler.removeCallbacks(maxDurationReached)
        recorder = null
        val duration = System.currentTimeMillis() - startTime
        val saved = try {
            mediaRecorder.stop()
            save
        } catch (e: RuntimeException) {
            false
        } finally {
            mediaRecorder.release()
        }
        val file = output
        output = null
        val done = callback
        callback = null
        if (saved && file != null) done?.invoke(file.absolutePath, duration)
        else {
            file?.delete()
            done?.invoke(null, 0L)
        }
    }
}
