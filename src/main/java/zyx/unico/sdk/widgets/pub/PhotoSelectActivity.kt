/*
 * Shows the device's images in a three-column grid, with a camera tile in front, and hands the
 * chosen file paths back to the caller of launch. launch stores the caller's lambda in a static
 * map under a time-based id and puts that id, with the selection limit, in the Intent. Later, the
 * confirm button or a camera capture looks the lambda up by that id, and leaving through
 * onBackPressed drops it from the map. Once storage permission is granted, paths are read from
 * MediaStore on a background thread and appended to photoPaths on the UI thread. The adapter and
 * holders share photoPaths and selectedPaths, and adapter position p maps to photoPaths[p - 1].
 */
package zyx.unico.sdk.widgets.pub

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import java.io.File
import app.call.T1v1CallManager
import app.ui.binding.ActivityPhotoSelectBinding
import app.ui.binding.PhotoSelectPhotoListItemBinding
import app.ui.binding.TakePhotoItemBinding
import app.alert.MessageDialog2
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import app.room.LantaRenManager
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.Photo
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.tools.Util

class PhotoSelectActivity: PureBaseActivity() {
    companion object {
        /**
         * Callbacks live in the companion because a lambda cannot travel in Intent extras, and
         * each entry stays until removeCallback runs for its id.
         */
        private val pendingCallbacks = HashMap<Long, (imageList: List<String>) -> Unit>()

        fun launch(context: Context, maxNum: Int = 1, callback: (imageList: List<String>) -> Unit) {
            val callbackId = System.currentTimeMillis()
            pendingCallbacks[callbackId] = callback
            context.startActivity(
                Intent(context, PhotoSelectActivity::class.java)
                    .putExtra("maxNum", maxNum)
                    .putExtra("callbackId", callbackId)
            )
        }

        /**
         * If the id has no entry, for example after removeCallback or when the extra was absent
         * and -1 is used, nothing is invoked and null is returned.
         */
        fun deliverResult(id: Long, imageList: List<String>) = pendingCallbacks[id]?.invoke(imageList)

        fun removeCallback(id: Long) = pendingCallbacks.remove(id)
    }

    private inner class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val inflater = LayoutInflater.from(this@PhotoSelectActivity)

        override fun getItemViewType(position: Int): Int {
            // Position 0 is the camera tile (type 1), and every later position is a photo (type
            // 0).
            return if (position == 0) 1 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> CameraViewHolder(TakePhotoItemBinding.inflate(inflater))

                else -> PhotoViewHolder(PhotoSelectPhotoListItemBinding.inflate(inflater))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The camera tile has no per-position data to bind.
            if (holder !is PhotoViewHolder) return

            // The index is shifted by one because the camera tile occupies position 0, so position
            // 3 shows photoPaths[2].
            val path = photoPaths[position - 1]

            Glide.with(binding.value.photoList)
                .load(path)
                .apply(RequestOptions().placeholder(R.mipmap.chat_image_message_placeholder))
                .into(holder.binding.thumb)

            // The check state is recomputed on every bind, because recycled holders may have shown
            // another path before.
            holder.binding.checkBox.isChecked = selectedPaths.contains(path)
        }

