/*
 * Fills one row of the dynamic-message list from a DynamicMessageDto. Type 0 shows the comment
 * text and any other type shows the like view instead, while the avatar and nickname both open the
 * sender's profile. RemindAdapter builds this holder for message cells and calls bind each time a
 * row is shown.
 */
package app.syvilix

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.TimeUtils
import app.ui.binding.ItemMessageDynamicBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicMessageDto
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

internal class DynamicMessageViewHolder(parent: ViewGroup, val callback: (String, Any) -> Unit, private val binding: ItemMessageDynamicBinding = ItemMessageDynamicBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicMessageDto) {
        // Every branch sets visibility and text, because a recycled holder keeps whatever the
        // previous item left on these views.
        if (item.type == 0) {
            binding.like.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
            // A commentStatus other than 0 hides the content behind a lighter-grey hint string.
            if (item.commentStatus == 0) {
                binding.content.setTextColor(Color.parseColor("#666666"))
                binding.content.text = item.content
            } else {
                binding.content.setTextColor(Color.parseColor("#B1B1B1"))
                binding.content.text = Util.getStringRes(R.string.delete_comment_hint2)
            }
        } else {
            binding.like.visibility = View.VISIBLE
            binding.content.visibility = View.GONE
            binding.content.text = item.content
        }
        binding.ivAvatar.setOnClickListener {
            UserInfoActivity.start(it.context, item.memberId.toInt())
        }
        binding.nickname.setOnClickListener {
            UserInfoActivity.start(it.context, item.memberId.toInt())
        }

        binding.nickname.text = item.nickName
        // Shows month-day and 24-hour time, with no year.
        binding.date.text = TimeUtils.formatDateTime(item.createTime, "MM-dd HH:mm")
        // The avatar is requested at 40dp; the attached image is requested at 60dp by 60dp.
        binding.ivAvatar.loadImage(item.profilePicture, Util.dpToPx(40), lifecycleOwner = ViewExtensions.sharedLifecycleOwner)
        binding.ivImage.loadImage(item.imgUrl, Util.dpToPx(60), Util.dpToPx(60))
    }
}
