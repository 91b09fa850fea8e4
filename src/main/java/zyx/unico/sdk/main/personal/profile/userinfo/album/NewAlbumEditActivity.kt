/*
 * Shows a member's album and, for the signed-in member's own album, lets them add photos from the
 * camera or a picker, delete photos, and reorder or remove them in edit mode. It can also act as a
 * multi-photo picker for other screens, returning the chosen photos through a callback kept in a
 * static map keyed by a launch id. Added photos are compressed one at a time, uploaded as a batch
 * through UploadManager, and then registered with the server, after which the album fragment
 * reloads. A loading dialog and a cancel-confirmation dialog share the flags uploading and
 * uploadTaskId to stop an upload at either the compression stage or the transfer stage.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.album

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.ui.binding.ActivityAlbumEditBinding
import app.core.DefaultErrorPolicy
import app.core.methodForActivity
import app.core.onComplete
import app.core.onSuccess
import pa.imageutil.FileIo
import app.ui.loading.LoadingDialog
import app.media.UploadManager
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import java.io.File
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.PhotoListResponseBean
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.widgets.pub.PhotoSelectActivity

/**
 * 相册编辑页面：查看和管理相册，也可作为多图选择器使用（selectMode 模式）。
 */
class NewAlbumEditActivity : PureBaseActivity() {

    companion object {

        /** 选择模式下的结果回调，以 callbackId 为键 */
        private val callbacks = hashMapOf<Long, (List<PhotoListResponseBean.Photo>) -> Unit>()

        /**
         * 启动非选择模式的相册编辑页。
         */
        fun start(context: Context, memberId: Int, memberName: String) {
            val intent = Intent(context, NewAlbumEditActivity::class.java).apply {
                putExtra("MEMBER_ID", memberId)
                putExtra("MEMBER_NAME", memberName)
            }
            context.startActivity(intent)
        }

        /**
         * 启动多图选择模式并通过回调返回选中结果。
         */
        fun pickPhotos(
            context: Context,
            memberId: Int,
            maxCount: Int,
            callback: (List<PhotoListResponseBean.Photo>) -> Unit
        ) {
            // The launch time is used as the key that ties this callback to the intent's
            // callbackId extra.
            val cbId = System.currentTimeMillis()
            callbacks[cbId] = callback
            val intent = Intent(context, NewAlbumEditActivity::class.java).apply {
                putExtra("MEMBER_ID", memberId)
                putExtra("maxCount", maxCount)
                putExtra("selectMode", true)
                putExtra("callbackId", cbId)
            }
            context.startActivity(intent)
        }

        /**
         * Does nothing when no callback is stored under the id, for example after it has already
         * been removed.
         */
        private fun invokeCallback(callbackId: Long, result: List<PhotoListResponseBean.Photo>) =
            callbacks[callbackId]?.invoke(result)

        /**
         * Called on every back press, so in non-select mode it removes key 0, which is normally
         * absent and has no effect.
         */
        private fun removeCallback(callbackId: Long): ((List<PhotoListResponseBean.Photo>) -> Unit)? = callbacks.remove(callbackId)

    }

    /** 编辑模式标志，true 表示当前处于照片管理编辑状态 */
    private var editMode = false

    /** 上传类型标志，为 true 时以 type=1 上传 */
    private var avatarMode = false

    /** 压缩阶段用户选择取消上传时置为 true，压缩完成后不再发起上传 */
    private var uploading = false

    /** 当前上传任务 ID（-1 表示无上传任务） */
    private var uploadTaskId = -1

    /**
     * Missing extras fall back to memberId 0, selectMode false, maxCount 1 and callbackId 0.
     */
    private val binding by lazy { ActivityAlbumEditBinding.inflate(layoutInflater) }
    private val memberId by lazy { intent.getIntExtra("MEMBER_ID", 0) }
    private val selectMode by lazy { intent.getBooleanExtra("selectMode", false) }
    private val maxCount by lazy { intent.getIntExtra("maxCount", 1) }
    private val callbackId by lazy { intent.getLongExtra("callbackId", 0) }

