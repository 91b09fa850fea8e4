/*
 * Offers a bottom menu for choosing camera or album, then runs a picking fragment with no view,
 * checks and uploads the chosen image or video, and reports results through ResultListener.
 * pickImage adds SelectImgFragment, and the fragment's callback removes it, hands over the raw
 * file, then sends images to photoUpload (compress, measure, upload) and videos to videoUpload
 * after duration and size checks. Each upload registers its own lifecycle observer that sets a
 * local flag on ON_STOP, so results arriving after the page stops are dropped. BottomMenuDialog
 * builds its rows in code from the MenuItem entries collected by its builder, and adds a cancel
 * row when none is present.
 */
package zyx.unico.sdk.main.personal.others

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.call.T1v1CallManager
import androidx.lifecycle.LifecycleObserver
import app.media.AppConfig
import app.media.UploadManager
import app.media.VideoMetaReader
import app.room.LantaRenManager
import com.quaratia.xiaohuanle.R
import java.io.File
import zyx.unico.sdk.tools.Util

object AlbumUtils {

    /**
     * 选择图片或视频弹窗
     */
    fun showChooseDialog(context: Context, callback: (buttonId: Int, dialogId: Int) -> Unit) {
        // The camera row is blocked with a toast during a 1v1 call or while in a room. The second
        // callback argument is the menu's "which" value: 0 for a tap, 1 for a long press, and only
        // the album row has a long press.
        BottomMenuDialog.BottomMenuBuilder(context)
            .addItem(Util.getStringRes(R.string.camera),listener = {di,i->
                if (T1v1CallManager.hasCallStatus()) {
                    Util.showToast("您正在通话中...")
                } else if (LantaRenManager.isInRoom()) {
                    Util.showToast("您正在房间内...")
                } else {
                    callback(R.id.btn_camera,i)
                }
            })
            .addItem(Util.getStringRes(R.string.album),listener = {di,i->
                callback(R.id.btn_album,i)
            })
            .build()
            .show()

    }

    /**
     * 通过相机或图片库选择视频、图片后压缩、上传
     * @param mediaType 1、2-图片; 3-视频
     */
    fun pickImage(mediaType: Int,
                  context: FragmentActivity,
                  compress: Boolean = true,
                  maxCount: Int = 0,
                  minCount: Int = 0,
                  showCamera: Boolean = true,
                  extraFlag: Int = 0,
                  listener: ResultListener?) {
        val supportFragmentManager = context.supportFragmentManager
        // Added with a tag only and no container, so the fragment holds no view in the layout and
        // serves just as a picking host.
        val fragment = SelectImgFragment.newInstance(mediaType, maxCount, minCount, showCamera, extraFlag)
        fragment.setCompressCallback { obj ->
            Util.runOnMainThread {
                // Removal and onFileReady are posted to the main thread. The compress and upload
                // branch below runs at once on whichever thread called the callback and does not
                // wait for this block.
                supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                listener?.onFileReady(obj)
            }

            // When compress is false, or the file is missing, the caller gets only onFileReady and
            // no upload happens.
            if (compress && obj.exists()) {
                when (mediaType) {
                    1,2 -> photoUpload(context,obj.absolutePath,listener)
                    3 -> {
                        val duration = VideoMetaReader.readDuration(obj)
                        val maxSize = AppConfig.instance.ufileVideoUploadMaxSize
                        // maxSize is multiplied by 1024 and compared with the byte length, so it
                        // is read as kilobytes. For example, 51200 allows up to 52,428,800 bytes,
                        // and the toast shows 51200 / 1024 = 50. Integer division truncates, so
                        // 51000 would show 49.
                        val maxSizeCompare = maxSize * 1024
                        // A clip whose duration is below 3000 is rejected with a toast only, and
                        // no listener method is called.
                        if (duration < 3000) {
                            Util.showToast(Util.getStringRes(R.string.txt_support_video_max_ten))
                        } else if (obj.length() > maxSizeCompare) {
                            val maxSizeM: Long = maxSize.toLong() / 1024
                            val message = Util.getStringRes(R.string.support_files_up_xxx).format(maxSizeM.toString())
                            Util.showToast(message)
                        } else {
                            videoUpload(context,obj.absolutePath, listener)
                        }
                    }
                }
            }
        }
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, instead of throwing.
        supportFragmentManager.beginTransaction().add(fragment, "ChooseImgFragment").commitAllowingStateLoss()
    }

