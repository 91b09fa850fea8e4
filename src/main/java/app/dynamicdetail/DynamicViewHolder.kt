/*
 * A view holder for the header of a dynamic's detail list, which shows the post itself. That
 * covers the author avatar, the nickname with its noble styling, a second line of gender, age and
 * badges, the content, position and time, the like and comment counts, the media, and a preview of
 * the comments. bind stores the bean in itemView.tag. The listeners set up once in init read that
 * tag when a click happens, so each click reports the bean that was bound last. bind also calls
 * updateLetterButton and updatePraiseState to refresh the parts that depend on state, and each of
 * those views sends its own event key to callback.
 */
package app.dynamicdetail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.ui.binding.DynamicDetailTopBinding
import app.jallalix.JallaLixManager
import app.dialog3.LaunchChecker
import app.media.AppConfig
import app.media.TimeUtils
import app.media.VipStyler
import app.span.SpannableBuilder
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.main.dynamic.widgets.PraiseListView
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.Util

class DynamicViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: DynamicDetailTopBinding = DynamicDetailTopBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
) : RecyclerView.ViewHolder(binding.root) {

    private val praiseListener = object  : PraiseListView.OnItemClickListener {

    }

    /**
     * This is computed once per holder on first read and then cached, so a later change to the
     * config or the user info is not seen by this holder. It is true only when the config flag is
     * on and the logged-in user's gender field equals 2.
     */
    private val isFemale: Boolean by lazy {
        AppConfig.instance.isAnchorRecommendJallalixEnabled && Util.getSelfUserInfo().gender == 2
    }

    init {
        // Each view sends its own key, and the callback tells the actions apart by that string
        // alone.
        binding.imgDynamicPopularHead.setDebouncedClickListener { callback("DETAILS_HEAD_CLICK",itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularLike.setDebouncedClickListener { callback("DETAILS_LIKE_CLICK",itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularComment.setDebouncedClickListener { callback("DETAILS_COMMENT_CLICK",itemView.tag as? DynamicItemBean) }
        binding.imgDynamicPopularMore.setDebouncedClickListener { callback("DETAILS_MORE_MENU_CLICK",itemView.tag as? DynamicItemBean) }
        // The letter button and its text label send the same LETTER_CLICK key, so a tap on either
        // one acts the same.
        binding.letterButton.setDebouncedClickListener { action ->
            val bean = itemView.tag as DynamicItemBean
            callback("LETTER_CLICK", bean)
        }
        binding.letterButtonText.setDebouncedClickListener { action ->
            val bean = itemView.tag as DynamicItemBean
            callback("LETTER_CLICK", bean)
        }

    }

    private fun isFemaleViewer(): Boolean = isFemale

    /**
     * The letter button and its label are shown by default and then hidden when either of two
     * independent checks matches: the post is by the logged-in user, or pure mode is on.
     */
    private fun updateLetterButton(bean: DynamicItemBean) {
        if (!JallaLixManager.isPending(bean.memberId)) {
            // 读取搭讪状态（结果未使用）
            bean.jallaLixStatus
        }

        // Visibility is reset to VISIBLE on every bind because holders are recycled; without this,
        // a holder that hid the button for the user's own post would keep it hidden for other
        // authors' posts.
        binding.letterButton.visibility = View.VISIBLE
        binding.letterButtonText.visibility = View.VISIBLE
        // 触发懒加载（结果未使用）
        isFemaleViewer()

        // This compares the post author's memberId with the logged-in user's id.
        if (bean.memberId == Util.getSelfUserInfo().id) {
            binding.letterButton.visibility = View.GONE
            binding.letterButtonText.visibility = View.GONE
        }
        if (LaunchChecker.isPureMode()) {
            binding.letterButton.visibility = View.GONE
            binding.letterButtonText.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicItemBean) {
        itemView.tag = item

        // 头像
        binding.imgDynamicPopularHead.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(34))

        // 昵称/VIP 徽章
        val nickName = binding.txtDynamicPopularNickname
        // BadgeRenderer writes the nickname into a fresh builder, together with the styling for
        // the noble level.
        val nameSb = SpannableBuilder()
        BadgeRenderer.appendNickName(nameSb, item.nickName, item.nobleLevel)
        nickName.text = nameSb

        // 第二行：性别年龄与徽章
        val tvtxtDynamicSubText = binding.txtDynamicSubText
        val sb = SpannableBuilder()
        val ctx = nickName.context
        // The order of these appends sets the left-to-right order of the badges on the second
        // line.
        with(BadgeRenderer) { sb.appendGenderAge(ctx, item.gender, item.age) }
        with(BadgeRenderer) { sb.appendVipBadge(ctx, item.nobleLevel) }
        with(BadgeRenderer) { sb.appendVipFlagBadge(ctx, item.vipFlag) }
        with(BadgeRenderer) { sb.appendRealPerson(ctx, item.realPersonStatus) }
        with(BadgeRenderer) { sb.appendGhValue(ctx, item.chatFlagText) }
        tvtxtDynamicSubText.text = sb
        // The VIP text colour is applied after the nickname text has been set.
        VipStyler.setVipTextColor(item.vipFlag, nickName)
        updateLetterButton(item)
        // 内容 / 位置 / 时间
        if (TextUtils.isEmpty(item.dynamicContent)) {
            // Empty or null content hides the view rather than leaving a blank line, and any
            // non-empty content makes it visible again.
            binding.txtDynamicPopularContent.visibility = View.GONE
        } else {
            binding.txtDynamicPopularContent.visibility = View.VISIBLE
            binding.txtDynamicPopularContent.text = item.dynamicContent
        }
        // Without a position only the relative time is shown; with one the text is the position,
        // then a dot, then the relative time.
        if (TextUtils.isEmpty(item.position)) {
            binding.txtDynamicPopularAddressAndTime.text = TimeUtils.formatTimeAgo(System.currentTimeMillis(), item.createTime)
        } else {
            binding.txtDynamicPopularAddressAndTime.text = "${item.position}.${TimeUtils.formatTimeAgo(System.currentTimeMillis(), item.createTime)}"
        }

        // 点赞/评论数量与状态
        updatePraiseState(item)

        // 媒体
        if (item.dynamicType == 2) {
            // For dynamicType 2 the picture area is hidden; every other type passes the type and
            // the image list to the picture view.
            binding.layPictures.visibility = View.GONE
        } else {
            binding.layPictures.setData(item.dynamicType, item.dynamicImgList)
        }

        // 评论列表
        binding.layComments.bindData(item, isRecommendPage = true)
        // The background switches to the "_top" drawable only when totalComment is above zero;
        // zero or a negative value uses the plain one.
        binding.layComments.setBackgroundResource(if (item.totalComment <= 0)R.drawable.shape_f6f7f8_5 else R.drawable.shape_f6f7f8_5_top)
    }

    /**
     * Only isPraise == 1 shows the liked icon; any other value shows the unliked icon.
     */
    private fun updatePraiseState(bean: DynamicItemBean) {
        if (bean.isPraise == 1) {
            binding.imgDynamicPopularLike.setCompoundDrawables(
                Util.findDrawable(R.mipmap.img_dynamic_liked), null, null, null
            )
        } else {
            binding.imgDynamicPopularLike.setCompoundDrawables(
                Util.findDrawable(R.mipmap.img_dynamic_unlike), null, null, null
            )

        }
        // The counts are shown as plain numbers, so a count of 0 shows as "0" and is not hidden.
        binding.imgDynamicPopularLike.text = bean.dynamicPraiseNum.toString()
        binding.imgDynamicPopularComment.text = bean.dynamicCommentNum.toString()
    }
}
