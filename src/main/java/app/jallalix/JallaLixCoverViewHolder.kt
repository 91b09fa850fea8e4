/*
 * Shows one cover in a RecyclerView list: the image, a play marker for video covers, and a checked
 * or unchecked badge. Tapping the badge hands the item to the owner through callback with the
 * "CLICK_COVER_SET" key. Tapping the image opens a full-screen video or photo viewer, using the
 * tapped view as the shared element.
 */
package app.jallalix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.JallalixCoverItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.JallaLixCoverBean
import zyx.unico.sdk.bean.Photo
import zyx.unico.sdk.main.jallalix.JallaLixCoverListActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.widgets.pub.PhotoViewerActivity
import zyx.unico.sdk.widgets.pub.VideoViewerActivity

/**
 * JallaLixCoverViewHolder: 封面列表项 ViewHolder
 * 
 * 功能说明：
 * 1. 展示封面图片
 * 2. 显示视频播放标识
 * 3. 封面选中状态展示
 * 4. 设置封面操作（设为封面）
 * 5. 封面大图预览（跳转查看器）
 */
class JallaLixCoverViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any) -> Unit,
    private val binding: JallalixCoverItemBinding = JallalixCoverItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {
    
    /**
     * 绑定封面数据
     */
    fun bind(data: JallaLixCoverBean) {
        binding.coverImage.loadImage(data.coverUrl)
        
        // A coverType of 1 marks a video; every other value is handled as a photo, both here and
        // in onCoverClick.
        binding.coverStart.visibility = if (data.coverType==1) View.VISIBLE else View.GONE
        
        if (data.checkStatus) {
            binding.coverCheck.setImageResource(R.mipmap.icon_pic_checked)
        } else {
            binding.coverCheck.setImageResource(R.mipmap.icon_pic_uncheck)
        }
        
        // Listeners are reassigned on every bind, so a recycled holder always acts on the item it
        // currently shows.
        binding.coverCheck.setOnClickListener{this.onSetCoverClick(data,it)}
        
        binding.coverImage.setOnClickListener { this.onCoverClick(data, it) }
    }
    
    /**
     * 设置封面按钮点击事件
     */
    private fun onSetCoverClick(bean: JallaLixCoverBean, view: View) {
        // The holder never changes checkStatus itself; the callback's owner must update the data
        // and rebind.
        callback("CLICK_COVER_SET", bean)
    }
    
    /**
     * 封面图片点击事件（预览查看）
     */
    private fun onCoverClick(bean: JallaLixCoverBean, view: View) {
        // The transition name comes from the view's toString and is set just before launching, so
        // the viewer can match this view.
        view.transitionName = "transition$view"
        
        if (bean.coverType==1) {
            // The cast requires this holder to sit inside JallaLixCoverListActivity. A null coverUrl
            // throws here.
            VideoViewerActivity.launch(
                view.context as JallaLixCoverListActivity,
                view,
                bean.coverUrl!!,
                bean.width,
                bean.height
            )
            
        } else {
            // Photo receives the cover URL as both of its first two arguments; as in the video
            // branch, a null coverUrl throws here.
            PhotoViewerActivity.launchSinglePhoto(
                view.context as JallaLixCoverListActivity,
                view,
                Photo( bean.coverUrl!!, bean.coverUrl, 0, false, 0 ),
                "JallaLixCover"
            )
        }
    }
}
