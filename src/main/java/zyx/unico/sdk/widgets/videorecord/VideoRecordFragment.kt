/*
 * Runs a video recording screen. Once camera and microphone permissions are granted it adds a
 * camera preview. Pressing start drives a one-second tick chain on the main thread: the chain
 * queues the recording start on the camera view, updates a seconds counter and a progress bar, and
 * queues the stop at tick 31. Recording writes an MP4 through a muxer fed by a fixed-bitrate video
 * encoder and an audio encoder, and the encoder listener hands the video encoder to the camera
 * view between prepare and stop. recordState changes only through setUIState and decides what the
 * start, delete and ok buttons do, while confirming returns the file path to the host activity and
 * closing or pausing cancels it.
 */
package zyx.unico.sdk.widgets.videorecord

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.VideoRecordBinding
import com.quaratia.xiaohuanle.R
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import app.media.MediaAudioEncoder
import app.media.MediaEncoder
import app.media.MediaMuxerWrapper
import app.media.VideoEncoder
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.record.views.CameraGLView

class VideoRecordFragment : PureBaseFragment() {
    companion object

    /**
     * Target encoded width in pixels; startRecording scales the height from the preview
     * container's aspect ratio and rounds both down to even numbers.
     */
    private val videoWidth = 576

    private var cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT
    private var binding: VideoRecordBinding? = null
    private val requireBinding get() = binding!!
    private var cameraView: CameraGLView? = null

    /**
     * Written only inside setUIState's main-thread block, so it changes together with the visible
     * controls.
     */
    private var recordState = 0
    private var cameraReady: Boolean = false
    @Volatile
    private var startTimeMillis: Long = 0
    private var outputFile: File? = null
    private var muxer: MediaMuxerWrapper? = null
    private var readyLatch: CountDownLatch? = null

