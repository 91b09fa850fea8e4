/*
 * Feeds the video grid from dataVideoList and adds one add cell after the videos unless isEditMode
 * is set or viewMode is 103. viewMode, isEditMode and listener are passed into every bind, so a
 * change to them shows only in cells that are bound again. removeItemAt and removeFromList shrink
 * the list, and canRemove checks the minimum of reviewed videos.
 */
package video.select

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.AppConfig
import zyx.unico.sdk.bean.VideoBean
import zyx.unico.sdk.tools.Util

class VideoListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataVideoList = arrayListOf<VideoBean>()
    var listener: VideoActionListener? = null
    var viewMode = 104
    var isEditMode = false

    fun setPicClickListener(mPicClickListener: VideoActionListener) {
        listener = mPicClickListener
    }

    fun removeItemAt(position: Int) {
        if (dataVideoList.isEmpty()) return
        if (position < 0 || position >= dataVideoList.size) return
        dataVideoList.removeAt(position)
        notifyItemRemoved(position)
        // The items from the removed slot to the end shift down. itemCount is read after the
        // removal, so with 5 videos plus the add cell, removing position 2 rebinds positions 2 to
        // 4.
        notifyItemRangeChanged(
            position,
            itemCount - position,
            "payload"
        )
    }

    /**
     * Removes the item without notifying, so the caller must notify the RecyclerView itself.
     */
    fun removeFromList(position: Int) {
        if (dataVideoList.isEmpty()) return
        if (position < 0 || position >= dataVideoList.size) return
        dataVideoList.removeAt(position)
    }

    fun canRemove(position: Int): Boolean {
        if (dataVideoList.isEmpty()) return false
        val videoMin = AppConfig.instance.memberVideoNumLimit
        // status 1 marks a reviewed video; at least videoMin of them must remain
        var count = 0
        dataVideoList.forEach {
            if (it.videoStatus == 1) count++
        }
        val video = dataVideoList[position]
        // With a limit of 3 and exactly 3 status-1 videos, removing one of them is refused. A
        // status-0 video, or any video when there are 4 reviewed ones, may still go.
        if (count == videoMin && video.videoStatus == 1) {
            Util.showToast(
                "最少保留${videoMin}个已审核视频"
            )
            return false
        }
        return true
    }

    override fun getItemViewType(position: Int): Int {
        // The index right after the last video is the add cell (type 0). With 5 videos, that is
        // position 5.
        return if (position == dataVideoList.size) 0 else 1
    }

    override fun getItemCount(): Int {
        // outside edit mode and mode 103, a trailing add cell follows the videos
        val count =
            if (isEditMode || viewMode == 103) dataVideoList.size else dataVideoList.size + 1
        return count
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            AddViewHolder(
                parent
            )
        } else {
            VideoViewHolder(
                parent
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is AddViewHolder) {
            holder.bind(
                isEditMode,
                listener
            )
        } else {
            if (holder is VideoViewHolder) {
                holder.bind(dataVideoList[position], viewMode, isEditMode, listener)
            }
        }
    }
}
