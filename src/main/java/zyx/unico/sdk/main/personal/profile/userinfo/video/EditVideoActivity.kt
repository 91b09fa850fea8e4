/*
 * Shows a member's videos in a three-column grid, lets the owner add or delete them, and, when
 * opened with selectedMode, lets the caller pick one approved video that is returned as the
 * activity result. VideoEditViewModel feeds the grid through its videos and listState LiveData,
 * and each videos emission replaces the whole adapter list. Adding a video starts in
 * openSelectPicker, which stores the private flag in selectMode and then opens camera recording,
 * the system picker or the in-app selector depending on the Android version. Every result path
 * checks the file with isValidVideo, reads its size with VideoMetaReader and passes it to
 * uploadLocalFile with flag 1 or 0. Rows send their delete and select actions back through a
 * callback keyed by a string.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.video

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.StateListAdapter
import app.core.ImageLoader
import app.core.isLoading
import app.ui.binding.EditVideoBinding
import app.ui.binding.ItemVideo2EditBinding
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.ui.bar.resString
import app.image.CornerRadius
import app.media.AppConfig
import app.media.BlurProcessor
import app.media.VideoMetaReader
import app.video.edit.VideoEditViewModel
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.widgets.pub.VideoViewerActivity
import zyx.unico.sdk.widgets.videorecord.VideoRecordActivity
import zyx.unico.sdk.widgets.videoselect.VideoSelectActivity
import java.io.File

class EditVideoActivity : PureBaseActivity() {
    private val binding by lazy { EditVideoBinding.inflate(layoutInflater) }
    /**
     * Defaults to 0 when the extra is absent; comparing it with the signed-in user's id decides
     * every owner-only control below.
     */
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    /**
     * Fixed for the activity's life, unlike selectMode below, which changes on each add-button
     * press.
     */
    private val selectedMode by lazy { intent.getBooleanExtra("selectedMode", false) }
    private val adapter by lazy { VideoAdapter() }
    private val viewModel by lazy { VideoEditViewModel() }
    private var selectFirstVideoLauncher: ActivityResultLauncher<Intent>? = null // 非私密视频
    private var selectSecondVideoLauncher: ActivityResultLauncher<Intent>? = null // 私密视频
    private var pickVideoLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    /**
     * Set by openSelectPicker to true for the private button and false for the public one, and
     * read later by onActivityResult and handlePickedUri, whose callbacks get only the file and
     * not which button started the flow.
     */
    private var selectMode: Boolean = false

    companion object {
        /**
         * Returns silently on a null context; the selectMode argument is stored under
         * "selectedMode", the key onCreate reads.
         */
        fun start(context: Context?, memberId: Int, selectMode: Boolean) {
            context ?: return
            val intent = Intent(context, EditVideoActivity::class.java)
            intent.putExtra("memberId", memberId)
            intent.putExtra("selectedMode", selectMode)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // 设置帮助文本，包含金币数量信息
        binding.helpView.text = "1.专享视频：用户首次点击查看后，你将获得${100}${R.string.coin_ml.resString()}奖励"

        // 返回按钮点击事件
        binding.ivBack.setDebouncedClickListener {
            finish()
        }

        // 添加私有视频按钮点击事件
        binding.addPrivateVideoButton.setDebouncedClickListener {
            openSelectPicker(true)

        }

        // 添加公开视频按钮点击事件
        binding.addVideoButton.setDebouncedClickListener {
            openSelectPicker(false)
        }

        // 设置标题
        binding.tvTitle.text = if (memberId == Util.getSelfUserInfo().id) "我的视频" else "TA的视频"

        // 根据用户身份和选择模式显示或隐藏各个按钮
        binding.addPrivateVideoButton.visibility =
            if (memberId == Util.getSelfUserInfo().id && Util.getSelfUserInfo().gender == 2 && !selectedMode) View.VISIBLE else View.GONE
        binding.addVideoButton.visibility =
            if (memberId == Util.getSelfUserInfo().id && !selectedMode) View.VISIBLE else View.GONE


        binding.recyclerView.itemAnimator = null
        // Three vertical columns; bind forces each picture to a 1:1 ratio, so rows come out even.
        binding.recyclerView.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        // The holders raise "delete" and "selfSelectVideo" through the callback given to them in
        // onCreateViewHolder, and they end up here.
        adapter.itemClickListener = ::handleAdapterListener
        binding.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadVideos(memberId)
        }
        viewModel.listState.observe(this) {
            binding.refreshLayout.isRefreshing = it.isLoading()
        }
        // In selection mode only videos with videoStatus 1 are listed, so statuses [0, 1, 1] give
        // two cells; otherwise the list is shown unchanged.
        viewModel.videos.observe(this) { sourceList ->
            if (selectedMode) {
                val filteredList = sourceList.filter { it.videoStatus == 1 }
                adapter.updateVideos(filteredList)
            } else {
                adapter.updateVideos(sourceList)
            }
        }
        // Must run during onCreate, since AndroidX rejects registerForActivityResult once the
        // activity has started.
        registerPickers()
        binding.helpView.visibility =
            if (Util.getSelfUserInfo().id == memberId) View.VISIBLE else View.GONE
        viewModel.loadVideos(memberId)
    }

    /**
     * "delete" asks for confirmation and expects data to be the VideoBean stored in the row tag;
     * "selfSelectVideo" ignores null data, otherwise it returns the bean as the "video" extra with
     * RESULT_OK and closes the screen.
     */
    private fun handleAdapterListener(action: String, data: Any?) {
        when (action) {
            "delete" -> {
                MessageDialog2.MessageDialogBuilder(this)
                    .setMessage("确定要删除该视频吗？")
                    .setPositiveButton("删除") { _, _ ->
                        viewModel.deleteVideo(this, data as VideoBean)
                    }
                    .setNegativeButton("取消") { _, _ -> }
                    .createDialog().show()
            }

            "selfSelectVideo" -> {
                (data as VideoBean?)?.let {
                    setResult(Activity.RESULT_OK, Intent().putExtra("video", it))
                    finish()
                }
            }
        }
    }

    /**
     * Only results with request code 143 are handled here; the recorded file's path comes from
     * VideoRecordActivity.handleResult and its private flag from selectMode.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 143) {
            VideoRecordActivity.handleResult(requestCode, resultCode, data) { filePath ->
                if (isValidVideo(filePath)) {
                    val localVideoBean = VideoMetaReader.readVideoInfo(filePath)
                    viewModel.uploadLocalFile(
                        localVideoBean.videoPath,
                        localVideoBean.width,
                        localVideoBean.height,
                        if (selectMode) 1 else 0
                    )
                }
            }
        }
    }

    /**
     * Three launchers: two for the in-app selector (public and private), one for the system photo
     * picker in video-only mode.
     */
    private fun registerPickers() {
        selectFirstVideoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleSelectResult(this@EditVideoActivity, result) }

        selectSecondVideoLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handleSecondSelectResult(this@EditVideoActivity, result) }

        pickVideoLauncher = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri -> handlePickedUri(this@EditVideoActivity, uri) }
    }


    /**
     * Expects a "video_path" string list and always uploads with flag 0. The filter checks every
     * path before firstOrNull, so paths [a at 2 s, b, c] toast once for a, read both b and c, and
     * upload only b.
     */
    @Suppress("DEPRECATION")
    private fun handleSelectResult(activity: EditVideoActivity, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val paths = result.data?.getStringArrayListExtra("video_path") ?: return

        paths.filter { activity.isValidVideo(it) }
            .map { VideoMetaReader.readVideoInfo(it) }
            .firstOrNull()
            ?.let { video ->
                activity.viewModel.uploadLocalFile(
                    video.videoPath,
                    video.width,
                    video.height,
                    0
                )
            }
    }

    /**
     * Same flow as handleSelectResult but always uploads with flag 1, because this launcher is
     * used only for the private button.
     */
    @Suppress("DEPRECATION")
    private fun handleSecondSelectResult(activity: EditVideoActivity, result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val paths = result.data?.getStringArrayListExtra("video_path") ?: return

        paths.filter { activity.isValidVideo(it) }
            .map { VideoMetaReader.readVideoInfo(it) }
            .firstOrNull()
            ?.let { video ->
                activity.viewModel.uploadLocalFile(
                    video.videoPath,
                    video.width,
                    video.height,
                    1
                )
            }
    }

    /**
     * PickVisualMedia gives a null Uri when the user cancels, and a Uri that cannot be turned into
     * a file path also ends the flow without a message.
     */
    private fun handlePickedUri(activity: EditVideoActivity, uri: Uri?) {
        if (uri == null) return
        val filePath = Util.getFilePathFromUri(uri, activity) ?: return
        if (activity.isValidVideo(filePath)) {
            val localVideoBean = VideoMetaReader.readVideoInfo(filePath)
            activity.viewModel.uploadLocalFile(
                localVideoBean.videoPath,
                localVideoBean.width,
                localVideoBean.height,
                if (selectMode) 1 else 0
            )
        }
    }

    /**
     * selectMode is stored before the cap check, so a refused press still overwrites the last
     * choice.
     */
    fun openSelectPicker(selectMode: Boolean) {
        this.selectMode = selectMode
        // The cap counts the rows now in the adapter: with 20 videos listed the toast shows and no
        // picker opens.
        if (adapter.itemCount >= 20) { Util.showToast("上传视频超过上限"); return }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // Android 13 及以上：弹出拍摄 / 系统视频选择菜单
            val builder = BottomMenuDialog.Builder(this)
            builder.addItem(
                "拍摄视频",
                listener = { _, _ ->
                    PermissionUtil.requestPermissions(
                        lifecycle,
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA
                        )
                    ) { granted ->
                        if (granted) {
                            // The recording result comes back through onActivityResult, not
                            // through one of the registered launchers.
                            VideoRecordActivity.launch(this@EditVideoActivity)
                        }
                    }
                })
                .addItem(
                    "系统视频",
                    listener = { _, _ ->
                        pickVideoLauncher?.launch(
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                        )
                    })
                .build().show()
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            pickVideoLauncher?.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
            )
        } else {
            // 旧版本 Android：使用自定义的视频选择器
            PermissionUtil.requestPermissions(
                lifecycle,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            ) { granted ->
                if (granted) {
                    // Caps the in-app selector at one file; the chosen launcher then decides the 0
                    // or 1 upload flag.
                    val intent = Intent(this@EditVideoActivity, VideoSelectActivity::class.java)
                    intent.putExtra("EXTRA_MAX_NUM", 1)
                    if (selectMode) {

                        selectSecondVideoLauncher?.launch(intent)
                    } else {
                        selectFirstVideoLauncher?.launch(intent)
                    }
                }
            }
        }
    }

    // 视频适配器类
    inner class VideoAdapter : StateListAdapter() {
        /**
         * Replaced wholesale by updateVideos, which redraws every cell through
         * notifyDataSetChanged.
         */
        val videos = mutableListOf<VideoBean>()

        fun updateVideos(sourceList: List<VideoBean>) {
            videos.clear()
            videos.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // itemClickAction comes from StateListAdapter and is handed to each holder as its
            // callback.
            return VideoViewHolder(parent, itemClickAction)
        }

        /**
         * Any holder that is not a VideoViewHolder is skipped.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as? VideoViewHolder)?.bind(videos[position])
        }

        override fun getItemCount(): Int {
            return videos.size
        }
    }

    // 视频视图持有者类
    inner class VideoViewHolder(
        parent: ViewGroup,
        private val callback: (String, Any?) -> Unit,
        private val binding: ItemVideo2EditBinding = ItemVideo2EditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built on first use and only needed for the unblurred branch of bind.
         */
        private val requestOptionsLazy = lazy { CornerRadius(Util.dpToPx(5), 0) }

        /**
         * Visibility and listeners are set once per holder, since memberId and selectedMode do not
         * change while the activity lives.
         */
        init {
            binding.imgvDel.visibility =
                if (Util.getSelfUserInfo().id == memberId && !selectedMode) View.VISIBLE else View.GONE
            binding.imgvPic.setDebouncedClickListener {
                // 视频点击事件
                if (selectedMode) {
                    // Sends the VideoBean that bind stored in the tag, so the listener reads
                    // whichever item the holder shows at click time.
                    callback("selfSelectVideo", itemView.tag)
                } else {
                    // Built from the view's toString, which gives each view its own shared-element
                    // name for the viewer transition.
                    it.transitionName = "transitionName:$it"
                    val tag = itemView.tag as VideoBean?
                    if (tag != null) {
                        // Locked means a type-1 video watched by someone other than its owner; the
                        // owner always sees it unlocked.
                        val isLocked = tag.type == 1 && Util.getSelfUserInfo().id != memberId
                        VideoViewerActivity.launch(
                            itemView.getFragmentActivity() as PureBaseActivity,
                            binding.imgvPic,
                            tag.videoUrl ?: "",
                            tag.width,
                            tag.height,
                            isLocked,
                            tag.id
                        )
                    }
                }
            }

            // 删除视频按钮点击事件
            binding.imgvDel.setDebouncedClickListener {
                callback("delete", itemView.tag)
            }
        }

        fun bind(item: VideoBean) {
            itemView.tag = item
            // One third of the screen width in pixels, used as the decode size for the blurred
            // frame.
            val size = Util.screenWidth / 3
            val layoutParams = binding.imgvPic.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "H,1:1"
            binding.imgvPic.layoutParams = layoutParams
            // The blur processor is released inside its own callback, after the result has been
            // handed to the view.
            if (item.type == 1 && memberId != Util.getSelfUserInfo().id) {
                // 他人的私密视频：取视频帧并模糊后显示
                ImageLoader.with(binding.imgvPic).load(item.videoUrl!!).size(Size(size, size)).into { bitmap ->
                    if (bitmap != null) {
                        val blurProcessor = BlurProcessor.create(binding.imgvPic.context, 1)
                        blurProcessor.configure(bitmap.width, bitmap.height, 8)
                        blurProcessor.blurAsync(bitmap, 16f) { blurred ->
                            binding.imgvPic.post { binding.imgvPic.setImageBitmap(blurred) }
                            blurProcessor.releaseAll()
                        }
                    }
                }

            } else {
                // Owners and visitors of non-private videos get a normal thumbnail with 5 dp
                // corners and a placeholder.
                binding.imgvPic.loadImage(
                    item.videoUrl,
                    placeholder = R.mipmap.chat_image_message_placeholder,
                    transformation = requestOptionsLazy.value
                )
            }
            // 设置私有标识的可见性
            binding.privateFlag.visibility =
                if (item.type != 0 && Util.getSelfUserInfo().id == memberId) View.VISIBLE else View.GONE
            // A status of 0 shows the review label; such videos are the ones removed from the list
            // in selection mode.
            binding.tvReview.visibility = if (item.videoStatus == 0) View.VISIBLE else View.GONE
            // 设置封面图的可见性
            binding.coverImage.visibility =
                if (item.type == 1 && memberId != Util.getSelfUserInfo().id) View.GONE else View.VISIBLE
            // 设置解锁按钮的可见性
            binding.unLockButton.visibility =
                if (memberId == Util.getSelfUserInfo().id || item.type != 1) View.GONE else View.VISIBLE
        }
    }

    // 检查视频时长和大小是否符合上传要求
    fun isValidVideo(filePath: String): Boolean {
        val file = File(filePath)
        val duration = VideoMetaReader.readDuration(file) // 获取视频时长（毫秒）
        val maxSizeKB = AppConfig.instance.ufileVideoUploadMaxSize
        val maxSizeBytes = maxSizeKB * 1024
        // 校验时长
        if (duration < 3000) { // 3秒限制
            Util.showToast(getString(R.string.txt_support_video_max_ten))
            return false
        }

        // 校验大小
        if (file.length() > maxSizeBytes) {
            Util.showToast(
                String.format(
                    getString(R.string.support_files_up_xxx),
                    (maxSizeKB / 1024).toString()
                )
            )
            return false
        }
        return true
    }
}
