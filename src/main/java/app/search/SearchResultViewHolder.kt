/*
 * Shows one searched user as a row. bindItem stores the SearchInfo in itemView.tag and fills the
 * avatar, nickname, VIP styling, age/gender badge, location, job and online status from it. The
 * click listener is set up once in init and reads that tag back, so a click reports whichever item
 * was bound last.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.TextEllipsizer
import app.media.TimeUtils
import app.media.VipStyler
import app.ui.binding.CellSearchBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SearchInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 搜索结果中的用户条目。
 */
class SearchResultViewHolder(
    parent: ViewGroup,
    callback: Function2<String, Any?, Unit>,
    val binding: CellSearchBinding = CellSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    init {
        with(ViewExtensions) {
            itemView.setDebouncedClickListener {
                // Sends the event name "adapter_item_clicked" with the bound SearchInfo, or null
                // if the row is clicked before any bind.
                callback("adapter_item_clicked", itemView.tag)
            }
        }
    }

    fun bindItem(item: SearchInfo) {
        itemView.tag = item

        // 头像
        with(ViewExtensions) {
            binding.avatar.loadImage(item.profilePicture, Util.dpToPx(55), options = avatarOptions())
        }

        // 昵称：按屏幕宽度减去同一行其他内容的占宽截断，VIP 额外预留图标宽度
        val vipWidth = if (item.vipFlag != 0) 30 else 0
        // The width budget in pixels is the screen width minus dpToPx(vipWidth + 109). For a VIP
        // user that is dpToPx(139), otherwise dpToPx(109), so VIP nicknames are cut shorter to
        // leave room for the icon.
        binding.nickname.text = TextEllipsizer.ellipsize(
            Util.screenWidth - Util.dpToPx(vipWidth + 83 + 16 + 10),
            item.nickName.orEmpty(),
            binding.nickname.paint
        )

        // VIP
        VipStyler.setVipIcon(item.vipFlag, binding.vipFlag)
        VipStyler.setVipTextColor(item.vipFlag, binding.nickname)

        // 年龄 & 性别
        binding.userAge.visibility = if (item.age == 0) View.GONE else View.VISIBLE
        // Gender 1 selects one background, and any other value, including unknown ones, selects
        // the other.
        binding.userAge.setBackgroundResource(
            if (item.gender == 1) R.mipmap.img_new_man_bg else R.mipmap.img_new_woman_bg
        )

        // 省市
        binding.provinceCity.visibility = if (item.position.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 工作
        binding.jobValue.visibility = if (item.job.isNullOrEmpty()) View.GONE else View.VISIBLE

        // 数据填充
        binding.userAge.text = item.age.toString()
        binding.provinceCity.text = item.position
        binding.jobValue.text = item.job

        // 在线状态
        if (item.onlineStatus == 2) {
            // 在线：绿色
            binding.online.text = "在线"
            binding.online.background = Util.findDrawable(R.drawable.shape_dff9ef_8)
            binding.online.setTextColor(0xff23bf85.toInt())
        } else if (item.onlineStatus == 1) {
            // 忙碌：与在线相同的绿色样式
            binding.online.text = "忙碌"
            binding.online.background = Util.findDrawable(R.drawable.shape_dff9ef_8)
            binding.online.setTextColor(0xff23bf85.toInt())
        } else {
            // 离线：灰色，显示离线时长
            binding.online.text = TimeUtils.formatDurationAgo(item.onlineTimeAgo)
            // Any status other than 1 or 2 lands here, and the text is whatever
            // TimeUtils.formatDurationAgo returns for onlineTimeAgo.
            binding.online.background = Util.findDrawable(R.drawable.shape_f4f4f4_8)
            binding.online.setTextColor(0xff434343.toInt())
        }
    }
}
