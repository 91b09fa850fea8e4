/*
 * Renders the top card of a dynamic detail screen: avatar, a nickname with badges, text, place and
 * age, like and comment counts, media and a comment preview. bind first stores the item in
 * itemView.tag. The click listeners, installed once in init, and the video helpers read the item
 * back from that tag, so they act on whichever item was bound last. User actions are reported
 * through the callback as an event name plus the item, and inline video is driven through
 * InlineVideoManager.
 */
package app.dynamicdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.jallalix.JallaLixManager
import app.dialog3.LaunchChecker
import app.dynamic.InlineVideoManager
import app.media.AppConfig
import app.media.TimeUtils
import app.media.VipStyler
import app.span.SpannableBuilder
import app.ui.binding.DynamicDetailTopBinding2
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.main.dynamic.widgets.PraiseListView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * By default the binding is inflated from the parent's context and not attached, since
 * RecyclerView attaches rows itself.
 */
class DynamicDetailViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: DynamicDetailTopBinding2 = DynamicDetailTopBinding2.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Computed on first access and then fixed for this holder, so a recycled holder does not see
     * later changes to the config flag or to the user's gender code.
     */
    private val femaleCheck by lazy {
        AppConfig.instance.isAnchorRecommendJallalixEnabled &&
            Util.getSelfUserInfo().gender == 2
    }

    /**
     * Listeners are set once per holder. Because they read itemView.tag at click time, reusing the
     * holder for another item needs no re-registration.
     */
    init {
        // Avatar click
        binding.headAvatar.setDebouncedClickListener {
            callback("DETAILS_HEAD_CLICK", itemView.tag as? DynamicItemBean)
        }

        // Like button
        binding.likeText.setDebouncedClickListener {
            callback("DETAILS_LIKE_CLICK", itemView.tag as? DynamicItemBean)
        }

        // Comment button -> single throttled click
        binding.commentText.setDebouncedClickListener {
            callback("DETAILS_COMMENT_CLICK", itemView.tag as? DynamicItemBean)
        }

        // More menu
        binding.moreButton.setDebouncedClickListener {
            callback("DETAILS_MORE_MENU_CLICK", itemView.tag as? DynamicItemBean)
        }

        // Letter button
        binding.letterButton.setDebouncedClickListener {
            val item = itemView.tag as DynamicItemBean
            callback("LETTER_CLICK", item)
        }
    }

    val praiseListener: PraiseListView.OnItemClickListener = object : PraiseListView.OnItemClickListener {}

    fun updateVideoIcon() {
        val item = itemView.tag as? DynamicItemBean ?: return
        // Only items with dynamicType 1 touch the video. For them the icon is shown again and the
        // player is scheduled for removal.
        if (item.dynamicType == 1) {
            InlineVideoManager.scheduleRemoval()
            binding.picturesLayout.binding.videoIcon.visibility = View.VISIBLE
        }
    }

    fun loadVideoCover() {
        val item = itemView.tag as? DynamicItemBean ?: return
        if (item.dynamicType == 1) {
            // Stops quietly when there is no first image or that image has no URL, leaving the
            // icon as it was.
            val firstImg = item.dynamicImgList?.firstOrNull() ?: return
            val url = firstImg.imgUrl ?: return
            InlineVideoManager.attachTo(
                binding.picturesLayout.binding.localVideoView,
                url
            )
            // The play icon is hidden once the player has been attached to this row's video view.
            binding.picturesLayout.binding.videoIcon.visibility = View.GONE
        }
    }

    fun updateLetterButton(item: DynamicItemBean) {
        val pending = JallaLixManager.instance.isPending(item.memberId) || item.jallaLixStatus == 1
        // Visible by default, then each rule below can hide it; either the viewer's own item or
        // pure mode hides it regardless of the other.
        binding.letterButton.visibility = View.VISIBLE

        isFemaleMember

        // Hide for own dynamics
        if (item.memberId == Util.getSelfUserInfo().id) {
            binding.letterButton.visibility = View.GONE
        }

        // Pure mode: always hide
        if (LaunchChecker.instance.isPureMode()) {
            binding.letterButton.visibility = View.GONE
        }
    }

    val isFemaleMember: Boolean
        get() = femaleCheck

    fun updatePraiseAndComment(item: DynamicItemBean) {
        // Only isPraise 1 shows the liked icon; any other value, such as 0, shows the unliked one.
        if (item.isPraise == 1) {
            binding.likeText.setCompoundDrawables(
                Util.findDrawable(R.mipmap.img_dynamic_liked), null, null, null
            )
        } else {
            binding.likeText.setCompoundDrawables(
                Util.findDrawable(R.mipmap.img_dynamic_unlike), null, null, null
            )
        }
        binding.likeText.text = item.dynamicPraiseNum.toString()
        binding.commentText.text = item.dynamicCommentNum.toString()
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicItemBean) {
        // Must come first, because the listeners and the video helpers find the item through this
        // tag.
        itemView.tag = item

        // Avatar
        binding.headAvatar.bindAvatar(
            item.profilePicture, item.headframeUrl, Util.dpToPx(34)
        )

        // Nickname with badges
        val sb = SpannableBuilder()
        BadgeRenderer.appendNickName(sb, item.nickName, item.nobleLevel)
        sb.append(" ")
        with(BadgeRenderer) { sb.appendVipBadge(binding.nicknameText.context, item.nobleLevel) }
        with(BadgeRenderer) { sb.appendVipFlagBadge(binding.nicknameText.context, item.vipFlag) }
        with(BadgeRenderer) { sb.appendGenderAge(binding.nicknameText.context, item.gender, item.age) }
        with(BadgeRenderer) { sb.appendRealPerson(binding.nicknameText.context, item.realPersonStatus) }
        with(BadgeRenderer) { sb.appendGhValue(binding.nicknameText.context, item.chatFlagText) }
        binding.nicknameText.text = sb
        VipStyler.setVipTextColor(item.vipFlag, binding.nicknameText)

        // Letter button
        updateLetterButton(item)

        // Content
        if (TextUtils.isEmpty(item.dynamicContent)) {
            binding.contentText.visibility = View.GONE
        } else {
            binding.contentText.visibility = View.VISIBLE
            binding.contentText.text = item.dynamicContent
        }

        // Address and time
        if (TextUtils.isEmpty(item.position)) {
            binding.addressAndTimeText.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), item.createTime)
        } else {
            binding.addressAndTimeText.text = item.position + "." + TimeUtils.formatTimeAgo(System.currentTimeMillis(), item.createTime)
        }

        // Praise & comments
        updatePraiseAndComment(item)

        // Pictures
        if (item.dynamicType == 2) {
            binding.picturesLayout.visibility = View.GONE
        } else {
            binding.picturesLayout.setData(item.dynamicType, item.dynamicImgList)
        }

        // Comments
        binding.commentsLayout.bindItem(item, true)
        // With totalComment 0 or less the plain background is used; otherwise the _top variant is
        // used.
        binding.commentsLayout.setBackgroundResource(
            if (item.totalComment <= 0) R.drawable.shape_f6f7f8_5 else R.drawable.shape_f6f7f8_5_top
        )
    }

    /**
     * Delegates entirely to InlineVideoManager.reset() and changes none of this holder's own
     * views.
     */
    fun releaseVideo() {
        InlineVideoManager.reset()
    }

}
