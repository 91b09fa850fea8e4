/*
 * Shows the user's cover videos in a three-column grid where they can browse them, return one as a
 * result when opened in selected mode, remove entries in edit mode, or add new files. New local
 * paths arrive from the picker launcher or from the shared VideoActions.loadingIds. Each path is
 * checked by isVideoAcceptable, the valid ones are uploaded through UploadManager, and each
 * uploaded path is then registered with downloadVideo before the list is reloaded. The loading
 * spinner's dismiss listener is swapped on and off so that the cancel-upload dialog appears only
 * while an upload is pending. uploadTaskId holds -1 whenever no upload task is being tracked.
 */
package zyx.unico.sdk.main.videocover

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.quaratia.xiaohuanle.R

import java.io.File

import app.alert.MessageDialog2
import app.ui.binding.ActivityCoverVideoBinding
import app.ui.loading.LoadingDialog
import app.media.AppConfig
import app.media.UploadManager
import app.media.VideoMetaReader
import app.touch.TouchSelectHelper
import video.select.VideoActionListener
import video.select.VideoActions
import video.select.VideoListAdapter

import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.pub.VideoViewerActivity
import zyx.unico.sdk.widgets.videoselect.VideoSelectActivity

class NewCoverVideoActivity : PureBaseActivity() {
    val adapter by lazy { VideoListAdapter() }

    /**
     * Read from the intent. When true, tapping a video returns it to the caller, and the edit
     * button is hidden.
     */
    private var selectedMode = false
    /**
     * Read from the intent and passed as the last argument of touchSelectHelper.setSelectListener.
     */
    private var touchSelect = false
    private var pickLauncher: ActivityResultLauncher<Intent>? = null

    companion object {

        @JvmStatic
        fun onEditClick(activity: NewCoverVideoActivity, v: View) {
            // view mode 103 is editing, 104 is normal browsing
            if (activity.adapter.viewMode == 103) {
                // Leaving edit mode: withSelectionCleared first deletes any ids queued in
                // selectedPaths on the server, then reloads the list.
                activity.binding.tvEdit.text = "编辑"
                activity.adapter.viewMode = 104
                activity.touchSelectHelper.setSelectMode(104)
                activity.withSelectionCleared { activity.reloadVideos() }
            } else {
                if (activity.adapter.dataVideoList.size > 0) {
                    // Editing is refused when the list holds exactly one entry and that entry's
                    // videoStatus is 1. For example, a list with one status-1 video shows the
                    // toast and returns without changing mode.
                    if (activity.adapter.dataVideoList.size == 1 && activity.adapter.dataVideoList[0].videoStatus == 1) {
                        Util.showToast("必须保留一个封面视频")
                        return
                    } else {
                        // Entering edit mode starts with an empty removal queue and a freshly
                        // loaded list.
                        activity.selectedPaths.clear()
                        activity.reloadVideos()
                        activity.binding.tvEdit.text = "完成"
                        activity.adapter.viewMode = 103
                        activity.touchSelectHelper.setSelectMode(103)
                    }
                } else {
                    Util.showToast("无可编辑视频")
                    return
                }
            }
            // Reached only when the mode actually changed; redraws every cell so it reflects the
            // new viewMode.
            activity.adapter.notifyDataSetChanged()
        }
    }

    private val binding by lazy {
        ActivityCoverVideoBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Holds the ids of videos removed locally in edit mode, stored as strings. They are joined
     * with commas and deleted together in withSelectionCleared.
     */
    private val selectedPaths = mutableListOf<String>()

    private val touchSelectHelper by lazy { TouchSelectHelper(adapter) }

    /**
     * This spinner cannot be cancelled by the user. Its dismiss listener is reassigned in several
     * places so that dismissing it can chain into uploadDialog.
     */
    private val loadingDialog by lazy {
        LoadingDialog.Builder(this)
            .setCancelable(false)
            .build()
    }

    /**
     * Opens when the spinner is dismissed while its listener is still set. The negative button
     * cancels the tracked upload and resets the id; the positive button reopens the spinner if a
     * task is still tracked.
     */
    private val uploadDialog by lazy {
        MessageDialog2.MessageDialogBuilder(this)
            .setTitle("正在上传中，你要取消上传吗？")
            .setNegativeButton("取消上传", { _, _ ->
                if (uploadTaskId != -1) {
                    UploadManager.cancelTask(uploadTaskId)
                    uploadTaskId = -1
                }
            })
            .setPositiveButton("再等等吧", { _, _ ->
                if (uploadTaskId != -1) loadingDialog.show()
            })
            .setCancelable(false)
            .createDialog()
    }

    /**
     * Set by uploadPaths. Reset to -1 on success, on failure, or when the user cancels.
     */
    private var uploadTaskId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Both extras are read before initView, because initView depends on selectedMode.
        selectedMode = intent.getBooleanExtra("selectedMode", false)
        touchSelect = intent.getBooleanExtra("touchSelect", false)
        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why it is done here in onCreate.
        pickLauncher = registerPickLauncher()
        initView()
        reloadVideos()
        setupListeners()
        // LiveData replays its current value to a new observer, so clearing it first keeps an
        // earlier path from being uploaded again.
        VideoActions.loadingIds.value = null
        VideoActions.loadingIds.observe(this) {
            if (it != null) {
                onVideosPicked(listOf(it))
                // Resetting to null consumes the path. The observer then runs again with null,
                // which the check above ignores.
                VideoActions.loadingIds.value = null
            }
        }
    }

