/*
 * Records a short front-camera video with face-beauty rendering and returns its file path to the
 * hosting activity as a result. Once camera and audio permission are granted, a GLSurfaceView
 * drives Camera1Renderer. Its per-frame callback passes the camera image through FURenderer and
 * sends the resulting texture to the screen and, while a video encoder is attached, to that
 * encoder. A main-thread Handler ticks once a second: the first tick queues startRecording on the
 * GL thread, later ticks update the countdown and progress, and a final tick queues stopRecording.
 * recordState (0 idle, 1 recording, 2 awaiting confirmation) is written only on the main thread by
 * postRecordState, and every button branches on it. recordLock guards videoEncoder, which the GL
 * thread reads every frame while other threads set or clear it.
 */
package zyx.unico.sdk.widgets.videorecord

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.opengl.EGL14
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.beauty.BeautyDialog
import app.ui.binding.FragmentVideoRecordFaceUnityBinding
import com.faceunity.FURenderer
import com.faceunity.fulivedemo.renderer.Camera1Renderer
import com.faceunity.fulivedemo.renderer.OnRendererStatusListener
import com.faceunity.fulivedemo.utils.CameraUtils
import com.faceunity.fulivedemo.utils.encoder.MediaAudioEncoder
import com.faceunity.fulivedemo.utils.encoder.MediaEncoder
import com.faceunity.fulivedemo.utils.encoder.MediaMuxerWrapper
import com.faceunity.fulivedemo.utils.encoder.MediaVideoEncoder
import com.faceunity.gles.core.GlUtil
import com.faceunity.utils.Constant
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch

class VideoRecordFaceUnityFragment : PureBaseFragment() {
    companion object;

    /**
     * Throws if read before onCreateView has inflated the binding; binding is never cleared, so
     * after the view is destroyed it still holds the old views.
     */
    private val requireBinding: FragmentVideoRecordFaceUnityBinding get() = binding!!

