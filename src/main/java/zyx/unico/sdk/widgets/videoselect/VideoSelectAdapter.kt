/*
 * Binds each VideoChild in the grid to a Glide thumbnail, a play button that opens
 * VideoViewerActivity, and a check icon showing whether its path is in selectedPaths. convert
 * registers the check icon for child clicks, and the activity's listener then calls
 * toggleSelection. Each toggle rebinds every row, so the icons stay in step with the list.
 */
package zyx.unico.sdk.widgets.videoselect

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.quaratia.xiaohuanle.R

import com.bumptech.glide.request.RequestOptions

import app.media.VideoMetaReader
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.VideoChild
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

@Deprecated("用原生 RecyclerView.Adapter 替代")
class VideoSelectAdapter(private val maxNum:Int) : BaseQuickAdapter<VideoChild, BaseViewHolder>(R.layout.item_grid_video) {

    /**
     * Paths in the order they were checked; the activity reads and returns this list directly.
     */
    val selectedPaths = ArrayList<String>()

    fun toggleSelection(path: String) {
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path)
        } else {
            // At the limit an add is refused with a toast; e.g. with maxNum 1 and one path
            // selected, a second path is not added, while tapping the selected one still removes
            // it.
            if (maxNum == selectedPaths.size) {
                Util.showToast("最多选择${maxNum}个视频")
                return
            }
            selectedPaths.add(path)
        }
        // Rebinds every item, since any row's check icon may have changed.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: VideoChild) {
        val imgVideo = helper.getView<ShapeableImageView>(R.id.imgv_video)
        Glide.with(imgVideo).load("file://" + item.path).apply(
            RequestOptions()
                .error(R.mipmap.chat_image_message_placeholder)
                .placeholder(R.mipmap.chat_image_message_placeholder)
        )
            .into(imgVideo)

        helper.getView<ImageView>(R.id.imgv_play).setDebouncedClickListener { view ->
            view.transitionName = "transitionName:" + view
            // Metadata is read on the main thread at click time to pass width and height to the
            // viewer.
            val videoInfo = VideoMetaReader.readVideoInfo(item.path)

            // The cast requires the grid to be hosted in a PureBaseActivity.
            VideoViewerActivity.launch((view.context as PureBaseActivity), view, "file://" + item.path, videoInfo.width, videoInfo.height)
        }

        val imgCheck = helper.getView<ImageView>(R.id.imgv_check)
        if(selectedPaths.indexOf(item.path) >= 0) {
            imgCheck.setImageResource(R.mipmap.icon_pic_checked)
        } else {
            imgCheck.setImageResource(R.mipmap.icon_pic_uncheck)
        }

        // Routes check-icon taps to the item child click listener the activity sets.
        helper.addOnClickListener(R.id.imgv_check)
    }

}
