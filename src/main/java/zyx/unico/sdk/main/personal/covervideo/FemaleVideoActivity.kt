/*
 * Lets the user pick, record or view one cover video, checks its length and size, and uploads it,
 * while also showing three demo videos and the state of any video already on the server. Two
 * fields drive the screen. localVideo is set by any of four entry points (system picker, in-app
 * selector, request code 143 result, or the shared VideoActions.loadingIds LiveData), and only
 * after isValidVideo passes. serverVideo is filled from the view model's videoData. refreshUi
 * turns those two fields into button and overlay state, and each path that changes either field
 * calls it afterwards.
 */
package zyx.unico.sdk.main.personal.covervideo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.quaratia.xiaohuanle.R
import app.alert.BottomMenuDialog
import app.call.T1v1CallManager
import app.core.LoadState
import app.core.isLoading
import app.media.AppConfig
import app.media.VideoMetaReader
import app.room.LantaRenManager
import app.ui.binding.FemaleVideoActivityBinding
import app.video.VideoUploadViewModel
import java.io.File
import video.select.VideoActions
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.widgets.pub.VideoViewerActivity
import zyx.unico.sdk.widgets.videorecord.VideoRecordActivity
import zyx.unico.sdk.widgets.videoselect.VideoSelectActivity

class FemaleVideoActivity : PureBaseActivity() {
    private val binding by lazy { FemaleVideoActivityBinding.inflate(layoutInflater) }
    private val thumbnailWidth by lazy { (Util.screenWidth - Util.dpToPx(16) * 4) / 3 }
    private val viewModel by viewModels<VideoUploadViewModel>()
    /**
     * Video chosen on this device that passed isValidVideo. When set, it wins over serverVideo in
     * both refreshUi and the preview tap. The delete button or a finished upload clears it.
     */
    private var localVideo: VideoBean? = null
    /**
     * Only assigned from the videoData observer, so once localVideo is cleared the screen falls
     * back to whatever this holds.
     */
    private var serverVideo: VideoBean? = null

    /**
     * For each pair, the first item is played by the viewer and the second is loaded as the tip
     * thumbnail. Here both halves of each pair hold the same address.
     */
    companion object {
        // 演示视频
        val demoVideos = listOf(
            "https://cdn.media-demo.example/video_demo_1.mp4" to "https://cdn.media-demo.example/video_demo_1.mp4",
            "https://cdn.media-demo.example/video_demo_2.mp4" to "https://cdn.media-demo.example/video_demo_2.mp4",
            "https://cdn.media-demo.example/video_demo_3.mp4" to "https://cdn.media-demo.example/video_demo_3.mp4"
        )

        /**
         * Opens the screen only when no one-to-one call is active and the user is not in a room;
         * otherwise it shows a toast and starts nothing. The call is checked first, so if both
         * conditions hold, only the call toast appears.
         */
        fun startIfIdle(context: Context) {
            if (T1v1CallManager.hasCallStatus()) {
                Util.showToast("您正在通话中...")
                return
            }
            if (LantaRenManager.isInRoom()) {
                Util.showToast("您正在房间内...")
                return
            }
            context.startActivity(Intent(context, FemaleVideoActivity::class.java))
        }
    }

