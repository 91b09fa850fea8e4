/*
 * Shows one feed post. bind fills the avatar, name badges, text, place and time, like and comment
 * counts, pictures and comments, and stores the bean in itemView.tag. Every click listener is set
 * once in init and reads the bean back from that tag, so after recycling it acts on whatever item
 * is bound at click time. The letter button's visibility depends on who owns the post and on pure
 * mode, and the video methods drive InlineVideoManager only for posts whose dynamicType is 1.
 */
package app.dynamic2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.empty
import app.badge.BadgeRenderer.appendGenderAge
import app.badge.BadgeRenderer.appendGhValue
import app.badge.BadgeRenderer.appendNickName
import app.badge.BadgeRenderer.appendRealPerson
import app.badge.BadgeRenderer.appendVipBadge
import app.badge.BadgeRenderer.appendVipFlagBadge
import app.dialog3.LaunchChecker
import app.dynamic.DynamicCommentHelper
import app.dynamic.InlineVideoManager
import app.media.AppConfig
import app.media.TimeUtils
import app.media.VipStyler
import app.span.SpannableBuilder
import app.ui.binding.ItemDynamicPopularBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.InputActivity
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.DynamicItemBean
import zyx.unico.sdk.main.dynamic.details.DynamicDetailsActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

class DynamicViewHolder(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    private val binding: ItemDynamicPopularBinding = ItemDynamicPopularBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Computed on first read and then fixed for the holder's life: true only when the config flag
     * is on and the signed-in user's gender value is 2.
     */
    private val canSendLetter by lazy {
        AppConfig.instance.isAnchorRecommendJallalixEnabled && Util.getSelfUserInfo().gender == 2
    }

    init {
        binding.letterButton.setDebouncedClickListener {
            // Hands over the raw tag, which is null until bind has run, rather than a cast bean.
            callback("LETTER_CLICK", itemView.tag)
        }
        binding.imgDynamicPopularMore.setDebouncedClickListener {
            callback("item_more_click", itemView.tag as? DynamicItemBean)
        }
        binding.imgDynamicPopularLike.setDebouncedClickListener {
            val bean = itemView.tag as? DynamicItemBean ?: return@setDebouncedClickListener
            // Sends a like only for a post not yet liked and with a nonzero id; the icon and count
            // are not changed here and change only when bind runs again.
            if (bean.isPraise == 0 && bean.dynamicId != 0) {
                DynamicCommentHelper.praiseDynamic(bean.dynamicId, 1)
            }
        }
        binding.imgDynamicPopularComment.setDebouncedClickListener { view ->
            val bean = itemView.tag as? DynamicItemBean ?: return@setDebouncedClickListener
            // Opens the text input screen; the text from its callback is posted as a comment on
            // the post that was bound when the button was clicked, because bean is captured before
            // launch.
            InputActivity.launch(
                view.context,
                true,
                48,
                "发表评论",
                "",
                false, false,
                object : InputActivity.Listener {
                    override fun onTextChanged(inputText: CharSequence) {
                        DynamicCommentHelper.submitComment(
                            view.context,
                            empty(),
                            bean.dynamicId,
                            1,
                            inputText.toString(),
                            null
                        )
                    }
                })
        }
        itemView.setDebouncedClickListener { view ->
            val activity = view.getFragmentActivity() as? PureBaseActivity ?: return@setDebouncedClickListener
            val bean = itemView.tag as? DynamicItemBean ?: return@setDebouncedClickListener
            // Builds the name from the view's string form, which differs per view instance, before
            // the details screen is started with this bean.
            itemView.transitionName = "transitionName$itemView"
            DynamicDetailsActivity.start(activity, bean)
        }
        binding.imgDynamicPopularHead.setDebouncedClickListener { view ->
            val activity = view.getFragmentActivity() as? PureBaseActivity ?: return@setDebouncedClickListener
            val bean = itemView.tag as? DynamicItemBean ?: return@setDebouncedClickListener
            UserInfoActivity.start(activity, bean.memberId)
        }
    }

    fun updateLetterButton(bean: DynamicItemBean) {
        binding.letterButton.visibility = View.VISIBLE
        // Initializes the lazy flag; the result is not used here
        isLetterEnabled()
        // The button starts visible on each bind and is then hidden for the user's own post or in
        // pure mode, so a recycled holder does not keep a stale visibility.
        if (bean.memberId == Util.getSelfUserInfo().id) {
            binding.letterButton.visibility = View.GONE
        }
        if (LaunchChecker.isPureMode()) {
            binding.letterButton.visibility = View.GONE
        }
    }

    fun showVideoIcon() {
        val bean = itemView.tag as? DynamicItemBean
        // Schedules the inline player's removal and shows the play icon again, only for video
        // posts.
        if (bean?.dynamicType == 1) {
            InlineVideoManager.scheduleRemoval()
            binding.layPictures.binding.videoIcon.visibility = View.VISIBLE
        }
    }

    fun loadVideoCover() {
        val bean = itemView.tag as? DynamicItemBean
        if (bean?.dynamicType == 1) {
            // Without a first image URL there is nothing to attach, so the play icon stays as it
            // is.
            val imgUrl = bean.dynamicImgList?.firstOrNull()?.imgUrl ?: return
            InlineVideoManager.attachTo(
                binding.layPictures.binding.localVideoView,
                imgUrl
            )
            binding.layPictures.binding.videoIcon.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: DynamicItemBean) {
        // Stored first so that the listeners and the video methods read this item.
        itemView.tag = item
        binding.imgDynamicPopularHead.bindAvatar(item.profilePicture, item.headframeUrl, Util.dpToPx(34))
        updateLetterButton(item)
        with(binding.txtDynamicPopularNickname) {
            val builder = SpannableBuilder().apply {
                appendNickName(this, item.nickName, item.nobleLevel)
                append(" ")
                appendVipBadge(context, item.nobleLevel)
                appendVipFlagBadge(context, item.vipFlag)
                appendGenderAge(context, item.gender, item.age)
                appendRealPerson(context, item.realPersonStatus)
                appendGhValue(context, item.chatFlagText)
            }
            text = builder
            VipStyler.setVipTextColor(item.vipFlag, this)
        }
        binding.txtDynamicPopularContent.text = item.dynamicContent
        binding.txtDynamicPopularContent.visibility = if (item.dynamicContent.length > 0) View.VISIBLE else View.GONE
        // With no position the line is just the relative time; otherwise position and time are
        // joined with a dot, so position A and time text T give A.T.
        val addressTime = if (item.position.isNullOrEmpty()) {
            val timeText = TimeUtils.formatTimeAgo(
                System.currentTimeMillis(),
                item.createTime
            )
            timeText
        } else {
            val timeText = TimeUtils.formatTimeAgo(
                System.currentTimeMillis(),
                item.createTime
            )
            "${item.position}.$timeText"
        }
        binding.addressAndTime.text = addressTime
        binding.imgDynamicPopularLike.setCompoundDrawables(
            Util.findDrawable(
                if (item.isPraise == 1) R.mipmap.img_dynamic_liked else R.mipmap.img_dynamic_unlike
            ),
            null,
            null,
            null
        )

        binding.imgDynamicPopularLike.setText(item.dynamicPraiseNum.toString())

        binding.imgDynamicPopularComment.setText(item.dynamicCommentNum.toString())

        // dynamicType 2 hides the picture area; every other type hands its type and image list to
        // setData.
        if (item.dynamicType == 2) {
            binding.layPictures.visibility = View.GONE
        } else {
            binding.layPictures.setData(item.dynamicType, item.dynamicImgList)
        }

        binding.layComments.bindItem(item)
    }

    fun releaseVideo() {
        InlineVideoManager.reset()
    }

    fun isLetterEnabled(): Boolean = canSendLetter
}