    /**
     * The select flag and the limit are passed only in select mode, so in the other modes the
     * fragment receives just the member id.
     */
    private val albumFragment by lazy {
        AlbumListFragment().apply {
            arguments = Bundle().apply {
                putInt("memberId", memberId)
                if (selectMode) {
                    putBoolean("selectMode", true)
                    putInt("maxCount", maxCount)
                }
            }
        }
    }

    /** 公共加载弹窗 */
    private val loadingDialog by lazy { LoadingDialog.Builder(this).setCancelable(true).build() }

    /** 上传中的确认弹窗，用户可以选择取消上传或继续等待 */
    private val uploadDialog by lazy {
        // The dialog cannot be dismissed by tapping outside, so the user must pick a button.
        // Cancelling during the transfer stops the task. Cancelling during compression only sets
        // the flag that the compression chain checks before it uploads. Waiting re-shows the
        // loading dialog only while a transfer task is running.
        MessageDialog2.MessageDialogBuilder(this).setTitle("正在上传中，你要取消上传吗？")
            .setNegativeButton("取消上传") { _, _ ->
                loadingDialog.setOnDismissListener(null)
                if (uploadTaskId != -1) {
                    UploadManager.cancelTask(uploadTaskId)
                    uploadTaskId = -1
                } else {
                    uploading = true
                }
            }.setPositiveButton("再等等吧") { _, _ ->
                if (uploadTaskId != -1) loadingDialog.show()
            }.setCancelable(false).createDialog()
    }

