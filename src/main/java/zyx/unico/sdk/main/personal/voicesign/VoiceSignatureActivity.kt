/*
 * Records a voice signature of up to 60 seconds, lets the user play it back or discard it, then
 * uploads the file and registers it with the server. One status button drives the cycle. With no
 * recording it starts AudioRecorder and a one-second CountDownTimer that fills the progress bar;
 * while recording it stops and saves; once a path exists it plays the file through a MediaPlayer.
 * recordPath, recording and elapsedSeconds are the shared state, set by the recorder callback and
 * cleared by resetRecord. Uploading is a file upload through UploadManager followed by
 * addVoiceSignature with the remote URL and length, and the screen closes on success.
 */
package zyx.unico.sdk.main.personal.voicesign

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.fromActivity
import app.ui.binding.VoiceSignatureBinding
import app.ui.loading.LoadingDialog
import app.media.AudioRecorder
import app.media.PressEffect
import app.media.UploadManager
import com.quaratia.xiaohuanle.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class VoiceSignatureActivity : PureBaseActivity() {

    private val binding by lazy { VoiceSignatureBinding.inflate(LayoutInflater.from(this)) }
    private val timeFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()) }

    /**
     * Text prompts from the server; stays empty if the request fails or returns nothing, and
     * nextTemplate then does nothing.
     */
    private var templates: List<String> = listOf()
    private var templateIndex = 0

    /**
     * True from startRecording until the recorder callback fires; decides whether the status
     * button stops a recording or starts or plays one.
     */
    private var recording = false
    /**
     * Whole seconds of the finished recording, truncated from milliseconds (12 800 ms gives 12);
     * sent as the length with the upload.
     */
    private var elapsedSeconds = 0
    /**
     * Null when no recording exists; non-null switches the status button from recording to
     * playback and enables the finish button.
     */
    private var recordPath: String? = null

    /**
     * Only drives the progress bar and label; the 60 000 ms limit passed to AudioRecorder ends the
     * recording itself.
     */
    private var countDownTimer: CountDownTimer? = null
    private var mediaPlayer: MediaPlayer? = null

    private val uploadDialog by lazy { LoadingDialog.Builder(this).setCancelable(false).build() }
    // -1 while no upload is running
    private var uploadTaskId = -1
    /**
     * Shown when uploadDialog is dismissed during an upload. Cancelling stops the task by id and
     * clears it. Waiting re-shows the loading dialog only while a task id is set, which re-arms
     * the same prompt on the next dismissal.
     */
    private val cancelDialog by lazy {
        MessageDialog2.MessageDialogBuilder(this)
            .setTitle("正在上传中，你要取消上传吗？")
            .setNegativeButton("取消上传"){ di, i ->
                if (uploadTaskId != -1){
                    UploadManager.cancelTask(uploadTaskId)
                    uploadTaskId = -1
                }
            }
            .setPositiveButton("再等等吧"){ di, i  ->
                if (uploadTaskId != -1){
                    uploadDialog.show()
                }
            }
            .setCancelable(false)
            .createDialog()
    }


    companion object {
        /**
         * A null context is ignored silently.
         */
        fun start(context: Context?) {
            if (context == null)
                return
            context.startActivity(Intent(context, VoiceSignatureActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.binding.bg.setBackgroundColor(Util.getColor(R.color.transparent))
        initView()
        loadTemplates()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    override fun onPause() {
        super.onPause()
        // Releasing here stops recorder and player as soon as the screen is finishing; the
        // released flag makes the later call from onDestroy a no-op.
        if (isFinishing) {
            release()
        }
    }

    private var released = false
    private fun release() {
        if (released)
            return
        released = true
        // False stops the recorder without keeping the file.
        stopRecording(false)
        stopPlayback()
        PressEffect.unbind(
            binding.conVoiceSignReRecord,
            binding.conVoiceSignFinishRecord,
            binding.recordStatusButton,
        )
    }

    private fun initView() {
        // Audio permission is requested on every tap, even when the tap only plays back an
        // existing file; a denial does nothing.
        binding.recordStatusButton.setDebouncedClickListener {
            PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.RECORD_AUDIO)) { granted ->
                if (!granted) return@requestPermissions
                togglePlayback()
            }
        }
        binding.conVoiceSignReRecord.setDebouncedClickListener {
            resetRecord()
        }
        binding.conVoiceSignFinishRecord.setDebouncedClickListener {
            upload()
        }
        binding.txtVoiceSignTemplateChange.setDebouncedClickListener {
            nextTemplate()
        }
        // Matched by the unbind call in release with the same three views.
        PressEffect.bind(
            binding.conVoiceSignReRecord,
            binding.conVoiceSignFinishRecord,
            binding.recordStatusButton,
        )
    }

    private fun loadTemplates() {
        fromActivity(this).getVoiceSignatureTemplates(object : RequestHolder<List<String>>() {
            override fun onSuccess(data: List<String>) {
                if (data.isNotEmpty()) {
                    templates = data
                    // templateIndex is still 0 on first load, so the first template is shown.
                    binding.txtVoiceSignTemplateContent.text = data[templateIndex]
                }
            }
        })
    }

    private fun nextTemplate() {
        if (templates.isNotEmpty()) {
            // Wraps to the start: with 3 templates, index 2 goes to 0.
            templateIndex = if (templateIndex == templates.size - 1) 0 else templateIndex + 1
            binding.txtVoiceSignTemplateContent.text = templates[templateIndex]
        }
    }

    private fun togglePlayback() {
        if (!recording) {
            if (recordPath == null) {
                startRecording()
            } else {
                playRecording()
            }
        } else {
            stopRecording(true)
        }
    }

    private fun startRecording() {
        elapsedSeconds = 0
        // Clears any earlier recorder session and timer so two timers never update the same views.
        stopRecording(false)
        recording = true
        // The callback receives the MP3 path, or null on failure, and the recorded length in
        // milliseconds.
        AudioRecorder.startWithPermission(60 * 1000L) { mp3Path, recordMillis ->
            recording = false
            elapsedSeconds = (recordMillis / 1000).toInt()
            recordPath = mp3Path
            if (mp3Path == null) {
                binding.recordStatusIcon.setImageResource(R.mipmap.icon_mic)
                Util.showToast("录制失败~")
            } else {
                // Integer division: 4 900 ms gives 4 and is rejected, while 5 000 ms gives 5 and
                // is kept.
                if (recordMillis / 1000 < 5) {
                    Util.showToastRes(R.string.voice_signature_length_hint)
                    // This clears the recordPath assigned just above, so a short take cannot be
                    // played or uploaded.
                    resetRecord()
                } else {
                    binding.recordStatusIcon.setImageResource(R.mipmap.icon_play)
                    binding.conVoiceSignFinishRecord.visibility = View.VISIBLE
                    binding.conVoiceSignReRecord.visibility = View.VISIBLE
                    updateSaveButton()
                }
            }
        }
        binding.recordStatusIcon.setImageResource(R.mipmap.icon_pause)
        val maxDurationSeconds = 60
        countDownTimer = object : CountDownTimer(maxDurationSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining time rounded to whole seconds
                val remainingSeconds = (millisUntilFinished / 1000f + 0.5f).toLong()
                // Example: 58 600 ms left rounds to 59, so 1 second has elapsed and progress is
                // 1/60. This local shadows the field, which only the recorder callback sets.
                val elapsedSeconds = maxDurationSeconds - remainingSeconds
                binding.recordProgress.progress = (elapsedSeconds / maxDurationSeconds.toFloat())
                binding.duration.text = timeFormat.format(Date(elapsedSeconds * 1000))
            }

            // Nothing to do here; the recorder callback updates the UI when recording ends.
            override fun onFinish() {
            }
        }.start()
    }

    private fun stopRecording(save: Boolean) {
        AudioRecorder.stopRecording(save)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun playRecording() {
        val path = recordPath ?: return
        // Any earlier player is released first, so at most one exists.
        stopPlayback()
        binding.recordStatusIcon.setImageResource(R.mipmap.icon_pause)
        mediaPlayer = MediaPlayer().apply {
            setDataSource(path)
            // Returning true marks the error handled, so the completion listener does not also
            // run.
            setOnErrorListener { mp, what, extra ->
                stopPlayback()
                true
            }
            setOnCompletionListener {
                stopPlayback()
            }
            setOnPreparedListener {
                // prepareAsync can finish after the user has left the screen; playback is skipped
                // then.
                if (isDestroyed || isFinishing)
                    return@setOnPreparedListener
                start()
            }
            prepareAsync()
        }
    }

    private fun stopPlayback() {
        mediaPlayer?.let {
            // The icon is reset only when a player existed.
            binding.recordStatusIcon.setImageResource(R.mipmap.icon_play)
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                // stop() is not allowed while preparing or after an error; reset() below handles those states.
            }
            it.reset()
            it.release()
        }
        // Nulling the field makes later calls skip the released player.
        mediaPlayer = null
    }

    private fun upload() {
        val filePath = recordPath ?: return
        uploadDialog.show()
        // Any dismissal of the loading dialog turns into the cancel prompt until dismissUpload
        // removes this listener.
        uploadDialog.setOnDismissListener {
            cancelDialog.show()
        }
        // Only SUCCESS and FAILED are handled; progress and other statuses are ignored.
        uploadTaskId = UploadManager.uploadFilePath(filePath){ status, current, total, remoteUrl ->
            if (status == UploadManager.UploadStatus.SUCCESS){
                uploadTaskId = -1
                Util.runOnMainThread {
                    // The length sent is the one from the recorder callback, not the timer.
                    uploadRecording(remoteUrl, elapsedSeconds)
                }
            }else if (status == UploadManager.UploadStatus.FAILED){
                uploadTaskId = -1
                dismissUpload()
                Util.showToast("添加失败")
            }
        }
    }

    private fun uploadRecording(path: String, length: Int) {
        fromActivity(this).addVoiceSignature(path, length, object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) {
                dismissUpload()
                Util.showToastRes(R.string.add_success)
                finish()
            }

            // On failure the dialog closes but the recording is kept, so the user can tap finish
            // again.
            override fun onFailure(t: Throwable) {
                super.onFailure(t)
                dismissUpload()
            }
        })
    }

    private fun dismissUpload(){
        // Removed first so the dismiss below does not open the cancel prompt.
        uploadDialog.setOnDismissListener(null)
        runOnUiThread {
            uploadDialog.dismiss()
            // Also closes the cancel prompt if it was open when the upload ended.
            if (cancelDialog.isShowing)
                cancelDialog.dismiss()
        }
    }

    private fun resetRecord() {
        // Recorder and player are stopped before the path is cleared.
        stopRecording(false)
        stopPlayback()
        recordPath = null
        updateSaveButton()
        binding.conVoiceSignFinishRecord.visibility = View.GONE
        binding.conVoiceSignReRecord.visibility = View.GONE
        binding.recordProgress.progress = 0f
        binding.recordStatusIcon.setImageResource(R.mipmap.icon_mic)
        binding.duration.setText(R.string.record_jallalix_hint)
    }

    private fun updateSaveButton() {
        // The finish button works only while a recording exists.
        binding.conVoiceSignFinishRecord.isEnabled = recordPath != null
    }
}