    var binding: FragmentVideoRecordFaceUnityBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only once; a second onCreateView on the same fragment returns the same root
        // view.
        if(binding == null) binding = FragmentVideoRecordFaceUnityBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // Dropping the renderer references turns later camera and beauty-panel clicks into no-ops
        // through the ?. calls, and removing tick messages stops handleTickMessage from writing to
        // the binding after the view is gone.
        glSurfaceView = null
        cameraRenderer?.onPause()
        cameraRenderer = null
        faceUnityRenderer = null
        tickHandler.removeMessages(tickMessageWhat)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends the session: any recording is stopped and the activity finishes
        // with RESULT_CANCELED, so a recording cannot be resumed after a pause.
        stopRecording()
        cameraRenderer?.onPause()
        cancelAndFinish()
    }

    override fun onResume() {
        super.onResume()
        cameraRenderer?.onResume()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads all four sides by half the status bar height; for example, 48 px gives 24 px each.
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) { statusBarHeight->
            requireBinding.fitsSys.setPadding(statusBarHeight / 2, statusBarHeight / 2, statusBarHeight / 2, statusBarHeight / 2)
        }
        setupClickListeners()
        // The preview is built only when both permissions are granted; otherwise no frame is ever
        // drawn and the start button stays disabled.
        PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)) { granted->
            if(granted) {
                createPreviewViews(requireActivity()).also { (g, c, f)->
                    requireBinding.render.addView(g)
                    glSurfaceView = g
                    cameraRenderer = c
                    faceUnityRenderer = f
                }

            }
        }
    }

    private var glSurfaceView: GLSurfaceView? = null
    private var cameraRenderer: Camera1Renderer? = null
    private var faceUnityRenderer: FURenderer? = null

    private var outputFile: File? = null
    private var muxerWrapper: MediaMuxerWrapper? = null
    private var videoEncoder: MediaVideoEncoder? = null
    private var stopLatch: CountDownLatch? = null

    /**
     * 0 means no frame has reached the encoder yet in the current recording; the first frame fed
     * stores its millisecond timestamp and switches the UI to state 1.
     */
    @Volatile private var firstFrameTime = 0L

    // 录制状态：0=空闲，1=正在录制，2=录制结束待确认
    private var recordState: Int = 0
    private var elapsedSeconds: Long = 0
    /**
     * Counts ticks since the start click; handleTickMessage maps it to warm-up, start, counting
     * and stop.
     */
    private var tickCount: Long = 0
    private var warmupTicks = 0L  // 预热秒数（例如 1 表示 1 秒预热）
    /**
     * Written on the main thread and read on the GL thread in onPrepared, so an encoder that
     * finishes preparing after a stop is not attached.
     */
    @Volatile
    private var stopRequested = false

    private fun setupClickListeners() {
        // 关闭按钮：取消录制并返回
        requireBinding.close.setDebouncedClickListener {
            cancelAndFinish()
        }

        // 切换摄像头：切换渲染器中的摄像头
        requireBinding.imgvCamera.setDebouncedClickListener {
            cameraRenderer?.switchCamera()
        }

        // 滤镜按钮：打开美颜面板
        requireBinding.ivFilter.setDebouncedClickListener {
            showBeautyDialog()
        }

        // 开始/结束按钮：空闲时开始计时录制，录制中（超过 2 秒）点击结束录制
        requireBinding.start.alpha = 0.7f
        requireBinding.start.isEnabled = false
        requireBinding.start.setDebouncedClickListener {
            when (recordState) {
                // Restarts the tick chain from zero, and the first tick queues startRecording at
                // once. The state stays 0 until a frame actually reaches the encoder.
                0 -> {
                    tickHandler.removeMessages(tickMessageWhat)
                    tickCount = 0L // 开始录制
                    tickHandler.sendEmptyMessage(tickMessageWhat)
                }
                1 -> {
                    // Stopping is ignored until at least 3 seconds have been counted; for example,
                    // a click at elapsedSeconds 2 does nothing.
                    if(elapsedSeconds <= 2) return@setDebouncedClickListener
                    postRecordState(2) // 结束录制
                    // Set before queueing so a video encoder that prepares later is not attached;
                    // stopRecording then runs on the GL thread, the same thread that feeds frames.
                    stopRequested = true
                    glSurfaceView?.queueEvent {
                        stopRecording()
                    }
                }
            }
        }

        // 删除按钮：放弃本次录制并返回初始（待录制）状态
        requireBinding.delete.setDebouncedClickListener {
            when (recordState) {
                2 -> {
                    // Only the UI returns to idle; the recorded file stays on disk, and outputFile
                    // points to it until the next recording replaces it.
                    postRecordState(0) // 回到待录制状态
                }
            }
        }

        // 确定按钮：确定录制并关闭界面，返回视频文件路径
        requireBinding.ok.setDebouncedClickListener {
            when (recordState) {
                2 -> {
                    finishWithOutputFile()
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createOutputFile(): File {
        // Uses files/record under the parent of the external cache directory and creates it if
        // missing. If externalCacheDir is null, Java's File(null, child) yields the relative path
        // files/record.
        val outputDir = File(Util.appContext.externalCacheDir?.parent, "files/record").apply {
            if (!exists()) mkdirs()
        }
        // The name is the current time in milliseconds, so each recording gets its own file.
        return File(outputDir, "${System.currentTimeMillis()}.mp4").apply {
            if (!exists()) createNewFile()
        }
    }

    /**
     * Fixed encoded width in pixels; startRecording derives the height from the preview view's
     * aspect ratio.
     */
    private val targetWidth = 576

    private val recordLock = Any()

    // 最大计时次数（预热 + 录制时长）
    private val maxCount = warmupTicks + 31L

    private fun enableStartButton() {
        // Called on the GL thread for every frame; once the button is enabled, later frames skip
        // posting to the main thread.
        if(!requireBinding.start.isEnabled) Util.runOnMainThread {
            requireBinding.start.alpha = 1f
            requireBinding.start.isEnabled = true
        }
    }

    private fun createFaceUnityRenderer(frontCameraOrientation: Int): FURenderer {
        // The input orientation is the front camera's at build time; onCameraChanged updates it
        // after a switch.
        return FURenderer
            .Builder(Util.appContext)
            .maxFaces(3)
            .inputImageOrientation(frontCameraOrientation)
            .inputTextureType(1)
            .build()
    }

    private fun createPreviewViews(context: Activity): Triple<GLSurfaceView, Camera1Renderer, FURenderer> {
        val glSurfaceView = GLSurfaceView(context).apply {
            setEGLContextClientVersion(GlUtil.getSupportGlVersion(Util.appContext))
        }
        val cameraOrientation = CameraUtils.getCameraOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT)
        val faceUnityRenderer = createFaceUnityRenderer(cameraOrientation)
        val cameraRenderer = run {
            Camera1Renderer(context, glSurfaceView, object : OnRendererStatusListener {
                // Reused across frames and reallocated only when the NV21 frame size changes, such
                // as after switching to a camera with a different preview size.
                private var cameraNv21Buffer: ByteArray? = null
                private var cameraOrientation = cameraOrientation

                override fun onSurfaceCreated() {
                    faceUnityRenderer.onSurfaceCreated()
                    faceUnityRenderer.setBeautificationOn(true)
                }

                override fun onSurfaceChanged(width: Int, height: Int) {}

                override fun onCameraChanged(cameraId: Int, orientation: Int) {
                    faceUnityRenderer.onCameraChange(cameraId, orientation)
                    this.cameraOrientation = orientation
                }

                override fun onDrawFrame(
                    cameraNV21Byte: ByteArray,
                    cameraTextureId: Int,
                    cameraWidth: Int,
                    cameraHeight: Int,
                    mvpMatrix: FloatArray?,
                    texMatrix: FloatArray?,
                    timeStamp: Long
                ): Int {
                    // The first drawn frame is what enables the start button.
                    enableStartButton()
                    if (cameraNv21Buffer == null || cameraNv21Buffer!!.size != cameraNV21Byte.size) {
                        cameraNv21Buffer = ByteArray(cameraNV21Byte.size)
                    }
                    // The processed texture is returned for on-screen drawing and is also handed
                    // to the encoder, so the recording includes the beauty effects.
                    val newPreviewTex = faceUnityRenderer.onDrawFrame(cameraNV21Byte, cameraTextureId,
                        cameraWidth, cameraHeight, cameraNv21Buffer, cameraWidth, cameraHeight)

                    // The camera timestamp is divided by Constant.NANO_IN_ONE_MILLI_SECOND, and
                    // firstFrameTime keeps the result.
                    feedFrameToEncoder(newPreviewTex, mvpMatrix, texMatrix, timeStamp / Constant.NANO_IN_ONE_MILLI_SECOND)
                    return newPreviewTex
                }

                override fun onSurfaceDestroy() {
                    faceUnityRenderer.onSurfaceDestroyed()
                }
            })
        }
        // setRenderer creates GLSurfaceView's render thread, so the render mode can be set only
        // after it.
        glSurfaceView.setRenderer(cameraRenderer)
        glSurfaceView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        return Triple(glSurfaceView, cameraRenderer, faceUnityRenderer)
    }

    private fun feedFrameToEncoder(
        texId: Int,
        mvpMatrix: FloatArray?,
        texMatrix: FloatArray?,
        timestamp: Long
    ) {
        // Holding the lock means stopRecording cannot clear videoEncoder partway through a feed.
        // While videoEncoder is null, frames go only to the screen.
        synchronized(recordLock) {
            videoEncoder?.let { encoder ->
                encoder.frameAvailableSoon(texId, texMatrix, mvpMatrix)
                if (firstFrameTime == 0L) {
                    firstFrameTime = timestamp
                    postRecordState(1)
                }
            }
        }
    }

    private fun showBeautyDialog() {
        // Opens the beauty panel only when a renderer exists, which requires granted permissions;
        // otherwise a toast is shown.
        getContext()?.let {
            faceUnityRenderer?.let { faceUnityRenderer ->
                BeautyDialog.Builder(it)
                    .withRenderer(faceUnityRenderer)
                    .show()
            }
            if(faceUnityRenderer == null) {
                Util.showToastRes(R.string.face_unity_downloading)
            }
        }
    }

    private val encoderListener = object : MediaEncoder.MediaEncoderListener {
        // 每次startRecording()对应一个lastStartTime，在encoder prepared后，设置lastStartTime为当前时间，
        // 在麦克风拾音和编码器的stopped()都会减一，当歸0时若从录制开始的当前时间<=2000ms，则弹出提示
        private var lastStartTime: Long = 0
        override fun onPrepared(encoder: MediaEncoder) {
            if (encoder is MediaVideoEncoder) {
                // The encoder needs the GL thread's current EGL context, so it is attached inside
                // queueEvent. The attach is skipped if a stop was requested in the meantime.
                glSurfaceView?.queueEvent {
                    if(stopRequested) return@queueEvent
                    encoder.setEglContext(EGL14.eglGetCurrentContext())
                    synchronized(recordLock) {
                        videoEncoder = encoder
                    }
                }
            }
            // Set by both encoders' onPrepared, so it ends up holding whichever prepared last.
            lastStartTime = System.currentTimeMillis()
        }

        override fun onStopped(encoder: MediaEncoder) {
            // The latch starts at 2 and drops once per encoder, so the check runs only after both
            // audio and video have stopped. For example, a stop 1500 ms after the last prepare
            // shows the toast.
            stopLatch!!.countDown()
            if (stopLatch!!.count == 0L) {
                if(System.currentTimeMillis() - lastStartTime <= 2000L) {
                    Util.showToastRes(R.string.record_at_least_3_seconds)
                }
                else {
                    lastStartTime = 0
                }
            }
        }
    }

    private fun startRecording() {
        try {
            firstFrameTime = 0L
            // One count for the video encoder and one for the audio encoder.
            stopLatch = CountDownLatch(2)
            outputFile = createOutputFile()
            muxerWrapper = MediaMuxerWrapper(outputFile!!.absolutePath)
            val videoWidth = targetWidth
            // Height follows the view's aspect ratio, with integer division rounding down. For a
            // 1080x1920 view, 1920*576/1080 = 1024; a height of 1025 would become 1024 after the
            // even rounding below.
            val videoHeight = requireBinding.render.height * videoWidth / requireBinding.render.width
            val evenWidth = videoWidth / 2 * 2  // 宽度偶数
            val evenHeight = videoHeight / 2 * 2
            // The encoder objects are not stored here; the video encoder is kept only once
            // onPrepared has run.
            object : MediaVideoEncoder(
                muxerWrapper,
                encoderListener,
                evenWidth,
                evenHeight
            ) {
                /**
                 * Fixed bitrate of 2,160,000 bits per second.
                 */
                override fun calcBitRate(): Int = 2160000
            }
            MediaAudioEncoder(muxerWrapper, encoderListener)
            // Both encoders are created before prepare, and prepare runs before startRecording.
            muxerWrapper?.prepare()
            muxerWrapper?.startRecording()
        } catch (e: IOException) {
            e.printStackTrace()
            // The recording could not start, so the countdown is stopped and the screen returns to
            // the idle state with no output.
            stopRequested = true
            muxerWrapper = null
            outputFile = null
            postRecordState(0)
        }
    }

    private fun stopRecording() {
        // 更改 UI 状态为结束录制待确认
        postRecordState(2)

        // After the first call muxerWrapper is null, so a later call (for example from onPause
        // after a button stop) only repeats the UI change. videoEncoder is cleared before the
        // muxer stops, so the GL thread stops feeding first.
        if (muxerWrapper != null) {
            synchronized(recordLock) { videoEncoder = null }
            muxerWrapper?.stopRecording()
            muxerWrapper = null
        }
    }

    /**
     * 取消录制并返回（不携带视频路径）
     */
    private fun cancelAndFinish() {
        // Does nothing when the fragment is no longer attached to an activity.
        val activity = activity ?: return
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    /**
     * 结束录制并返回（携带视频文件绝对路径）
     */
    private fun finishWithOutputFile() {
        val activity = activity ?: return
        val intent = Intent()
        // An empty string is returned when no file was created.
        val path = outputFile?.absolutePath ?: ""
        intent.putExtra("EXTRA_OUTPUT", path)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * The message code that marks tick messages for tickHandler.
     */
    private val tickMessageWhat = 251

    /**
     * 根据状态改变 UI 外观
     * state: 0 => 空闲（待开始），1 => 正在录制（暂停），2 => 录制结束待确认
     */
    private fun postRecordState(state: Int) {
        // Posted to the main thread because callers include the GL thread and the button handlers.
        Util.runOnMainThread {
            when (state) {
                0 -> {
                    // 初始：显示滤镜和切换摄像头按钮，隐藏 ok / delete
                    elapsedSeconds = 0
                    tickHandler.removeMessages(tickMessageWhat)
                    requireBinding.run {
                        delete.visibility = View.GONE
                        ok.visibility = View.GONE
                        ivFilter.visibility = View.VISIBLE
                        imgvCamera.visibility = View.VISIBLE
                        recordStatusIcon.setImageResource(R.mipmap.record_video_start)
                        @Suppress("SetTextI18n")
                        run {
                            recordProgress.progress = 0f
                            countdown.text = ""
                        }
                        ivFilter.scaleX = 0f
                        ivFilter.scaleY = 0f
                        ivFilter.animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200L)
                            .setStartDelay(150L)
                            .start()
                    }
                }

                1 -> {
                    // 正在录制：显示暂停按钮，隐藏 ok / delete
                    requireBinding.run {
                        delete.visibility = View.GONE
                        ok.visibility = View.GONE
                        ivFilter.visibility = View.GONE
                        imgvCamera.visibility = View.GONE
                        recordStatusIcon.setImageResource(R.mipmap.record_video_paused)
                    }
                }

                2 -> {
                    // Removing pending ticks stops the counter once recording has ended.
                    tickHandler.removeMessages(tickMessageWhat)
                    // 录制结束待确认：显示 ok / delete（带展开动画）
                    requireBinding.run {
                        delete.visibility = View.VISIBLE
                        ok.visibility = View.VISIBLE
                        ivFilter.visibility = View.GONE
                        imgvCamera.visibility = View.GONE
                        recordStatusIcon.setImageResource(R.mipmap.record_video_paused)

                        // 缩放展开
                        delete.scaleX = 0f
                        delete.scaleY = 0f
                        ok.scaleX = 0f
                        ok.scaleY = 0f
                        delete.animate().scaleX(1f).scaleY(1f)
                            .setDuration(200L)
                            .setStartDelay(150L).start()
                        ok.animate().scaleX(1f).scaleY(1f)
                            .setDuration(200L)
                            .setStartDelay(150L).start()
                    }
                }
            }

            // recordState changes only after the UI matches it, inside the main-thread runnable
            // that the click handlers also run on.
            recordState = state
        }
    }

    private fun handleTickMessage(msg: Message): Boolean {
        if (msg.what == tickMessageWhat) {
            // Clearing pending ticks first keeps a single tick chain even if a tick was sent
            // twice.
            msg.target.removeMessages(tickMessageWhat)
            // Advances the counter and schedules the next tick one second later.
            fun sendTick() {
                tickCount++
                msg.target.sendEmptyMessageDelayed(tickMessageWhat, 1_000L)
            }
            if(tickCount < warmupTicks) { // 预热阶段 不需要操作
                sendTick()
            }
            else if(tickCount == warmupTicks) {
                // Clears any earlier stop request so the new encoder can be attached in
                // onPrepared.
                stopRequested = false
                glSurfaceView?.queueEvent {
                    startRecording()
                }
                sendTick()
            }
            else if(warmupTicks + 1 <= tickCount && tickCount < maxCount) { // 录制计时
                // For example, tick 5 shows 5 seconds, and the progress is (5+1)/31 ≈ 0.19; tick
                // 30 gives a progress of 31/31 = 1.
                elapsedSeconds = tickCount - warmupTicks
                @Suppress("SetTextI18n")
                run {
                    requireBinding.countdown.text = "${elapsedSeconds}秒"
                }
                requireBinding.recordProgress.progress = (elapsedSeconds + 1) / maxCount.toFloat()
                sendTick()
            }
            else if(tickCount == maxCount) { // 到达最大时长 强制结束一次
                // Marks the stop before queueing so a late encoder prepare is ignored.
                stopRequested = true
                glSurfaceView?.queueEvent {
                    stopRecording()
                }
                sendTick()
            }
            else if(tickCount > maxCount + 2) { // 结束后仍未确认 自动确认一次
                finishWithOutputFile()
            }
        }
        // Always returns true, so the handler treats every message as handled.
        return true
    }

    /**
     * Runs on the main looper, so handleTickMessage can touch views directly.
     */
    private val tickHandler = Handler(Looper.getMainLooper(), ::handleTickMessage)
}