    /**
     * Both launchers stay null until registerLaunchers runs in onCreate. Any ?.launch call made
     * before that does nothing.
     */
    private var selectVideoLauncher: ActivityResultLauncher<Intent>? = null
    private var mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 143 is handled. The returned path goes through the same isValidVideo
        // check as the other entry points, and a rejected file leaves the previous localVideo and
        // UI untouched.
        if (143 == requestCode) {
            VideoRecordActivity.handleResult(requestCode, resultCode, data) { filePath ->
                val videoInfo = VideoMetaReader.readVideoInfo(filePath)
                if (isValidVideo(filePath)) {
                    localVideo = VideoBean(videoUrl = filePath, width = videoInfo.width, height = videoInfo.height)
                    refreshUi()
                }
            }
        }
    }

    /**
     * registerLaunchers is called inside this method, before the activity is started, which
     * registerForActivityResult requires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 设置教程封面图
        binding.tip1Icon.loadImage(demoVideos[0].second)
        binding.tip2Icon.loadImage(demoVideos[1].second)
        binding.tip3Icon.loadImage(demoVideos[2].second)

        // Each demo tip plays its video with fixed 1080 by 1920 dimensions rather than dimensions
        // read from the file.
        binding.tip1Icon.setDebouncedClickListener {
            VideoViewerActivity.launch(
                this@FemaleVideoActivity,
                binding.tip1Icon,
                demoVideos[0].first,
                1080,
                1920
            )
        }
        binding.tip2Icon.setDebouncedClickListener {
            VideoViewerActivity.launch(
                this@FemaleVideoActivity,
                binding.tip2Icon,
                demoVideos[1].first,
                1080,
                1920
            )
        }
        binding.tip3Icon.setDebouncedClickListener {
            VideoViewerActivity.launch(
                this@FemaleVideoActivity,
                binding.tip3Icon,
                demoVideos[2].first,
                1080,
                1920
            )
        }
        // Plays localVideo if present, otherwise serverVideo, and opens the add flow only when
        // neither exists. This is a plain click listener, unlike the other buttons, which are
        // debounced.
        binding.contentImage.setOnClickListener {
            val localTmp = localVideo
            val serverTmp = serverVideo
            if (null != localTmp) {
                VideoViewerActivity.launch(this@FemaleVideoActivity, binding.contentImage,
                    localTmp.videoUrl!!, localTmp.width, localTmp.height)
            } else if (null != serverTmp) {
                VideoViewerActivity.launch(this@FemaleVideoActivity, binding.contentImage,
                    serverTmp.videoUrl!!, serverTmp.width, serverTmp.height)
            } else
                checkPermissionsAndPick()
        }
        // Clears only the local pick; serverVideo is kept, so refreshUi then shows the server
        // state or the empty state.
        binding.contentDel.setDebouncedClickListener {
            localVideo = null
            refreshUi()
        }
        binding.confirm.setDebouncedClickListener {
            // The loading overlay works as an upload-in-progress flag: while uploadState reports
            // loading it is VISIBLE and taps are ignored, so the same file is not uploaded twice.
            // Without a local video, the tap opens the add flow instead, which also happens for a
            // server video with status 1 or 2.
            if (View.VISIBLE != binding.loading.visibility) {
                val localTmp = localVideo
                if (null != localTmp) {
                    viewModel.uploadLocalFile(localTmp.videoUrl!!, localTmp.width, localTmp.height)
                } else
                    checkPermissionsAndPick()
            }
        }

        // After an upload finishes, the local pick is dropped and the screen shows whatever
        // serverVideo holds at that moment.
        viewModel.uploadFinished.observe(this) {
            localVideo = null
            refreshUi()
        }
        viewModel.uploadState.observe(this) {
            val isLoading: Boolean = it.isLoading()
            binding.loading.visibility = (if (isLoading) View.VISIBLE else View.GONE)
        }
        // The initial overlay stays visible for every state except SUCCESS, so it remains shown
        // after a failed list load.
        viewModel.listLoadState.observe(this) {
            binding.initLoading.visibility = (if (it == LoadState.SUCCESS) View.GONE else View.VISIBLE)
        }

        // LiveData hands its current value to a new observer. Without this reset, a path left over
        // from an earlier selection would be loaded again as soon as the screen starts.
        VideoActions.loadingIds.value = null
        VideoActions.loadingIds.observe(this) {
            it?.let { filePath ->
                if (isValidVideo(filePath)) {
                    val videoInfo = VideoMetaReader.readVideoInfo(filePath)
                    localVideo = VideoBean(videoUrl = filePath, width = videoInfo.width, height = videoInfo.height)
                    refreshUi()
                }
                // Reset after handling so the same path is not processed twice, whether or not it
                // passed validation. The null set here re-triggers this observer, and the it?.let
                // guard skips it.
                VideoActions.loadingIds.value = null
            }
        }
        // videoData may arrive after a local pick has been made; refreshUi still gives localVideo
        // priority, so the server state shows only once the local pick is gone.
        viewModel.videoData.observe(this) {
            serverVideo = it
            refreshUi()
        }

        // 注册 Activity Result Launchers
        registerLaunchers()
        // 加载视频信息
        viewModel.loadVideoList()
    }

    /**
     * Covers three exclusive cases: a local video (submit enabled, delete shown), no video at all
     * (submit disabled, empty placeholder), or a server video whose videoStatus chooses the
     * layout. Delete is shown only in the local case.
     */
    private fun refreshUi() {
        val localTmp = localVideo
        val serverTmp = serverVideo
        if (null != localTmp) {
            // 展示本地视频
            binding.confirm.setText(R.string.submit_video)
            binding.confirm.isEnabled = true
            binding.confirm.setBackgroundResource(R.drawable.ripple_red_button)
            binding.confirm.setTextColor(Color.WHITE)
            binding.contentEmpty.visibility = View.GONE
            binding.contentDel.visibility = View.VISIBLE
            binding.contentPlayIcon.visibility = View.VISIBLE
            binding.contentState.visibility = View.GONE
            binding.contentImage.loadImage(localTmp.videoUrl)
        } else if (null == serverTmp) {
            // 无本地及服务器视频时，显示空状态
            binding.contentEmpty.visibility = View.VISIBLE
            binding.confirm.setText(R.string.submit_video)
            binding.confirm.isEnabled = false
            binding.confirm.setBackgroundResource(R.drawable.shape_login_button_disable)
            // The Long literal is above Int.MAX_VALUE, so toInt() is needed to pass it as an ARGB
            // colour.
            binding.confirm.setTextColor(0xFF939393.toInt())

            binding.contentEmpty.visibility = View.VISIBLE
            binding.contentDel.visibility = View.GONE
            binding.contentPlayIcon.visibility = View.GONE
            binding.contentState.visibility = View.GONE
            binding.contentImage.setImageResource(R.color.transparent)
        } else {
            // 有服务器媒体，根据状态展示
            when (serverTmp.videoStatus) {
                0 -> {
                    binding.confirm.setText(R.string.submit_upload)
                    binding.confirm.isEnabled = false
                    binding.confirm.setBackgroundResource(R.drawable.shape_login_button_disable)
                    binding.confirm.setTextColor(0xFF939393.toInt())
                    binding.contentEmpty.visibility = View.GONE
                    binding.contentDel.visibility = View.GONE
                    binding.contentPlayIcon.visibility = View.VISIBLE
                    binding.contentState.visibility = View.VISIBLE
                    binding.contentState.setText(R.string.video_status_checking)
                    binding.contentImage.loadImage(serverTmp.videoUrl)
                }
                1 -> {
                    binding.confirm.setText(R.string.submit_upload)
                    binding.confirm.isEnabled = true
                    binding.confirm.setBackgroundResource(R.drawable.ripple_red_button)
                    binding.confirm.setTextColor(Color.WHITE)
                    binding.contentEmpty.visibility = View.GONE
                    binding.contentDel.visibility = View.GONE
                    binding.contentPlayIcon.visibility = View.VISIBLE
                    binding.contentState.visibility = View.GONE
                    binding.contentImage.loadImage(serverTmp.videoUrl)
                }
                2 -> {
                    binding.confirm.setText(R.string.submit_upload)
                    binding.confirm.isEnabled = true
                    binding.confirm.setBackgroundResource(R.drawable.ripple_red_button)
                    binding.confirm.setTextColor(Color.WHITE)
                    binding.contentEmpty.visibility = View.GONE
                    binding.contentDel.visibility = View.GONE
                    binding.contentPlayIcon.visibility = View.VISIBLE
                    binding.contentState.visibility = View.VISIBLE
                    binding.contentState.setText(R.string.video_status_fail)
                    binding.contentImage.loadImage(serverTmp.videoUrl)
                }
            }
        }
    }

    /**
     * 检查视频是否合法：
     * - 时长不少于 3 秒
     * - 文件大小不超过配置的上限
     */
    private fun isValidVideo(filePath: String): Boolean {
        // The duration check runs first, and each failure shows exactly one toast; a duration of
        // 2500 fails the 3000 minimum. The size limit is the config value times 1024 bytes, while
        // the toast shows it divided by 1024. For example, with a config of 51200, files over
        // 52,428,800 bytes are rejected and the message is formatted with 50.
        val fileTmp = File(filePath)
        val duration = VideoMetaReader.readDuration(fileTmp)
        val videoMaxSize = AppConfig.instance.ufileVideoUploadMaxSize
        if (duration < 3000L) {
            Util.showToast(getString(R.string.txt_support_video_max_ten))
            return false
        }
        if (fileTmp.length() > videoMaxSize * 1024L) {
            Util.showToast("${getString(R.string.support_files_up_xxx).format((videoMaxSize / 1024).toString())}")
            return false
        }
        return true
    }

    /**
     * 方法：注册 Activity Result Launchers。
     */
    private fun registerLaunchers() {
        // 视频选择器
        selectVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                // Only the first entry of the "video_path" string list is used. A cancelled
                // result, a missing extra or an empty list leaves localVideo unchanged.
                val data = result.data
                val filePath = data?.getStringArrayListExtra("video_path")?.firstOrNull()
                if (filePath != null) {
                    val videoInfo = VideoMetaReader.readVideoInfo(filePath)
                    if (isValidVideo(filePath)) {
                        localVideo = VideoBean(videoUrl = filePath, width = videoInfo.width, height = videoInfo.height)
                        refreshUi()
                    }
                }
            }
        }
        // Android 13+ 的系统媒体选择器
        mediaPickerLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri?.let {
                // A null URI from a dismissed picker is skipped by the let, and a URI that cannot
                // be turned into a file path ends the callback without a message.
                val pathTmp = Util.getFilePathFromUri(it, this) ?: return@registerForActivityResult
                val videoInfo = VideoMetaReader.readVideoInfo(pathTmp)
                if (isValidVideo(pathTmp)) {
                    localVideo = VideoBean(videoUrl = pathTmp, width = videoInfo.width, height = videoInfo.height)
                    refreshUi()
                }
            }
        }
    }

    private fun checkPermissionsAndPick() {
        val info = Util.getSelfUserInfo()
        // Real-person verification, meaning realPersonStatus equal to 1, is required before either
        // picking path can start.
        if (1 != info.realPersonStatus) {
            Util.showToastRes(R.string.tip_real_person_auth)
            return
        }
        // 检查 API 版本，如果 >32 使用系统选择器
        val apiLevel = Build.VERSION.SDK_INT
        // API 33 and above goes to the dialog with the system photo picker, which needs no storage
        // permission. Older versions request storage, audio and camera together and open
        // VideoSelectActivity limited to one item; if any is denied, nothing further happens.
        if (apiLevel > 32) {
            showAddVideoDialog()
        } else {
            PermissionUtil.requestPermissions(lifecycle, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            ) { grantedTmp ->
                if (grantedTmp) {
                    val intent = Intent(this@FemaleVideoActivity, VideoSelectActivity::class.java)
                    intent.putExtra("EXTRA_MAX_NUM", 1)
                    selectVideoLauncher?.launch(intent)
                }
            }
        }
    }

    /**
     * The record item asks only for audio and camera and launches VideoRecordActivity when they
     * are granted. The add item uses the ImageAndVideo filter, so a picked image still has to pass
     * isValidVideo before it is accepted.
     */
    private fun showAddVideoDialog() {
        BottomMenuDialog.Builder(this)
            .addItem("拍摄视频") { _, _ ->
                PermissionUtil.requestPermissions(lifecycle, arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )) {
                    if (it) VideoRecordActivity.launch(this)
                }
            }
            .addItem("添加视频") { _, _ ->
                mediaPickerLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
            }
            .build()
            .show()
    }
}
