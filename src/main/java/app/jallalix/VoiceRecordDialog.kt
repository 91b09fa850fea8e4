/*
 * Bottom dialog that records a voice clip of up to 60 seconds, plays it back, discards it for a
 * re-record, and hands the result to AddJallalixActivity. A single record button works as a state
 * machine driven by isRecording, audioPath and player: record, stop, then toggle playback.
 * AudioRecorder reports the finished clip through a callback that sets audioPath and
 * recordSeconds, while a CountDownTimer only drives the progress bar and the time label.
 * Submitting posts the path and length to auxiliaryLiveData, and stopping the dialog halts both
 * recording and playback.
 */
package app.jallalix

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.alert.MessageDialog2
import app.media.AudioRecorder
import app.ui.binding.VoiceRecordDialogBinding
import com.quaratia.xiaohuanle.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import zyx.unico.sdk.bean.AuxiliaryBean
import zyx.unico.sdk.main.jallalix.AddJallalixActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * 语音录制对话框, 可录制、试听、重录并提交语音
 */

class VoiceRecordDialog(context: Context) : AppCompatDialog(context, 0) {
    
    private val binding = VoiceRecordDialogBinding.inflate(LayoutInflater.from(context))
    
    /** 播放器 */
    private var player: MediaPlayer? = null
    
    /** 录音定时器 */
    private var timer: CountDownTimer? = null
    /**
     * Turns elapsed seconds into a minutes:seconds label, for example 30 seconds becomes "00:30".
     */
    private val dateFormat by lazy { SimpleDateFormat("mm:ss", Locale.getDefault()) }
    
    /** 录制时长 */
    private var recordSeconds: Long = 0
    
    /** 音频路径 */
    private var audioPath: String? = null
    
    /** 是否录制中 */
    private var isRecording = false
    
    init {
        setupWindow()
        setContentView(binding.root)
        setCancelable(true)
        
        
        //录音按钮
        binding.recordStatusButton.setDebouncedClickListener {
            onRecordButtonClick()
        }
        binding.reRecordButton.setDebouncedClickListener {
            showResetRecordDialog(it)
        }
        binding.subButton.setDebouncedClickListener {
            onSubmitClick()
        }
        
    }
    
