/*
 * Shows a three-column grid of every video found in the device's MediaStore and returns the paths
 * the user checks. initView builds a single "all videos" folder and starts a background MediaStore
 * query. Its results are appended to that folder and to VideoSelectAdapter on the main thread, and
 * initView also wires the save, back and record controls. Selection state lives in the adapter's
 * selectedPaths, which the save button returns in the result intent under "video_path". A header
 * cell opens VideoRecordActivity, whose result in onActivityResult ends this screen with a
 * one-item list under the same key.
 */
package zyx.unico.sdk.widgets.videoselect

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.quaratia.xiaohuanle.R

import java.io.File

import app.video3.VideoDirectory
import app.ui.binding.CoverVideoChoiceBinding
import app.call.T1v1CallManager
import pa.crop.ImageCropHolder
import pa.dynamic.DynamicPublisher
import app.room.LantaRenManager
import video.select.VideoActions

import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.VideoChild
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.widgets.videorecord.VideoRecordActivity

class VideoSelectActivity : PureBaseActivity() {
    private val binding by lazy { CoverVideoChoiceBinding.inflate(layoutInflater) }
    /**
     * Caller-supplied selection limit, read once on first use; it is 100 when the extra is absent.
     */
    private val maxNum by lazy { intent.getIntExtra("EXTRA_MAX_NUM", 100) }
    /**
     * Lazy so that maxNum is read from the intent only after the activity has one.
     */
    private val adapter by lazy { VideoSelectAdapter(maxNum) }

    private val folders = ArrayList<VideoDirectory>()
    /**
     * Replaced in initView; loadVideos later fills its children, so initView must create it before
     * the query can complete.
     */
    private var allImagesFolder = VideoDirectory()
    private var currentFolder = VideoDirectory()

    var context: Context? = null

    var pendingFile: File? = null

    private fun initView() {
        context = this

        allImagesFolder = VideoDirectory().apply {
            path = "/全部视频"
        }
        currentFolder = allImagesFolder
        // In this code folders and currentFolder only ever hold this one entry.
        folders.add(currentFolder)

        //返回
        binding.ivBack.setDebouncedClickListener {
            finish()
        }
        loadVideos()

        //完成
        binding.btnSave.setDebouncedClickListener {
            // The button is enabled only once something is checked, but this guard still covers
            // taps made before any selection.
            if (adapter.selectedPaths.isEmpty()) {
                return@setDebouncedClickListener
            }
            val intent = Intent()
            // Passes the adapter's own list, in the order the items were checked.
            val list = adapter.selectedPaths
            intent.putStringArrayListExtra("video_path", list)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.rvPictures.adapter = adapter
        binding.rvPictures.layoutManager = GridLayoutManager(this, 3)
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (view.id == R.id.imgv_check) {
                val item = (baseQuickAdapter.getItem(position)) as VideoChild
                adapter.toggleSelection(item.path)
                val count = adapter.selectedPaths.size
                // Re-evaluated after every toggle, including one where toggleSelection refused an
                // add at the limit.
                binding.btnSave.isEnabled = count > 0
            }
        }

        val headView = LayoutInflater.from(this@VideoSelectActivity).inflate(R.layout.item_take_video, null)
        // The header was inflated with a null root and has no layout params until this call gives
        // it a parent, so the cast below depends on this order.
        adapter.addHeaderView(headView)

        headView.setDebouncedClickListener {
            // Recording is refused with a toast while a 1v1 call or a room session is active; only
            // when neither holds are both permissions requested.
            if (T1v1CallManager.hasCallStatus()) {
                Util.showToast("您正在1v1通话....")
                return@setDebouncedClickListener
            }
            if (LantaRenManager.isInRoom()) {
                Util.showToast("您正在房间内...")
                return@setDebouncedClickListener
            }
            PermissionUtil.requestPermissions(
                lifecycle,
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            ) { result ->
                if (result) {
                    VideoRecordActivity.launch(this@VideoSelectActivity)
                }
            }
        }

        headView.layoutParams = (headView.layoutParams as LinearLayout.LayoutParams).apply {
            // Square cell of a third of the screen width minus 38dp; if dpToPx(38) gives 114px, a
            // 1080px screen yields (1080 - 114) / 3 = 322px, and integer division drops any
            // remainder.
            width = (Util.screenWidth - Util.dpToPx(38)) / 3
            height = (Util.screenWidth - Util.dpToPx(38)) / 3
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 录制视频返回
        if (requestCode == 143) {
            VideoRecordActivity.handleResult(requestCode, resultCode, data) {
                DynamicPublisher.stringFlow.postValue(it)
                VideoActions.loadingIds.postValue(it)

                val intent = Intent()
                val list = arrayListOf(it)
                intent.putStringArrayListExtra("video_path", list)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun loadVideos() {
        Util.runAsync {
            val projection = arrayOf(MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID)
            // Runs on Util.runAsync's thread; the sort column with no direction orders by
            // modification date ascending, so the list is reversed below to put the newest first.
            val cursor = Util.appContext.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_MODIFIED
            )

            val list = mutableListOf<Pair<String, String>>()
            cursor?.apply {
                // A null cursor or an empty result leaves the list empty, and the grid then shows
                // only the header.
                if (count > 0) {
                    while (moveToNext()) {
                        val index = getColumnIndex(MediaStore.Video.Media.DATA)
                        val start = getString(index)
                        val fatherFile = File(start).parentFile
                        // The parent folder name is stored as the pair's first value, but only the
                        // path, the second value, is used when building children.
                        val name = fatherFile?.name ?: "Videos"
                        list.add(Pair(name, start))
                    }
                }
                close()
            }

            Util.runOnMainThread {
                // Adapter changes drive RecyclerView updates, so this runs on the main thread; the
                // folder and the adapter both receive the same reversed list.
                allImagesFolder.children.addAll(list.reversed().map { VideoChild(it.second) })
                adapter.addData(allImagesFolder.children)
            }
        }
    }

    override fun onBackPressed() {
        // A true return from release consumes the back press; otherwise it goes through the
        // debounced back button, which finishes.
        if (ImageCropHolder.release()) {
            return
        }

        binding.ivBack.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be attached before initView touches its views.
        setContentView(binding.root)
        initView()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // pendingFile survives recreation as its absolute path stored under "path".
        savedInstanceState.getString("path")?.let { pendingFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pendingFile?.let { outState.putString("path", it.absolutePath) }
    }

    companion object
}