    private var elapsedSeconds: Long = 0
    private var tickCount: Long = 0
    private var durationTicks: Long = 0    // tick at which recording starts
    /**
     * Evaluated once at construction while durationTicks is 0, so it is fixed at 31.
     */
    private val maxTicks = durationTicks + 31        // tick at which recording stops
    private val tickMessage = 252
    /**
     * Each message runs one tick and, except at the end, reposts itself one second later, so
     * tickCount counts seconds since the start button was pressed.
     */
    private val tickHandler: Handler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == tickMessage) {
            // Dropping pending ticks first keeps only one chain running, even if the start button
            // sends a fresh message while another is queued.
            msg.target.removeMessages(tickMessage)
            val tick: () -> Boolean = { tickCount++; msg.target.sendEmptyMessageDelayed(tickMessage, 1000) }
            // Trace: tick 0 queues startRecording, ticks 1 to 30 show 1 to 30 seconds, and tick 31
            // queues stopRecording. Tick 32 matches no branch, so nothing is reposted after it.
            when (tickCount) {
                in Long.MIN_VALUE until durationTicks -> tick()
                durationTicks -> {
                    stopping = false
                    cameraView?.queueEvent { startRecording() }
                    tick()
                }
                in durationTicks + 1 until maxTicks -> {
                    elapsedSeconds = tickCount - durationTicks
                    requireBinding.countdown.text = "${elapsedSeconds}秒"
                    // Progress runs one step ahead of the counter: 1 second gives 2/31, about
                    // 0.065, and 30 seconds gives 31/31 = 1.0.
                    requireBinding.recordProgress.progress = (elapsedSeconds + 1).toFloat() / maxTicks
                    tick()
                }
                maxTicks -> {
                    stopping = true
                    cameraView?.queueEvent { stopRecording() }
                    tick()
                }
                in maxTicks + 3..Long.MAX_VALUE -> {
                    finishWithResult()
                }
            }
        }
        true
    }

    @Volatile
    private var stopping = false

    /**
     * Attaches the video encoder to the camera view when it is prepared and detaches it when it
     * stops, so preview frames reach the encoder only while the encoder is live.
     */
    private val encoderListener = object : MediaEncoder.Listener {
        private var preparedAtMillis = 0L      // when encoder had been ready.
        override fun onPrepared(encoder: MediaEncoder) {
            if (encoder is VideoEncoder) {
                cameraView?.setVideoEncoder(encoder)
            }
            preparedAtMillis = System.currentTimeMillis()
        }

        override fun onStopped(encoder: MediaEncoder) {
            if (encoder is VideoEncoder) {
                cameraView?.setVideoEncoder(null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is reused if one already exists, so a recreated view keeps the same inflated
        // layout.
        binding = binding ?: VideoRecordBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        cameraView = null
        // Pending ticks would otherwise keep firing and touch the binding after the view is gone.
        tickHandler.removeMessages(tickMessage)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            // Pads by half the cached status bar height on all four sides.
            requireBinding.fitsSys.setPadding(it!!/2, it/2, it/2, it/2)
        }
        requireBinding.filterIcon.visibility = View.GONE
        // The start button is disabled in setupControls and re-enabled here after 1.5 seconds.
        requireBinding.start.postDelayed({ requireBinding.start.alpha = 1f; requireBinding.start.isEnabled = true }, 1500)
        setupControls()
        // The preview is created only when both permissions are granted; otherwise no camera view
        // exists and the recording calls on cameraView are skipped.
        PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) {
            if (it) {
                CameraGLView(context).also {
                    cameraView = it
                    // Readiness is copied once at creation, and it gates camera switching from
                    // then on.
                    cameraReady = it.isReady
                    it.setPreviewSize(1280, 720)
                    requireBinding.render.addView(it)
                }
            }
        }
    }

    // States: 0 = idle, 1 = recording, 2 = finished
    private fun setupControls() {

        requireBinding.close.setDebouncedClickListener { cancelAndFinish() }

        // Toggles between front and back cameras, and does nothing until the view reported ready.
        requireBinding.imgvCamera.setDebouncedClickListener {
            if (cameraReady) {
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK
                else if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT
                cameraView?.switchCamera(cameraFacing)
            }
        }

        // timer
        requireBinding.start.alpha = .7f
        requireBinding.start.isEnabled = false
        requireBinding.start.setDebouncedClickListener {
            when (recordState) {
                0 -> {
                    tickHandler.removeMessages(tickMessage)
                    tickCount = 0
                    // Restarts the tick chain at 0, so recording starts on the first message
                    // rather than after a delay.
                    tickHandler.sendEmptyMessage(tickMessage)
                }
                1 -> {
                    // An early stop is allowed only after at least 3 seconds are shown. Otherwise
                    // the press is ignored and recording continues to tick 31.
                    if (elapsedSeconds > 2) {
                        setUIState(2)
                        stopping = true
                        cameraView?.queueEvent { stopRecording() }
                    }
                }
            }
        }
        requireBinding.delete.setDebouncedClickListener {
            when (recordState) {
                // Returns to idle and clears the timer and progress. The next recording creates a
                // new file and replaces outputFile.
                2 -> setUIState(0)
            }
        }
        requireBinding.ok.setDebouncedClickListener {
            when (recordState) {
                2 -> finishWithResult()
            }
        }

    }

    private fun createOutputFile(): File {
        // The directory is "files/record" beside the external cache directory and is created on
        // demand. Each file is named by the current time in milliseconds.
        val dir = File(Util.appContext.externalCacheDir?.parent, "files/record")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.mp4")
        if (!file.exists()) file.createNewFile()
        file.absolutePath
        return file
    }

    private fun startRecording() {
        try {
            startTimeMillis = 0
            readyLatch = CountDownLatch(2)
            outputFile = createOutputFile()
            muxer = MediaMuxerWrapper(outputFile!!.absolutePath)
            val scale = videoWidth
            // encoder sizes are rounded down to even values
            FixedBitrateVideoEncoder(scale / 2 * 2, (requireBinding.render.height * scale) / requireBinding.render.width / 2 * 2, muxer, encoderListener)
            MediaAudioEncoder(muxer, encoderListener)
            muxer?.prepare()
            muxer?.start()
            // startTimeMillis was just zeroed, so this always runs after a successful start and
            // moves the screen into the recording state.
            if (startTimeMillis == 0L) {
                startTimeMillis = System.currentTimeMillis()
                setUIState(1)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // The recording could not start, so the countdown is stopped and the screen returns to
            // the idle state with no output.
            muxer = null
            outputFile = null
            setUIState(0)
        }
    }

    /**
     * Also called from onPause when nothing is recording. The muxer is then null and only the
     * finished state is applied.
     */
    private fun stopRecording() {
        setUIState(2)
        muxer?.release()
        muxer = null
    }

    private fun cancelAndFinish() {
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun setUIState(state: Int) {
        // The state changes are posted through Util.runOnMainThread because startRecording and
        // stopRecording run as events queued on the camera view.
        Util.runOnMainThread { when (state) {
            0 -> {
                elapsedSeconds = 0
                tickHandler.removeMessages(tickMessage)
                requireBinding.delete.visibility = View.GONE
                requireBinding.ok.visibility = View.GONE
                requireBinding.filterIcon.visibility = View.VISIBLE
                requireBinding.imgvCamera.visibility = View.VISIBLE
                requireBinding.recordStatusIcon.setImageResource(R.mipmap.record_video_start)
                requireBinding.recordProgress.progress = 0f
                requireBinding.countdown.text = ""
                requireBinding.filterIcon.scaleX = 0f
                requireBinding.filterIcon.scaleY = 0f
                requireBinding.filterIcon.animate().scaleX(1f).scaleY(1f).setDuration(200).setStartDelay(0 + 150).start()
            }
            1 -> {
                requireBinding.delete.visibility = View.GONE
                requireBinding.ok.visibility = View.GONE
                requireBinding.filterIcon.visibility = View.GONE
                requireBinding.imgvCamera.visibility = View.GONE
                requireBinding.recordStatusIcon.setImageResource(R.mipmap.record_video_paused)
            }
            2 -> {
                tickHandler.removeMessages(tickMessage)
                requireBinding.delete.visibility = View.VISIBLE
                requireBinding.ok.visibility = View.VISIBLE
                requireBinding.filterIcon.visibility = View.GONE
                requireBinding.imgvCamera.visibility = View.GONE
                requireBinding.recordStatusIcon.setImageResource(R.mipmap.record_video_paused)
                requireBinding.delete.scaleX = 0f
                requireBinding.delete.scaleY = 0f
                requireBinding.ok.scaleX = 0f
                requireBinding.ok.scaleY = 0f
                requireBinding.delete.animate().scaleX(1f).scaleY(1f).setDuration(200).setStartDelay(0 + 150).start()
                requireBinding.ok.animate().scaleX(1f).scaleY(1f).setDuration(200).setStartDelay(0 + 150).start()
            }
        }; recordState = state }
    }

    private fun finishWithResult() {
        activity?.let {
            val intent = Intent()
            // The path is left out after a failed start, since outputFile is null then and the
            // fallback value is sent instead.
            intent.putExtra("EXTRA_OUTPUT", outputFile?.absolutePath ?: "")
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops any recording, pauses the preview and cancels the activity, so
        // a pause never returns a result.
        stopRecording()
        cameraView?.onPause()
        cancelAndFinish()
    }

    override fun onResume() {
        super.onResume()
        cameraView?.onResume()
    }

    // *********************** mp4 mux *********************** //

    /**
     * Video encoder with a fixed bit rate.
     */
    class FixedBitrateVideoEncoder(width: Int, height: Int, muxer: MediaMuxerWrapper?, listener: MediaEncoder.Listener?) :
        VideoEncoder(muxer, listener, width, height) {
        /**
         * Returns the same bit rate whatever the width and height passed to the constructor.
         */
        override fun getBitRate() = 2_160_000
    }

}