        /**
         * The extra item is the camera tile, so it still shows when no photos are loaded.
         */
        override fun getItemCount() = photoPaths.size + 1
    }

    private inner class PhotoViewHolder(val binding: PhotoSelectPhotoListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // All holders share the single square layout-params object.
            binding.root.layoutParams = itemLayoutParams

            binding.root.setOnClickListener {
                (binding.thumb.drawable as? GifDrawable)?.setVisible(false, false)
                (it.transitionName) = it.toString()
                val photo = photoPaths[bindingAdapterPosition - 1]
                PhotoViewerActivity.launchSinglePhoto(
                    this@PhotoSelectActivity,
                    it,
                    Photo(photo, photo, 0, false, 0),
                    "PhotoSelect",
                ) { _, _, _, _ ->
                    (binding.thumb.drawable as? GifDrawable)?.setVisible(true, true)
                }
            }

            // Tapping a selected photo deselects it. If the limit is reached and maxNum is above
            // 1, a toast appears and nothing changes. With maxNum of 1, the old choice is replaced
            // instead. For example, if photoPaths[4] is selected and photoPaths[7] is tapped, item
            // 5 is cleared and refreshed, then item 8 is selected and refreshed.
            binding.checkBoxMask.setOnClickListener {
                val position = bindingAdapterPosition - 1
                val path = photoPaths[position]
                if (selectedPaths.contains(path)) {
                    selectedPaths.remove(path)
                } else {
                    if (selectedPaths.size == maxNum) {
                        if (maxNum != 1) {
                            Util.showToast("最多只能选择${maxNum}张~")
                            return@setOnClickListener
                        } else {
                            if (selectedPaths.isNotEmpty()) {
                                // The +1 on the refresh below turns this list index into an
                                // adapter position.
                                val removedPosition = photoPaths.indexOf(selectedPaths[0])
                                selectedPaths.clear()
                                bindingAdapter!!.notifyItemChanged(removedPosition + 1)
                            }
                            selectedPaths.add(path)
                        }
                    } else {
                        selectedPaths.add(path)
                    }
                }
                bindingAdapter!!.notifyItemChanged(position + 1)
                // This keeps the button's count and enabled state in step with selectedPaths.
                updateConfirmButton()
            }
        }
    }

    private inner class CameraViewHolder(binding: TakePhotoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.layoutParams = itemLayoutParams
            binding.root.setOnClickListener {
                openCamera()
            }

            binding.btnTakePhoto.setOnClickListener {
                openCamera()
            }
        }

        /**
         * Capture is refused while T1v1CallManager.hasCallStatus() or LantaRenManager.isInRoom()
         * is true. Otherwise CAMERA permission is requested, and nothing happens unless it is
         * granted.
         */
        private fun openCamera() {
            if (T1v1CallManager.hasCallStatus()) {
                Util.showToast("您正在通话中...")
                return
            }
            if (LantaRenManager.isInRoom()) {
                Util.showToast("您正在房间内...")
                return
            }
            PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.CAMERA)) { granted ->
                if (granted) {
                    // A confirmation is asked first because the captured photo is returned on its
                    // own, in place of the current selection.
                    if (selectedPaths.isNotEmpty()) {
                        MessageDialog2.MessageDialogBuilder(this@PhotoSelectActivity)
                            .setTitle("提示")
                            .setMessage("当前已经有选择的图片，如果拍照将使用拍照的照片替换已选择的图片，确定要拍照吗？")
                            .setPositiveButton("确定")  { _, _ ->
                                openAlbum()
                            }
                            .setNegativeButton("取消") { _, _ -> }
                            .createDialog()
                            .show()
                    } else {
                        openAlbum()
                    }
                }
            }
        }

        /**
         * When the file is ready, it is delivered to the launching callback as a one-element list.
         * The screen then closes through onBackPressed, which also removes the callback.
         */
        private fun openAlbum() {
            //使用相机
            AlbumUtils.pickImage(2, this@PhotoSelectActivity, false, listener = object : AlbumUtils.ResultListener{
                override fun onFileReady(file: File) {
                    deliverResult(intent.getLongExtra("callbackId", -1L), listOf(file.absolutePath))
                    this@PhotoSelectActivity.onBackPressed()
                }

                override fun onUrlReady(url: String) {
                }
            })
        }
    }

    private inner class GridSpacingDecoration: RecyclerView.ItemDecoration() {
        private val spacing = Util.dpToPx(1)

        /**
         * Every item gets 1dp on each side, then the outer edge is zeroed for the first and third
         * columns. The camera tile at position 0 gives 0 % 3 = 0 and loses its left inset, while
         * position 4 gives 1, a middle column, and keeps both sides.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(spacing, spacing, spacing, spacing)
            val pos = parent.getChildAdapterPosition(view) % 3
            if (pos == 0) {
                outRect.left = 0
            } else if (pos == 2) {
                outRect.right = 0
            }
        }
    }

    /**
     * The binding is lazy so that inflation happens on first use in onCreate, when the activity
     * can supply a LayoutInflater.
     */
    private val binding = lazy { ActivityPhotoSelectBinding.inflate(LayoutInflater.from(this)) }

    private val photoPaths = ArrayList<String>()

    private val selectedPaths = ArrayList<String>()

    /**
     * This is read from the Intent in onCreate and raised to at least 1.
     */
    private var maxNum = 1

    @SuppressLint("SetTextI18n")
    fun updateConfirmButton() {
        if (maxNum == 1) {
            binding.value.completeButton.text = "完成"
        } else {
            binding.value.completeButton.text = "${selectedPaths.size}/$maxNum"
        }
        binding.value.completeButton.isEnabled = selectedPaths.size != 0
    }

    override fun onBackPressed() {
        // The back button, confirm and camera capture all end here, so the callback entry is
        // cleared from the static map on each of these exits.
        removeCallback(intent.getLongExtra("callbackId", -1L))

        super.onBackPressed()
    }

    private val itemLayoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT).apply {
        // Screen width minus 4dp is split three ways and used for both sides, so tiles are square.
        // If dpToPx(4) returns 12, a 1080px screen gives (1080 - 12) / 3 = 356px.
        val w = (Util.screenWidth - Util.dpToPx(4)) / 3
        width = w
        height = w
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)

        binding.value.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.value.completeButton.setOnClickListener {
            // A copy is passed, so the callback gets its own list rather than the activity's
            // selectedPaths.
            deliverResult(intent.getLongExtra("callbackId", -1L), ArrayList(selectedPaths))
            onBackPressed()
        }

        // This button is visible only after storage permission is refused, and tapping it asks
        // again.
        binding.value.permissionDeniedButton.setOnClickListener {
            requestStoragePermission()
        }

        binding.value.photoList.layoutManager = GridLayoutManager(this@PhotoSelectActivity, 3)

        binding.value.photoList.addItemDecoration(GridSpacingDecoration())

        binding.value.photoList.adapter = PhotoAdapter()

        // A missing extra keeps the default of 1, and 0 or a negative value is raised to 1.
        maxNum = intent.getIntExtra("maxNum", maxNum)
        if (maxNum < 1) {
            maxNum = 1
        }
        // This runs after maxNum is final, so the label matches the single or multiple mode.
        updateConfirmButton()

        // The grid shows only the camera tile until this grants permission and loads the paths.
        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        PermissionUtil.requestPermissions(lifecycle, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)) { granted ->
            if (granted) {
                binding.value.permissionDeniedButton.visibility = View.GONE

                loadPhotos()
            } else {
                binding.value.permissionDeniedButton.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadPhotos() {
        Util.runAsync {
            // Only the file-path column is requested, sorted newest first by DATE_ADDED, so the
            // grid opens on recent images.
            val cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.ImageColumns.DATA), "", null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")
            if (cursor != null) {
                val indexOfImagePath = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                val loadedPaths = ArrayList<String>()
                while (cursor.moveToNext()) {
                    loadedPaths.add(cursor.getString(indexOfImagePath))
                }
                cursor.close()

                // The shared lists are changed only on the UI thread, where the adapter reads
                // them.
                runOnUiThread {
                    photoPaths.addAll(loadedPaths)
                    binding.value.photoList.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
