/*
 * Binds one dynamic feed row and routes its taps. Click listeners are attached once in init and
 * read the current DynamicItemBean from itemView.tag at tap time, so bindItem must run before taps
 * do anything useful. Rebinding a recycled holder points every listener at the new item without
 * registering them again. Letter and more taps are reported through callback with a string key,
 * while like, comment, row and avatar taps act directly. bindItem fills text, badges, counts and
 * child views, and leaves letter button visibility to updateLetterButton.
 */
package app.dynamic2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.empty
import app.badge.BadgeRenderer
import app.dialog3.LaunchChecker
import app.dynamic.DynamicCommentHelper
import app.media.AppConfig
import app.media.TimeUtils
import app.media.VipStyler
import app.span.SpannableBuilder
import app.ui.binding.DynamicPopularItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.main.dynamic.details.DynamicDetailsActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 动态列表项的 ViewHolder。
 *
 * 点击监听器只在初始化时绑定一次，通过 itemView.tag 读取 [bindItem] 绑定的当前数据。
 */
class DynamicItemViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: DynamicPopularItemBinding =
        DynamicPopularItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
) : RecyclerView.ViewHolder(binding.root) {

    /** 当前用户是否为女性观众 */
    private val femaleViewerCheck by lazy {
        // Lazy, so the config and self-user lookups run once per holder; later changes to either
        // are not picked up by this holder.
        AppConfig.instance.isAnchorRecommendJallalixEnabled &&
                Util.getSelfUserInfo().gender == 2
    }

    init {
        binding.letterButton.setDebouncedClickListener {
            // Passes the tag as it is, so the receiver gets null before the first bindItem and
            // must cast it itself.
            callback("LETTER_CLICK", itemView.tag)
        }
        binding.letterButtonText.setDebouncedClickListener {
            callback("LETTER_CLICK", itemView.tag)
        }
        binding.imgDynamicPopularMore.setDebouncedClickListener {
            // The safe cast gives null rather than throwing when the tag is missing or of another
            // type.
            callback("item_more_click", itemView.tag as? DynamicItemBean)
        }

        binding.imgDynamicPopularLike.setDebouncedClickListener {
            val bean = itemView.tag as? DynamicItemBean ?: return@setDebouncedClickListener
            // Sends a praise only for an item not yet praised and with a nonzero id; the icon and
            // count here change only when bindItem runs again with updated data.
            if (bean.isPraise == 0 && bean.dynamicId != 0) {
                DynamicCommentHelper.praiseDynamic(bean.dynamicId, 1)
            }
        }

        binding.imgDynamicPopularComment.setDebouncedClickListener { v ->
            val bean = itemView.tag as? DynamicItemBean ?: return@setDebouncedClickListener
            // The bean captured here is the one bound at tap time, so a comment still targets that
            // item even if the holder is rebound while the input screen is open.
            InputActivity.launch(
                v.context,
                true,
                48,
                "发表评论",
                "",
                false,
                false,
                object : InputActivity.Listener {
                    // Each text delivered here is submitted as a comment on the captured dynamic.
                    override fun onTextChanged(inputText: CharSequence) {
                        DynamicCommentHelper.submitComment(
                            v.context,
                            empty(),
                            bean.dynamicId,
                            1,
                            inputText.toString(),
                            null,
                        )
                    }
                },
            )
        }

        // 整个 item 点击 → 跳转动态详情
        itemView.setDebouncedClickListener { v ->
            val currentTag = v.getFragmentActivity() as? PureBaseActivity ?: return@setDebouncedClickListener
            val currentDynamicItemBean = itemView.tag as? DynamicItemBean ?: return@setDebouncedClickListener
            // Set on every tap, before the details screen starts, from itemView's string form so
            // that different holder views get different names.
            itemView.transitionName = "transitionName$itemView"
            DynamicDetailsActivity.start(currentTag, currentDynamicItemBean)
        }

        // 头像点击 → 跳转用户主页
        binding.imgDynamicPopularHead.setDebouncedClickListener { v ->
            val currentTag = v.getFragmentActivity() as? PureBaseActivity ?: return@setDebouncedClickListener
            val currentDynamicItemBean = itemView.tag as? DynamicItemBean ?: return@setDebouncedClickListener
            UserInfoActivity.start(
                currentTag,
                currentDynamicItemBean.memberId,
            )
        }
    }

    /** 给列表项中的私信按钮设置显隐 */
    fun updateLetterButton(currentDynamicItemBean: DynamicItemBean) {
        // Reset to visible first because a recycled holder may still have the buttons hidden from
        // a previous item; either check below can hide them again, so both must pass for them to
        // stay visible.
        binding.letterButton.visibility = View.VISIBLE
        binding.letterButtonText.visibility = View.VISIBLE

        // 触发懒加载判定，结果在此处未使用
        isFemaleViewer()
        // 自己发的动态不显示私信按钮
        if (currentDynamicItemBean.memberId == Util.getSelfUserInfo().id) {
            binding.letterButton.visibility = View.GONE
            binding.letterButtonText.visibility = View.GONE
        }
        // 纯净模式下隐藏
        if (LaunchChecker.instance.isPureMode()) {
            binding.letterButton.visibility = View.GONE
            binding.letterButtonText.visibility = View.GONE
        }
    }

    /** 绑定一条动态数据到视图，并把它存到 itemView.tag 中供监听器读取 */
    @SuppressLint("SetTextI18n")
    fun bindItem(currentDynamicItemBean: DynamicItemBean) {
        // Set before anything else so the listeners from init see this item; every later tap reads
        // it.
        itemView.tag = currentDynamicItemBean

        binding.imgDynamicPopularHead.bindAvatar(currentDynamicItemBean.profilePicture, currentDynamicItemBean.headframeUrl, Util.dpToPx(34))

        // 私信按钮显隐控制
        updateLetterButton(currentDynamicItemBean)

        val context = binding.txtDynamicPopularNickname.context

        binding.txtDynamicPopularNickname.text = SpannableBuilder().apply {
            BadgeRenderer.appendNickName(this, currentDynamicItemBean.nickName, currentDynamicItemBean.nobleLevel)
        }

        // Badges are appended in this order into one builder, so the subtitle starts with gender
        // and age and ends with the chat flag text.
        binding.subText.text = SpannableBuilder().apply {
            with(BadgeRenderer) { appendGenderAge(context, currentDynamicItemBean.gender, currentDynamicItemBean.age) }
            with(BadgeRenderer) { appendVipBadge(context, currentDynamicItemBean.nobleLevel) }
            with(BadgeRenderer) { appendVipFlagBadge(context, currentDynamicItemBean.vipFlag) }
            with(BadgeRenderer) { appendRealPerson(context, currentDynamicItemBean.realPersonStatus) }
            with(BadgeRenderer) { appendGhValue(context, currentDynamicItemBean.chatFlagText) }
        }

        // 会员昵称配色
        VipStyler.setVipTextColor(currentDynamicItemBean.vipFlag, binding.txtDynamicPopularNickname)

        binding.txtDynamicPopularContent.text = currentDynamicItemBean.dynamicContent
        // Empty content collapses the view instead of leaving a blank line.
        binding.txtDynamicPopularContent.visibility =
            if (currentDynamicItemBean.dynamicContent.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // 地址 + 时间 拼接
        if (currentDynamicItemBean.position.isNullOrEmpty()) {
            // With no position only the relative time is shown; with position "X" the text is "X."
            // followed by that time. It is computed against the clock at bind time and is not
            // refreshed until the row is bound again.
            binding.addressAndTime.text =
                (TimeUtils.formatTimeAgo(System.currentTimeMillis(), currentDynamicItemBean.createTime))
        } else {
            binding.addressAndTime.text =
                ("${currentDynamicItemBean.position}." +
                        TimeUtils.formatTimeAgo(System.currentTimeMillis(), currentDynamicItemBean.createTime))
        }

        // 点赞按钮图标/数字
        binding.imgDynamicPopularLike.setCompoundDrawables(
            Util.findDrawable(
                if (currentDynamicItemBean.isPraise == 1) {
                    // Only an isPraise of exactly 1 selects the liked icon; any other value shows
                    // the unliked one.
                    R.mipmap.img_dynamic_liked
                } else {
                    R.mipmap.img_dynamic_unlike
                },
            ),
            null,
            null,
            null,
        )
        // Counts are written as plain integers with no abbreviation.
        binding.imgDynamicPopularLike.text = currentDynamicItemBean.dynamicPraiseNum.toString()
        binding.imgDynamicPopularComment.text = currentDynamicItemBean.dynamicCommentNum.toString()

        // 图片区域：类型为 2 时隐藏图片控件
        if (currentDynamicItemBean.dynamicType == 2) {
            // Type 2 hides the picture area; any other type passes the type and image list on to
            // layPictures.
            binding.layPictures.visibility = View.GONE
        } else {
            binding.layPictures.setData(
                currentDynamicItemBean.dynamicType,
                currentDynamicItemBean.dynamicImgList,
            )
        }

        // 评论区域
        binding.layComments.bindData(currentDynamicItemBean)
    }

    /**
     * 判断是否为女性观众（仅当配置开启且登录用户性别为女性时为 true）。
     */
    fun isFemaleViewer(): Boolean = femaleViewerCheck
}
