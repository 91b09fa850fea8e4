/*
 * Page for posting a moment: text plus either up to 9 photos or one video, never both. The grid
 * adapter holds the photos, and videoPath holds the video. updateMedia redraws the grid or the
 * video preview and the counter from these two after every change. On publish, any media are
 * uploaded first, and only the upload result leads to submit, which hands the text and the
 * uploaded URLs to DynamicPublisher. The save button stays disabled from the publish tap until the
 * upload fails or the publisher calls back.
 */
package zyx.unico.sdk.main.dynamic.publish

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.alert.BottomMenuDialog
import app.core.ImageLoader
import app.media.UploadManager
import app.media.UploadManager.UploadStatus
import app.ui.binding.DynamicPublishBinding
import pa.dynamic.DynamicPhotoAdapter
import pa.dynamic.DynamicPublisher
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.DynamicPhotoBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.widgets.pub.PhotoSelectActivity
import zyx.unico.sdk.widgets.videoselect.VideoSelectActivity

/**
 * 发布动态：文字加最多 9 张图片，或文字加 1 个视频。
 */
class DynamicPublishActivity : PureBaseActivity() {

    /**
     * Post type codes passed to DynamicPublisher: 0 photos, 1 video, 2 text only.
     */
    companion object {
        private const val TYPE_VIDEO = 1
        private const val TYPE_TEXT = 2
        private const val TYPE_IMAGE = 0

        fun start(context: Context?) {
            val from = context ?: Util.appContext
            from.startActivity(Intent(from, DynamicPublishActivity::class.java).apply {
                // Starting an activity from the application context needs NEW_TASK, which is why
                // the flag is added only when no context was given.
                if (context == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    private val binding by lazy { DynamicPublishBinding.inflate(layoutInflater) }
    private val adapter = DynamicPhotoAdapter()
    private var videoPath: String? = null

    /**
     * Used only on Android 13 and above, and returns a single image per launch.
     */
    private val imagePickLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        Util.getFilePathFromUri(uri, this)?.let { addPhotos(listOf(it)) }
    }

    private val videoPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val path = result.data?.getStringArrayListExtra("video_path")?.firstOrNull()
        // A cancelled pick, or one with no path, leaves the current video as it is.
        if (result.resultCode == RESULT_OK && path != null) {
            videoPath = path
            updateMedia()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        adapter.itemClickListener = { key, item ->
            when (key) {
                "ITEM_ADD_CLICK" -> showAddMenu()
                "ITEM_PHOTO_DEL" -> {
                    adapter.removePhoto(item as DynamicPhotoBean)
                    updateMedia()
                }
            }
        }
        binding.tvCancel.setDebouncedClickListener { finish() }
        binding.imgvVideoDel.setDebouncedClickListener {
            videoPath = null
            updateMedia()
        }
        binding.btnSave.setDebouncedClickListener { publish() }
        updateMedia()
    }

    private fun showAddMenu() {
        BottomMenuDialog.Builder(this)
            .addItem("照片") { _, _ ->
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    imagePickLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else {
                    PhotoSelectActivity.launch(this, 9 - adapter.photosView.size) { addPhotos(it) }
                }
            }
            .apply {
                // Video is offered only while no photos are chosen, so a post cannot mix the two.
                if (adapter.photosView.isEmpty()) {
                    addItem("视频") { _, _ ->
                        videoPickLauncher.launch(Intent(this@DynamicPublishActivity, VideoSelectActivity::class.java))
                    }
                }
            }
            .build()
            .show()
    }

    private fun addPhotos(paths: List<String>) {
        val photos = adapter.photosView + paths.map { DynamicPhotoBean(it) }
        // The cap keeps the earlier photos: with 7 chosen and 4 newly picked, the list of 11 is
        // cut to the first 9, so the last 2 picks are dropped.
        adapter.setPhotos(photos.take(9))
        updateMedia()
    }

    private fun updateMedia() {
        val path = videoPath
        // While a video is set, the photo grid is hidden, and its add button with it, so no photos
        // can be added next to the video.
        binding.layoutVideo.visibility = if (path != null) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (path != null) View.GONE else View.VISIBLE
        if (path != null) ImageLoader.with(binding.imgvVideo).load(path).loadTo(binding.imgvVideo)
        // Counts photos only; with a video set it still shows 0/9.
        binding.tvIndicator.text = "${adapter.photosView.size}/9"
    }

    private fun publish() {
        val content = binding.editContent.text.toString().trim()
        val photos = adapter.photosView.mapNotNull { it.path }
        val video = videoPath
        // Trimmed text that is empty, with no media, is rejected; whitespace alone counts as
        // empty.
        if (content.isEmpty() && photos.isEmpty() && video == null) {
            Util.showToast("请输入动态内容")
            return
        }
        // Disabled at once so a second tap cannot start a second upload; uploadFailed and the
        // submit callback turn it back on.
        binding.btnSave.isEnabled = false
        // A video takes precedence over photos, and photos over text alone, which fixes the post
        // type sent.
        when {
            video != null -> UploadManager.uploadFilePath(video) { status, _, _, url ->
                when (status) {
                    // runOnUiThread keeps submit and the button change on the main thread,
                    // whichever thread the upload reports from.
                    UploadStatus.SUCCESS -> runOnUiThread { submit(TYPE_VIDEO, content, videoUrl = url) }
                    UploadStatus.FAILED -> runOnUiThread { uploadFailed() }
                    else -> {}
                }
            }
            photos.isNotEmpty() -> UploadManager.uploadPaths(photos.toTypedArray()) { status, _, _, urls ->
                when (status) {
                    // The photo URLs go to the server as one comma-separated string, in the order
                    // the paths were uploaded.
                    UploadStatus.SUCCESS -> runOnUiThread { submit(TYPE_IMAGE, content, imgs = urls.joinToString(",")) }
                    UploadStatus.FAILED -> runOnUiThread { uploadFailed() }
                    else -> {}
                }
            }
            else -> submit(TYPE_TEXT, content)
        }
    }

    private fun uploadFailed() {
        binding.btnSave.isEnabled = true
        Util.showToast("上传失败，请重试")
    }

    private fun submit(type: Int, content: String, imgs: String = "", videoUrl: String = "") {
        DynamicPublisher.publish(this, type, content, imgs, videoUrl) { code ->
            binding.btnSave.isEnabled = true
            // Only code 0 closes the page; any other code leaves the text and media in place for
            // another try.
            if (code == 0) finish()
        }
    }
}