    /**
     * 系统多图选择器（Android 13 及以上使用）。
     */
    private val photoPicker by lazy {
        // registerForActivityResult must run before the activity is started. The picker limit is
        // read in onCreate, before any photos load, so the result is cut to the room left: for
        // example, 5 existing photos allow 15 more.
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(20 - albumFragment.photos.size)) { list ->
            if (list.isNullOrEmpty()) return@registerForActivityResult
            // The free space is counted again when the result arrives, because photos may have
            // loaded after the picker was registered. For example, with a registered limit of 20,
            // 8 photos loaded and 14 picked, only the first 12 are kept.
            val room = 20 - albumFragment.photos.size
            if (room <= 0) return@registerForActivityResult
            // A URI that cannot be resolved to a path becomes an empty string, so the list keeps
            // the picker's order. Only as many items as the album still has room for are kept.
            val paths = list.take(room).map { Util.getFilePathFromUri(it, this) ?: "" }
            uploadSelectedImages(paths, avatarMode)
        }
    }

    /**
     * initView runs first because it forces photoPicker to register while the activity is still
     * being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        bindListeners()
    }

    /**
     * The callback entry is removed on every exit by back, whether or not a result was delivered.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        removeCallback(callbackId)
    }

    /**
     * 初始化视图，设置标题、按钮、帮助文本和 Fragment。
     */
    fun initView() {
        // 提前初始化选择器，使其在页面启动前完成注册
        photoPicker.toString()
        // The page starts outside edit mode, so the non-edit help text is shown first.
        updateHelpText(editMode)

        // In select mode the counter button replaces the edit and add controls, and it refreshes
        // whenever the fragment reports a change in the selection.
        if (selectMode) {
            binding.tvTitle.text = getString(R.string.select_picture)
            binding.completeButton.visibility = View.VISIBLE
            binding.tvEdit.visibility = View.GONE
            binding.completeButton.setOnClickListener(::onConfirmClick)
            albumFragment.setOnSelectionChangedListener { updateCounter() }
            updateCounter()
        } else {
            binding.completeButton.visibility = View.GONE
            // The own-album title is filled in again once the photos load, showing the count
            // against the album limit of 20 that openImagePicker also enforces.
            if (memberId == Util.getSelfUserInfo().id) {
                binding.tvTitle.text = getString(R.string._self_album)
                albumFragment.setOnPhotosLoadedListener {
                    binding.tvTitle.text = getString(R.string._self_album, it.size, 20)
                }
            } else {
                binding.tvTitle.text = getString(R.string.user_album)
            }
        }

        supportFragmentManager.beginTransaction().replace(R.id.fragment, albumFragment).commit()

        // Only the album owner outside select mode gets the edit and add buttons. The second add
        // button appears only for gender value 2.
        if (Util.getSelfUserInfo().id == memberId && !selectMode) {
            binding.tvEdit.visibility = View.VISIBLE
            binding.addPrivatePhotoButton.visibility = if (Util.getSelfUserInfo().gender == 2) View.VISIBLE else View.GONE
            binding.addPhotoButton.visibility = View.VISIBLE
            binding.addPrivatePhotoButton.setOnClickListener(::onAvatarAddClick)
            binding.addPhotoButton.setOnClickListener(::onPhotoAddClick)
        } else {
            binding.tvEdit.visibility = View.GONE
            binding.addPrivatePhotoButton.visibility = View.GONE
            binding.addPhotoButton.visibility = View.GONE
        }
    }

    /**
     * 设置所有点击事件监听器。
     */
    private fun bindListeners() {
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.tvEdit.setOnClickListener(::onEditToggleClick)
    }

    /**
     * 根据编辑模式和当前用户性别更新帮助文本的显示。
     */
    fun updateHelpText(edit: Boolean) {
        // Help text is shown only on the user's own album. For other members the view is left as
        // it is.
        val self = Util.getSelfUserInfo()
        if (memberId != self.id) return
        if (edit) {
            if (self.gender == 2) {
                binding.helpView.setText(R.string.album_help_text)
            } else {
                binding.helpView.setText(R.string.album_help_text_boy)
            }
            binding.helpView.visibility = View.VISIBLE
        } else {
            if (self.gender == 2) {
                binding.helpView.text = "1.专享靓照：用户首次点击查看后，你将获得50${
                    R.string.coin_ml.resString()
                }奖励"
                binding.helpView.visibility = View.VISIBLE
            } else {
                binding.helpView.visibility = View.GONE
            }
        }
    }

    /**
     * 批量上传已选图片，逐张压缩后批量上传到服务器。
     *
     * @param paths 图片本地路径列表
     * @param avatar 上传类型标志
     */
    fun uploadSelectedImages(paths: List<String>, avatar: Boolean) {
        // The loading dialog can be cancelled, and dismissing it opens the upload confirmation.
        // Every path that ends the upload clears this listener before dismissing, so the
        // confirmation does not appear then.
        loadingDialog.setOnDismissListener { uploadDialog.show() }
        loadingDialog.show()
        val names = arrayListOf<String>()
        val compressedPaths = arrayListOf<String>()
        var index = 0
        fun task(path: String) {
            // Each image is compressed only after the previous one finishes, so compressedPaths
            // keeps the order of paths. With 3 paths, index goes 0, 1, 2 and then 3, which is past
            // the last index, so the upload starts.
            Util.compressImage(path) { path ->
                if (path == null) {
                    Util.showToast("上传失败，请稍后再试")
                    loadingDialog.setOnDismissListener(null)
                    loadingDialog.dismiss()
                    return@compressImage
                }
                compressedPaths.add(path)
                index++
                if (index <= paths.size - 1) {
                    task(paths[index])
                } else {
                    // The flag is set only when the user cancels during compression. It is reset
                    // here, and the batch is dropped without being uploaded.
                    if (uploading) {
                        uploading = false
                        return@compressImage
                    }
                    uploading = false
                    // res[i] is paired with compressedPaths[i] by position. Two uploads give imageUrls like
                    // "u1#1080#1920,u2#720#1280". An image whose size cannot be read is left out,
                    // and the rest are still sent.
                    uploadTaskId = UploadManager.uploadPaths(compressedPaths.toTypedArray()) { status, cur, total, res ->
                        when (status) {
                            UploadManager.UploadStatus.SUCCESS -> {
                                uploadTaskId = -1
                                for (i in compressedPaths.indices) {
                                    try {
                                        val size = Util.getImageSize(compressedPaths[i])
                                        names.add("${res[i]}#${size.width}#${size.height}")
                                    } catch (e: Throwable) {
                                        // The toast is posted through runOnUiThread, so the image
                                        // that failed is simply left out of imageUrls.
                                        runOnUiThread { Util.showToast("图片处理失败[142]") }
                                    }
                                }
                                // The callback does not check the response. On any reply it
                                // reloads the album, deletes the compressed copies and closes both
                                // dialogs. The value of type is 1 for the private add button or
                                // the avatar flag, and 0 otherwise.
                                this@NewAlbumEditActivity.methodForActivity("member/uploadHeadImage").createRequest(DefaultErrorPolicy).forKey("imageUrls").withValue(Util.joinList(names, ","))
                                    .forKey("type").withValue(if (avatar) 1 else 0).start { response ->
                                        albumFragment.loadPhotos()
                                        FileIo.deleteFiles(compressedPaths)
                                        loadingDialog.setOnDismissListener(null)
                                        Util.runSafely { loadingDialog.dismiss(); if (uploadDialog.isShowing) uploadDialog.dismiss() }
                                    }
                            }

                            // A failed transfer clears the task id and deletes the compressed
                            // copies. The dialogs are closed on the UI thread, and any error while
                            // closing them is swallowed.
                            UploadManager.UploadStatus.FAILED -> {
                                runOnUiThread { Util.showToast("网络不佳，请稍后再试") }
                                uploadTaskId = -1
                                loadingDialog.setOnDismissListener(null)
                                FileIo.deleteFiles(compressedPaths)
                                runOnUiThread {
                                    try {
                                        loadingDialog.dismiss()
                                        if (uploadDialog.isShowing) uploadDialog.dismiss()
                                    } catch (e: Throwable) {
                                    }
                                }
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
        task(paths[index])
    }

    /** 确认按钮点击，通过 callbackId 对应的回调将选中的照片返回给调用方。 */
    private fun onConfirmClick(view: View) {
        // The photos are returned before the page closes, and the back press then removes the
        // callback, so one confirmation delivers the result once.
        invokeCallback(callbackId, albumFragment.selectedPhotos)
        onBackPressed()
    }

    /** 添加照片按钮点击（type=1）。 */
    private fun onAvatarAddClick(view: View) {
        openImagePicker(true)
    }

    /** 普通照片添加按钮点击。 */
    private fun onPhotoAddClick(view: View) {
        openImagePicker(false)
    }

    /** 返回按钮点击，关闭当前页面。 */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * 编辑按钮点击，切换编辑模式。
     * 进入编辑模式时检查照片数量，无照片时提示用户并返回。
     * 退出编辑模式时提交相册变更。
     */
    private fun onEditToggleClick(view: View) {
        // Entering edit mode with an empty album is undone right away, and the fragment's select
        // mode is left unchanged.
        editMode = !editMode
        if (editMode) {
            if (albumFragment.photos.isEmpty()) {
                editMode = false
                Util.showToast("暂无编辑内容，可点击上传按钮上传~")
                return
            }
            updateHelpText(editMode)
            binding.tvEdit.text = "完成"
        } else {
            binding.tvEdit.text = "编辑"
            updateHelpText(editMode)
            // Leaving edit mode is the only point where deletions and the new order are sent to
            // the server.
            submitAlbumChanges()
        }
        albumFragment.setSelectModel(editMode)
    }

    /** 底部菜单中"拍摄照片"选项的点击处理。 */
    private fun onCameraChoice(dialog: DialogInterface, which: Int) {
        takePhotoWithPermission()
    }

    /** 底部菜单中"打开相册"选项的点击处理，使用系统照片选择器。 */
    private fun onAlbumChoice(dialog: DialogInterface, which: Int) {
        // The system picker is limited to images, and its results arrive in photoPicker's
        // callback.
        photoPicker.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * 打开图片选择器，显示拍照和相册选择选项。
     * Android 13+ 通过 BottomMenuDialog 提供选择菜单，低版本直接打开相册选择。
     *
     * @param avatar 上传类型标志
     */
    fun openImagePicker(avatar: Boolean) {
        // The flag is stored because the camera and system-picker results arrive later and read
        // avatarMode. The older-device branch passes avatar directly instead.
        avatarMode = avatar
        if (albumFragment.photos.size >= 20) {
            Util.showToast("上传照片超过上限")
            return
        }
        // Devices above API level 32, that is Android 13 and later, get the camera-or-album menu.
        // Older devices go straight to PhotoSelectActivity, limited to the space left out of 20.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            BottomMenuDialog.Builder(this).addItem("拍摄照片", listener = ::onCameraChoice)
                .addItem("打开相册", listener = ::onAlbumChoice).build().show()
        } else {
            PhotoSelectActivity.launch(this, 20 - albumFragment.photos.size) { paths ->
                uploadSelectedImages(paths, avatar)
            }
        }
    }

    /** 请求拍照权限，授权后启动相机拍照。 */
    private fun takePhotoWithPermission() {
        // If the camera permission is refused, nothing happens. Only a ready file is uploaded, and
        // URL results are ignored.
        PermissionUtil.requestPermissions(
            lifecycle, arrayOf(Manifest.permission.CAMERA)
        ) { granted ->
            if (granted) {
                AlbumUtils.pickImage(2, this, false, listener = object : AlbumUtils.ResultListener {
                    override fun onFileReady(file: File) {
                        uploadSelectedImages(listOf(file.absolutePath), avatarMode)
                    }

                    override fun onUrlReady(url: String) {
                    }
                })
            }
        }
    }

    /**
     * 提交相册变更，删除已移除的照片。
     * 通过比较当前显示列表和初始快照列表，找出被删除的照片 ID，
     * 并将剩余的照片 ID 一起发送到服务器进行更新。
     */
    private fun submitAlbumChanges() {
        // The current list is compared with the snapshot the fragment took. If the two compare
        // equal, no request is sent.
        val photos = albumFragment.photos
        val snapshot = albumFragment.photosSnapshot
        if (photos == snapshot) return
        // For example, with snapshot [a, b, c] and photos [c, a], delImageIds carries b's id and
        // imageIds carries c's and a's ids in that order, joined with commas.
        val delPhotos = snapshot.filter { !photos.contains(it) }
        val delIds = Util.joinList(delPhotos.map { it.imageId.toString() }, ",")
        val ids = Util.joinList(photos.map { it.imageId.toString() }, ",")
        loadingDialog.show()
        this@NewAlbumEditActivity.methodForActivity("member/updateHeadImage").createRequest(DefaultErrorPolicy).forKey("imageIds").withValue(ids).forKey("delImageIds").withValue(delIds)
            .start { response ->
                response.onSuccess {
                    // The album reloads only on success, but the loading dialog is closed on
                    // completion either way.
                    albumFragment.loadPhotos()
                }.onComplete {
                    Util.runSafely { loadingDialog.dismiss() }
                }
            }
    }

    /**
     * 更新底部完成按钮的计数显示。
     * 最大数量为 1 时只显示"完成"，大于 1 时显示"已选数量/最大数量"。
     */
    private fun updateCounter() {
        val selected = albumFragment.selectedPhotos
        // A limit of 1, which is also the default, shows plain "完成". Otherwise the button shows
        // the count, such as "2/9".
        if (maxCount == 1) {
            binding.completeButton.text = "完成"
        } else {
            binding.completeButton.text = "${selected.size}/$maxCount"
        }
        // With nothing selected the button is disabled, so confirming cannot return an empty list.
        if (selected.isEmpty()) {
            binding.completeButton.isEnabled = false
        } else {
            binding.completeButton.isEnabled = true
        }
    }
}