    /**
     * 获取图片宽高
     */
    fun getImageSize(filePath: String): Pair<Int, Int> {
        // Remote paths are not read at all and give (0, 0).
        if (filePath.startsWith("http")) {
            return Pair(0, 0)
        }
        //1、使用BitmapFactory.Options设置inJustDecodeBounds为true，获取图片宽高
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels. If decoding fails, those fields are -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        // 2、判断图片方向
        var rotation = 0
        try {
            val exifInterface = ExifInterface(filePath)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            // ROTATE_90 and ROTATE_270 swap the reported sides, so a file stored as 4000x3000 with
            // ROTATE_90 returns (3000, 4000). Other orientations, including 180 and the transpose
            // variants, keep the stored order.
            rotation = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 1
                ExifInterface.ORIENTATION_ROTATE_270 -> 1
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val width = if (rotation == 0) options.outWidth else options.outHeight
        val height = if (rotation == 0) options.outHeight else options.outWidth
        return Pair(width, height)
    }

    /**
     * 上传照片
     */
    private fun photoUpload(activity: FragmentActivity, path: String, listener: ResultListener?) {
        // 页面停止后不再处理上传结果
        var loadingBreak = false
        // The flag is a local captured by this observer, so each upload has its own. The event is
        // ON_STOP despite the method name, and the observer removes itself after the first stop.
        activity.lifecycle.addObserver(object : LifecycleObserver{
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onDestroy() {
                loadingBreak = true
                activity.lifecycle.removeObserver(this)
            }
        })
        Util.compressImage(path) {
            // A failed compression only shows a toast. onError is not called and nothing is
            // uploaded.
            if (it.isNullOrEmpty()) {
                Util.showToast("图片压缩失败")
                return@compressImage
            }
            // The size is measured from the original path, not the compressed output, so the
            // reported dimensions follow the source image and its EXIF rotation.
            val imageSize = getImageSize(path)
            //转换成list,进行网络请求
            val localMedia = listOf(it)
            UploadManager.uploadPaths(localMedia.toTypedArray()) { status, _, _, remoteUrls ->
                Util.runOnMainThread {
                    if (!loadingBreak) {
                        if (status == UploadManager.UploadStatus.SUCCESS) {
                            // A SUCCESS with no usable URL shows a toast but does not call
                            // onError. Any status other than SUCCESS or FAILED is ignored.
                            val url = remoteUrls.firstOrNull()
                            if (url.isNullOrEmpty()) {
                                Util.showToast("图片上传失败[2]")
                            } else {
                                // The result is encoded as url#width#height, for example
                                // "…/a.jpg#1080#1920". Callers must split on '#' to get the
                                // dimensions.
                                listener?.onUrlReady(url + "#" + imageSize.first + "#" + imageSize.second)
                            }
                        } else if (status == UploadManager.UploadStatus.FAILED) {
                            Util.showToast("图片上传失败[1]")
                            listener?.onError()
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传视频
     */
    private fun videoUpload(activity: FragmentActivity, path: String, listener: ResultListener?) {
        // 页面停止后不再处理上传结果
        var loadingBreak = false
        activity.lifecycle.addObserver(object : LifecycleObserver{
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onDestroy() {
                loadingBreak = true
                activity.lifecycle.removeObserver(this)
            }
        })
        // Videos are uploaded from the original path without compression, and the URL is delivered
        // without dimensions.
        val localMedia = listOf(path)
        UploadManager.uploadPaths(localMedia.toTypedArray()) { status, _, _, remoteUrls ->
            Util.runOnMainThread {
                if (!loadingBreak) {
                    if (status == UploadManager.UploadStatus.SUCCESS) {
                        val url = remoteUrls.firstOrNull()
                        if (url.isNullOrEmpty()) {
                            Util.showToast("视频上传失败[2]")
                        } else {
                            listener?.onUrlReady(url)
                        }
                    } else if (status == UploadManager.UploadStatus.FAILED) {
                        // Unlike the photo path, a failed video upload only shows a toast and does
                        // not call onError.
                        Util.showToast("视频上传失败")
                    }
                }
            }
        }
    }

    /**
     * Only onUrlReady must be implemented. onFileReady and onError default to doing nothing.
     */
    interface ResultListener {
        fun onFileReady(file: File) {}
        fun onUrlReady(url: String)
        fun onError() {}
    }


    /**
     * The constructor is private, so dialogs are made through BottomMenuBuilder. A null context
     * fails at the !! when the dialog is created.
     */
    class BottomMenuDialog private constructor(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
        class BottomMenuBuilder(context: Context?) {
            private val params = MenuParams().apply {
                this.context = context
            }

            fun addItem(
                text: String,
                textColor: Int = 0xFF0B0A10.toInt(),
                icon: Int? = null,
                listener: DialogInterface.OnClickListener?
            ) = apply {
                // Rows appear in the order they are added. apply returns the builder, so calls can
                // be chained.
                params.items.add(MenuItem(text, textColor, icon, listener))
            }

            fun build(): BottomMenuDialog {
                // 使用系统Dialog实现
                val dialog = BottomMenuDialog(params.context, R.style.Theme_Light_NoTitle_Dialog)
                dialog.window?.apply {
                    // 设置窗口动画
                    setWindowAnimations(R.style.BaseDialog_AnimationStyle)
                    // Clearing the decor view's padding, together with MATCH_PARENT width and
                    // bottom gravity, lets the menu reach the screen edges as a bottom sheet.
                    decorView.setPadding(0,0,0,0)
                    // 设置窗口位置和大小
                    attributes = attributes.apply {
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                    }
                    setGravity(Gravity.BOTTOM)
                }

                val cancelStr = Util.getStringRes(R.string.cancel)
                // 如果没有取消按钮，添加默认的
                if (params.items.none { it.funName == cancelStr}) {
                    params.items.add(MenuItem(cancelStr, 0xFF0B0A10.toInt(), null, null))
                }

                // 创建根布局
                val container = LinearLayout(params.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.VERTICAL
                    setBackgroundResource(R.drawable.shape_ffffff_8_top)
                }

                // 添加菜单项
                val itemHeight = Util.dpToPx(55)
                val itemLayoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    itemHeight
                ).apply {
                    gravity = Gravity.CENTER
                }
                // The line thickness is half of 1dp in pixels, plus one. For example, 3px gives 2
                // and 2px also gives 2.
                val lineDw = Util.dpToPx(1) / 2 + 1 // 向上取整
                val lineLp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineDw)
                lineLp.setMargins(0,0,0,0)
                params.items.forEachIndexed { index, item ->
                    val itemView = FrameLayout(params.context!!).apply {
                        layoutParams = itemLayoutParams
                        foregroundGravity = Gravity.CENTER
                        setBackgroundResource(R.drawable.ripple_19000000)
                        isClickable = true
                        isFocusable = true
                        val tv = TextView(params.context!!).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                            gravity = Gravity.CENTER
                            minHeight = Util.dpToPx(55)
                            text = item.funName
                            setTextColor(item.textColor)
                            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                            paint.isFakeBoldText = false
                            if (item.resId != null) {
                                setCompoundDrawables(Util.findDrawable(item.resId),null,null,null)
                                compoundDrawablePadding = Util.dpToPx(6)
                            }
                        }
                        addView(tv)

                        // Each tap dismisses the dialog first, then calls the listener with which
                        // = 0.
                        setOnClickListener {
                            dialog.dismiss()
                            item.listener?.onClick(dialog,0)
                        }
                        // A long press is attached only to the row whose text equals the album
                        // string, and it reports which = 1.
                        if (item.funName == Util.getStringRes(R.string.album))
                            setOnLongClickListener {
                                dialog.dismiss()
                                item.listener?.onClick(dialog,1)
                                return@setOnLongClickListener true
                            }
                    }
                    container.addView(itemView)
                    // A thin line follows every row up to the third-to-last. A 6dp band follows
                    // the second-to-last row, which sets the last row apart, and nothing follows
                    // the last row. With camera, album and cancel: a line after index 0, a band
                    // after index 1, nothing after index 2.
                    if (index <= params.items.size - 3) {
                        val dividerView = View(params.context).apply {
                            layoutParams = lineLp
                            setBackgroundColor(0xFFF5F5F5.toInt())
                        }
                        container.addView(dividerView)
                    } else if (index == params.items.size - 2) {
                        val dividerView = View(params.context).apply {
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.dpToPx(6))
                            setBackgroundColor(0xFFF5F5F5.toInt())
                        }
                        container.addView(dividerView)
                    }
                }

                dialog.setContentView(container)
                // The menu can also be closed by a touch outside it or the back key, and no item
                // listener is called in that case.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                return dialog
            }
        }

        /**
         * Holds the builder's state until build: the context used for every view, and the ordered
         * rows.
         */
        class MenuParams {
            var context: Context? = null
            val items = mutableListOf<MenuItem>()
        }

        /**
         * textColor is a packed ARGB int. A non-null resId is looked up as a drawable and shown to
         * the left of the text.
         */
        class MenuItem(
            val funName: String,
            val textColor: Int,
            val resId: Int?,
            val listener: DialogInterface.OnClickListener?
        )
    }
}