    /**
     * 初始化窗口属性
     */
    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
            
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            setDimAmount(0.5f)
        }
    }
    
    
    
    private fun onRecordButtonClick() {
        // With no recording running, an existing clip toggles playback and otherwise a new
        // recording starts. While the player exists but is not yet playing because it is still
        // preparing, the click does nothing.
        if (!isRecording) {
            //录音未开始
            
            if (audioPath != null) {
                //有录音, 尝试执行播放操作
                if (player == null) {
                    //播放未开始
                    startPlayback()
                } else if (player != null && player!!.isPlaying) {
                    //开始播放了, 但是还没结束, 停止播放
                    stopPlayback()
                }
                
            } else {
                startRecording()
                
            }
            
        } else {
            // A normal stop keeps the clip because save defaults to true; isRecording is cleared
            // only when the recorder's callback arrives, not here.
            stopRecording()
        }
    }
    
    private fun onSubmitClick() {
        // Recording and playback are stopped before posting, so no player outlives the dialog;
        // nothing is posted without a clip, but the dialog always closes.
        stopForSubmit()
        audioPath?.let {
            AddJallalixActivity.auxiliaryLiveData.value = AuxiliaryBean(it, recordSeconds.toString())
        }
        dismiss()
    }
    
    /**点击重录 */
    private fun showResetRecordDialog(view: View) {
        MessageDialog2.MessageDialogBuilder(view.context)
            .setTitle(Util.getStringRes(R.string.jallalix_record_hint))
            .setPositiveButton(
                Util.getStringRes(R.string.interrupt)
            ) { _, _ -> resetRecordingState() }
            .setNegativeButton(
                Util.getStringRes(R.string.cancel)
            ) { _, _ -> }
            .createDialog().show()
    }
    
    private fun startRecording() {
        // Discards any earlier session and cancels its timer before the new one starts.
        stopRecording(false)
        isRecording = true
        // The recorder is capped at 60 000 ms, the same length as the timer below.
        AudioRecorder.instance.startWithPermission(60 * 1000L) { path, duration ->
            isRecording = false
            audioPath = path
            if (audioPath == null) {
                //录制失败
                binding.recordStatusIcon.setImageResource(R.mipmap.icon_mic)
                Util.showToast("录制失败~")
            } else {
                //录制成功
                recordSeconds = duration / 1000
                if (recordSeconds < 5) {
                    //录制时长不足5秒
                    //校验录制时长, 如果录制时长小于5秒, 则不允许提交, 并且需要重新录制
                    //重置
                    Util.showToastRes(R.string.voice_jallalix_length_hint)
                    resetRecordingState()
                } else {
                    binding.recordStatusIcon.setImageResource(R.mipmap.icon_play)
                    binding.reRecordButton.visibility = View.VISIBLE
                    binding.subButton.visibility = View.VISIBLE
                }
                
            }
            
        }
        /**更新图标 */
        binding.recordStatusIcon.setImageResource(R.mipmap.icon_pause)
        
        
        timer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time to whole seconds and turns it into elapsed seconds: at
                // 30 400 ms left, 30.4 + 0.5 truncates to 30, so values is 30, progress is 0.5 and
                // the label reads "00:30".
                val values = (60 - (millisUntilFinished / 1000f + 0.5f).toLong())
                Log.d("AddJallalixActivity", "millisUntilFinished:$millisUntilFinished, values:$values")
                binding.recordProgress.progress = values / 60f
                binding.duration.text = dateFormat.format(Date(values * 1000L)) }
            
            
            // Nothing is finalized here; the recorder callback sets the final icon and buttons.
            override fun onFinish() {
            }
            
        }.also {
            
            it.start()
        }
        
        
    }
    
    /** 停止播放 */
    private fun stopPlayback() {
        player?.apply {
            binding.recordStatusIcon.setImageResource(R.mipmap.icon_play)
            try {
                // stop() throws IllegalStateException when the player never started, for example
                // while it is still preparing; that case is only logged, and reset and release
                // still run.
                stop()
            } catch (e: IllegalStateException) {
                Log.w("VoiceRecordDialog", "stop skipped", e)
            }
            reset()
            release()
        }
        // Clearing player lets the next record-button click start playback again.
        player = null
    }
    
    /**停止录制 */
    private fun stopRecording(save:Boolean = true) {
        AudioRecorder.instance.stopRecording(save)
        timer?.cancel()
        timer = null
    }
    
    /**重置录制 */
    private fun resetRecordingState() {
        // Returns the dialog to its initial state, so the next button click starts a fresh
        // recording.
        stopRecording(false)
        stopPlayback()
        audioPath = null
        recordSeconds = 0
        binding.reRecordButton.visibility = View.GONE
        binding.subButton.visibility = View.GONE
        binding.recordProgress.progress = 0f
        binding.recordStatusIcon.setImageResource(R.mipmap.icon_mic)
        binding.duration.setText(R.string.record_jallalix_hint)
    }
    
    override fun onStop() {
        super.onStop()
        // Closing the dialog by any route stops recording without saving and ends playback.
        stopForSubmit()
    }
    
    /**提交录音 */
    private fun stopForSubmit() {
        stopRecording(false)
        stopPlayback()
    }
    
    /** 播放录音 */
    private fun startPlayback() {
        if (audioPath == null) {
            return
        }
        binding.recordStatusIcon.setImageResource(R.mipmap.icon_pause)
        player = MediaPlayer().apply {
            setDataSource(audioPath!!)
            // Returning true marks the error as handled, so the completion listener is not also
            // called; stopPlayback then restores the play icon.
            setOnErrorListener { mp, what, extra ->
                stopPlayback()
                true }
            setOnCompletionListener {
                stopPlayback()
            }
            setOnPreparedListener { mp ->
                mp.start()
            }
            // Prepares asynchronously; playback begins only once the prepared listener fires.
            prepareAsync()
        }
        
    }
    
}
