/*
 * Binds one video cell: a square thumbnail loaded from videoUrl, plus a delete icon, a review
 * label, a check mark and a cover label. Their visibility depends on viewMode, isEditMode and the
 * VideoBean's fields. Each bind sets every one of these views to visible or gone, because a
 * recycled holder keeps whatever its previous item set. Click listeners are replaced on each bind.
 */
package video.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.NormalVideoItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.Util

class VideoViewHolder(
    parent: ViewGroup,
    val viewBing: NormalVideoItemBinding = NormalVideoItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(viewBing.root) {

    fun bind(
        item: VideoBean,
        viewMode: Int,
        isEditMode: Boolean,
        listener: VideoActionListener?
    ) {
        val width = (Util.screenWidth - Util.dpToPx(38)) / 3
        val lp = viewBing.imgvPic.layoutParams
        // A null layoutParams leaves the size unset. The side uses the same one-third-of-width
        // value as the add cell.
        lp?.width = width
        lp?.height = width
        viewBing.imgvPic.layoutParams = lp

        viewBing.imgvPic.loadImage(item.videoUrl)

        if (viewMode == 104) {
            viewBing.deleteImage.visibility = View.GONE
        }else{
            viewBing.deleteImage.visibility = View.VISIBLE
        }

        // Status 0 shows the review label; any other value hides it.
        if (item.videoStatus == 0) {
            viewBing.reviewText.visibility = View.VISIBLE
        } else {
            viewBing.reviewText.visibility = View.GONE
        }

        // The check mark appears only in mode 104 while editing, and its icon follows videoCheked.
        if (viewMode == 104 && isEditMode) {
            viewBing.checkImage.visibility = View.VISIBLE
            if (item.videoCheked) {
                viewBing.checkImage.setImageResource(R.mipmap.icon_pic_checked)
            } else {
                viewBing.checkImage.setImageResource(R.mipmap.icon_pic_uncheck)
            }
        } else {
            viewBing.checkImage.visibility = View.GONE
        }

        if (item.isCoverVideo == 1 && !isEditMode) {
            viewBing.coverText.visibility = View.VISIBLE
        } else {
            viewBing.coverText.visibility = View.GONE
        }

        viewBing.deleteImage.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            // absoluteAdapterPosition is read at click time, so it reflects removals made since
            // bind. It is RecyclerView.NO_POSITION once the holder has left the adapter.
            listener?.onCheckClick(absoluteAdapterPosition)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        viewBing.root.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            listener?.onItemClick(
                viewBing.root,
                absoluteAdapterPosition,
                viewBing.root
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