    private fun dismissUploadDialog() {
        // Clearing the listener first stops this dismissal from opening uploadDialog.
        // runOnUiThread lets upload and list callbacks call this method from any thread.
        loadingDialog.setOnDismissListener(null)
        runOnUiThread {
            dismissDialogs(this)
        }
    }

    private fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        adapter.isEditMode = selectedMode
        if (selectedMode) {
            binding.tvEdit.visibility = View.GONE
        }
    }

    /**
     * Rejects a file whose duration reads below 3000 or whose byte length exceeds
     * maxUploadSize*1024. For example, if maxUploadSize is 51200, the limit is 52,428,800 bytes
     * and the toast shows 50.
     */
    private fun isVideoAcceptable(filePath: String): Boolean {
        val videoFile = File(filePath)
        val duration = VideoMetaReader.readDuration(videoFile)
        val maxUploadSize = AppConfig.instance.ufileVideoUploadMaxSize
        val maxVideoSize = maxUploadSize*1024
        // Cleared so that the dismissals on the rejection paths do not open uploadDialog. The
        // accept path sets the listener again.
        loadingDialog.setOnDismissListener(null)

        return when {
            duration < 3000 -> {
                Util.showToast(getString(R.string.txt_support_video_max_ten))
                loadingDialog.dismiss()
                if (uploadDialog.isShowing) uploadDialog.dismiss()
                false
            }

            videoFile.length() > maxVideoSize -> {
                Util.showToast(String.format(getString(R.string.support_files_up_xxx), (maxUploadSize/1024).toString()))
                loadingDialog.dismiss()
                if (uploadDialog.isShowing) uploadDialog.dismiss()
                false
            }

            else -> {
                loadingDialog.setOnDismissListener { uploadDialog.show() }
                true
            }
        }
    }

    private fun onVideosPicked(paths: List<String>) {
        // The spinner is shown before the checks run, because each rejection dismisses it.
        loadingDialog.setOnDismissListener { uploadDialog.show() }
        loadingDialog.show()

        // Rejected paths are skipped one by one, each with its own toast. If none pass, nothing is
        // uploaded.
        val validPaths = mutableListOf<String>()
        paths.forEach { path ->
            if (isVideoAcceptable(path)) {
                validPaths.add(path)
            }
        }

        if (validPaths.isNotEmpty()) {
            uploadVideos(validPaths) { remoteRelativePaths ->
                Util.showToast("视频上传成功")

                // Entry i of remoteRelativePaths is paired with validPaths[i] to read the width
                // and height sent to downloadVideo. Each completion reloads the list, so N uploads
                // cause N reloads.
                for (i in remoteRelativePaths.indices) {
                    val localPath = validPaths[i]
                    val videoInfo = VideoMetaReader.readVideoInfo(localPath)
                    VideoActions.downloadVideo(
                        this@NewCoverVideoActivity,
                        remoteRelativePaths[i],
                        videoInfo.width,
                        videoInfo.height
                    ) {
                        reloadVideos()
                    }
                }
            }
        }
    }

    private fun uploadVideos(localPaths: List<String>, onSuccess: (List<String>) -> Unit) {
        // The task id is kept so that uploadDialog can cancel the upload. Statuses other than
        // SUCCESS and FAILED are ignored.
        uploadTaskId = UploadManager.uploadPaths(localPaths.toTypedArray()) { status, _, _, remoteRelativePaths ->
            when (status) {
                UploadManager.UploadStatus.SUCCESS -> {
                    // Dropping the listener means the later dismissal in reloadVideos closes the
                    // spinner without opening the cancel dialog.
                    loadingDialog.setOnDismissListener(null)
                    uploadTaskId = -1
                    onSuccess.invoke(remoteRelativePaths)
                }

                UploadManager.UploadStatus.FAILED -> {
                    uploadTaskId = -1
                    Util.showToast("网络不佳，请稍后再试")
                    dismissUploadDialog()
                }

                else -> {}
            }
        }
    }

    private fun setupListeners() {
        // Attaches the drag and touch selection gestures handled by touchSelectHelper to the grid.
        ItemTouchHelper(touchSelectHelper).attachToRecyclerView(binding.recyclerView)
        with(ViewExtensions) {
            binding.ivBack.setDebouncedClickListener { onBackPressed() }
        }
        binding.tvEdit.setOnClickListener { onEditClick(this, it) }

        adapter.setPicClickListener(object : VideoActionListener {
            override fun onAddClick(v: View) {
                PermissionUtil.requestPermissions(
                    this@NewCoverVideoActivity.lifecycle,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                    )
                ) { hasPermission ->
                    if (hasPermission) {
                        startVideoSelectActivity()
                    }
                }
            }

            private fun startVideoSelectActivity() {
                val intent = Intent(this@NewCoverVideoActivity, VideoSelectActivity::class.java)
                pickLauncher?.launch(intent)
            }

            override fun onItemClick(
                v: View,
                position: Int,
                mainView: View
            ) {
                val bean = adapter.dataVideoList[position]

                if (!selectedMode) {
                    // Gives each view a distinct transition name for the shared-element animation
                    // into the viewer.
                    v.transitionName = v.toString()
                    VideoViewerActivity.launch(
                        this@NewCoverVideoActivity,
                        v,
                        bean.videoUrl ?: "",
                        bean.width,
                        bean.height
                    )
                } else if (adapter.dataVideoList[position].videoStatus == 0) {
                    // In selected mode, an entry whose videoStatus is 0 cannot be returned to the
                    // caller.
                    Util.showToast("审核中的视频无法使用")
                } else {
                    adapter.dataVideoList[position].videoCheked = true
                    adapter.notifyDataSetChanged()
                    // The chosen bean is returned under the "video" extra, and the screen then
                    // closes.
                    setResult(Activity.RESULT_OK, Intent().putExtra("video", bean))
                    onBackPressed()
                }
            }

            override fun onCheckClick(position: Int) {
                // The removal only changes the local list. The id waits in selectedPaths until
                // edit mode is left.
                if (adapter.canRemove(position)) {
                    val bean = adapter.dataVideoList[position]
                    selectedPaths.add(bean.id.toString())
                    adapter.removeFromList(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        })

        touchSelectHelper.setSelectListener(object : TouchSelectHelper.SelectListener {
            override fun onSelectionChanged(
                isSelecting: Boolean,
                shouldUnselect: Boolean
            ) {
                // Any selection change calls auditVideo with the id of the first list entry, and
                // the list is reloaded afterwards; both branches do the same.
                VideoActions.auditVideo(this@NewCoverVideoActivity, adapter.dataVideoList[0].id){
                    if (adapter.viewMode==103){
                        reloadVideos()
                    }else{
                        reloadVideos()
                    }
                }
            }

            override fun onSelectionCleared() {
            }
        }
            , touchSelect
        )
    }

    /**
     * Runs action after the pending deletions succeed, or at once when nothing is queued.
     * selectedPaths is cleared only inside the deletion callback.
     */
    private fun withSelectionCleared(action: () -> Unit) {
        if (selectedPaths.isNotEmpty()) {
            VideoActions.deleteVideos(this, Util.joinList(selectedPaths, ",")) {
                selectedPaths.clear()
                action()
            }
        } else {
            action()
        }
    }

    private fun reloadVideos() {
        // Replaces the adapter's contents with the loaded list and closes both dialogs, which also
        // ends an upload flow started in onVideosPicked.
        VideoActions.loadVideos(this, selectedMode) {
            adapter.dataVideoList.clear()
            adapter.dataVideoList.addAll(it)
            adapter.notifyDataSetChanged()
            dismissUploadDialog()
        }
    }

    private fun registerPickLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPickResult(this, result)
        }
    }

    /**
     * The spinner is always dismissed; uploadDialog is dismissed only if it is currently showing.
     */
    private fun dismissDialogs(activity: NewCoverVideoActivity) {
        activity.loadingDialog.dismiss()
        if (activity.uploadDialog.isShowing) activity.uploadDialog.dismiss()
    }

    private fun onPickResult(activity: NewCoverVideoActivity, result: ActivityResult) {
        val data = result.data
        // Nothing happens unless the result is RESULT_OK and it carries a "video_path" string
        // list.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            data.getStringArrayListExtra("video_path")?.let { selectedList ->
                activity.onVideosPicked(selectedList)
            }
        }
    }
}
