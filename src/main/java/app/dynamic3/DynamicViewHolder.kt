/*
 * Binds one feed entry into a RecyclerView row and reports taps to the owner through `callback`,
 * keyed by fixed strings. `bindItem` stores the bean in the root view's tag. The click listeners
 * and the video methods read the bean back from that tag, so `bindItem` must run before them;
 * before the first bind they pass or see null. `loadCover` and `pauseVideo` act only on items of
 * type 1, attaching or scheduling removal of the inline video and toggling the video icon.
 */
package app.dynamic3

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dynamic.InlineVideoManager
import app.media.TimeUtils
import app.media.VipStyler
import app.badge.BadgeRenderer.appendNickName
import app.badge.BadgeRenderer.appendVipBadge
import app.badge.BadgeRenderer.appendVipFlagBadge
import app.badge.BadgeRenderer.appendGenderAge
import app.badge.BadgeRenderer.appendRealPerson
import app.badge.BadgeRenderer.appendGhValue
import app.span.SpannableBuilder
import app.ui.binding.ItemDynamicMineBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.main.dynamic.widgets.PraiseListView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 动态列表项ViewHolder
 */
class DynamicViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemDynamicMineBinding = ItemDynamicMineBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are set once per holder, not on each bind. They read the tag at click time, so a
     * recycled row reports the item it currently shows. The square click passes the root view
     * itself rather than the bean.
     */
    init {
        binding.root.setDebouncedClickListener(block = {
                callback("item_square_click", binding.root)
            })
        binding.imgDynamicPopularMore.setDebouncedClickListener(block = {
                callback("item_more_click", binding.root.tag as? DynamicItemBean)
            })
        binding.imgDynamicPopularComment.setDebouncedClickListener(block = {
                callback("item_comment_click", binding.root.tag as? DynamicItemBean)
            })
        binding.imgDynamicPopularLike.setDebouncedClickListener(block = {
                callback("item_like_click", binding.root.tag as? DynamicItemBean)
            })
    }

    @SuppressLint("SetTextI18n")
    fun bindItem(data: DynamicItemBean) {
        // The tag is the only record of the bound item. Every listener and video method casts it
        // back from here.
        binding.root.tag = data

        binding.imgDynamicPopularHead.bindAvatar(
            data.profilePicture,
            data.headframeUrl,
            Util.dpToPx(34)
        )

        // 拼接昵称及各类标识
        val sb = SpannableBuilder()
        // The nickname, a space, then the badges are appended in this fixed order into one
        // spannable, which becomes the nickname text.
        appendNickName(sb, data.nickName, data.nobleLevel)
        sb.append(" ")
        val ctx = binding.txtDynamicPopularNickname.context
        sb.appendVipBadge(ctx, data.nobleLevel)
        sb.appendVipFlagBadge(ctx, data.vipFlag)
        sb.appendGenderAge(ctx, data.gender, data.age)
        sb.appendRealPerson(ctx, data.realPersonStatus)
        sb.appendGhValue(ctx, data.chatFlagText)
        binding.txtDynamicPopularNickname.text = sb
        // 设置昵称颜色
        VipStyler.setVipTextColor(data.vipFlag, binding.txtDynamicPopularNickname)
        if (TextUtils.isEmpty(data.dynamicContent)) {
            binding.txtDynamicPopularContent.visibility = View.GONE
        } else {
            binding.txtDynamicPopularContent.visibility = View.VISIBLE
            binding.txtDynamicPopularContent.text = data.dynamicContent
        }
        // With no position, the line is just the relative time. With a position such as "P", it
        // reads "P." followed by the time.
        if (TextUtils.isEmpty(data.position)) {
            binding.txtDynamicPopularAddressAndTime.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), data.createTime)
        } else {
            binding.txtDynamicPopularAddressAndTime.text = "${data.position}.${TimeUtils.formatTimeAgo(System.currentTimeMillis(), data.createTime)}"
        }
        // An `isPraise` of exactly 1 selects the liked icon; any other value shows the unliked
        // one.
        binding.imgDynamicPopularLike.setCompoundDrawables(Util.findDrawable(if (data.isPraise == 1) R.mipmap.img_dynamic_liked else R.mipmap.img_dynamic_unlike), null, null, null)
        binding.imgDynamicPopularLike.text = data.dynamicPraiseNum.toString()
        binding.imgDynamicPopularComment.text = data.dynamicCommentNum.toString()

        // Type 2 hides the picture area. Every other type passes its type and image list to
        // `layPictures`.
        if (data.dynamicType == 2) {
            binding.layPictures.visibility = View.GONE
        } else {
            binding.layPictures.setData(data.dynamicType, data.dynamicImgList)
        }
        binding.layComments.bindItem(data)
    }

    /** 视频动态：把第一张图片的地址交给内嵌视频 */
    fun loadCover() {
        // Does nothing when no bean is bound or when the item is not type 1.
        val data = binding.root.tag as? DynamicItemBean ?: return
        if (data.dynamicType != 1) return

        // A null or empty image list returns here, before attaching, so the video icon keeps its
        // current visibility.
        val videoUrl = data.dynamicImgList?.firstOrNull()?.imgUrl ?: return
        InlineVideoManager.attachTo(binding.layPictures.binding.localVideoView, videoUrl)
        // 隐藏视频图标
        binding.layPictures.binding.videoIcon.visibility = View.GONE
    }

    fun releaseVideo() {
        // Resets the manager without checking the bound item, unlike `pauseVideo`.
        InlineVideoManager.reset()
    }

    /** 视频动态：移除内嵌视频，显示视频图标 */
    fun pauseVideo() {
        val data = binding.root.tag as? DynamicItemBean ?: return
        if (data.dynamicType != 1) return
        // Removal is only scheduled, but the icon is shown again immediately.
        InlineVideoManager.scheduleRemoval()
        binding.layPictures.binding.videoIcon.visibility = View.VISIBLE
    }

    fun refreshCover() {
        // Simply repeats `loadCover` for the currently bound item.
        loadCover()
    }

    val praiseListener = object : PraiseListView.OnItemClickListener {

    }
}
