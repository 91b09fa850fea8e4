/*
 * Renders one HomeFriendsBean as a row in a RecyclerView list: avatar, badge-decorated nickname,
 * age, level spans, location and distance, intimacy figures, and either a jallaLix button or a
 * letter button. bind stores the bean in itemView.tag, and the click listeners registered once in
 * init read it back from there, so a recycled holder acts on whatever item it last bound. The
 * viewType fixed at construction picks the analytics label and decides whether the new-member
 * badge and the intimacy views appear. bindJallaLixState sets the two buttons from the bean's
 * status and the manager's pending set, then lets the female-user and pure-mode checks override
 * that choice.
 */
package app.home.friends

import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.badge.TextEllipsizer
import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.dialog3.LaunchChecker
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.VipStyler
import app.registry.ProviderRegistry
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.ItemGirlSeeBoyBinding
import com.quaratia.xiaohuanle.R
import java.text.DecimalFormat
import app.image.CornerRadius
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class FriendViewHolder3(
    parent: ViewGroup,
    private val viewType: Int,
    private val binding: ItemGirlSeeBoyBinding = ItemGirlSeeBoyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lazy, so it is evaluated once per holder on first use; later changes to the config flag or
     * the own user's gender are not seen by this holder.
     */
    private val isFemaleUser by lazy { AppConfig.instance.isAnchorRecommendJallalixEnabled && Util.getSelfUserInfo().gender == 2 }

    /**
     * Recomputed on every access from viewType; any type not listed yields "未知".
     */
    val relationLabel: String get() = when (viewType) {
        ProviderRegistry.typeFriend3Style2 -> "新人"
        ProviderRegistry.typeFriend3Style1 -> "聊过"
        ProviderRegistry.typeFriend3Style3 -> "推荐"
        ProviderRegistry.typeFriend3Style4 -> "在线"
        else -> "未知"
    }

    init {
        val helper = ViewExtensions
        binding.jallaLixButton.setDebouncedClickListener {
            // The event is logged on every click, before the tag and status checks, so it is also
            // recorded for clicks that go on to return early.
            AppLogAnalytics.shared.trackEvent("jallaLixHomeGirl", hashMapOf<String,String>().apply {
                this["type"] = relationLabel
                this["id"] = Util.getSelfUserInfo().id.toString()
            })
            // The tag is unset until bind has run, so a click before any bind does nothing
            // further.
            val item = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
            // A pending member is treated like status 2, matching how bindJallaLixState shows the
            // sent icon.
            if (item.jallaLixStatus == 2 || JallaLixManager.instance.isPending(item.memberId)) {
                Util.showToast("今日已经聊天过他了哦~请耐心等待回复")
                return@setDebouncedClickListener
            }

            // With quick mode on, the stored quickJallaLixInfo is sent directly; otherwise a
            // dialog is shown. Both paths pass 5 and broadcast "actionJallalixHomeRefresh" with
            // the memberId only when the callback reports true.
            if (JallaLixManager.instance.isQuickJallaLixEnabled(Util.getSelfUserInfo())) {
                JallaLixManager.instance.sendAnchorJallaLix(Util.getSelfUserInfo().quickJallaLixInfo, 5, item.memberId) { refresh ->
                    if (refresh) androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", item.memberId))
                }
            } else JallalixDialog(it.context, 5).showWithMemberId(item.memberId) { refresh ->
                if (refresh) androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", item.memberId))
            }

        }

        binding.letterButton.setDebouncedClickListener {
            val item = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
            ConversationActivity.startConversation(it.context, item.memberId, item.nickName)
        }

        // Unlike the button listeners, this does not return when the tag is missing; it passes a
        // null memberId instead.
        itemView.setDebouncedClickListener {
            val item = itemView.tag as? HomeFriendsBean
            UserInfoActivity.start(it.context, item?.memberId)
        }
    }

    /**
     * Input is compared in metres: 999 gives "<1000米", 2500 gives "2.5公里", 100000 still gives
     * "100.0公里", and 100001 gives ">100公里".
     */
    private fun formatDistance(userDistance: Double): String {
        return when {
            userDistance < 1000 -> "<1000米"
            userDistance <= 100000 -> "${DecimalFormat("0.0").format(userDistance / 1000)}公里"
            else -> ">100公里"
        }
    }

    private fun bindJallaLixState(friendBean: HomeFriendsBean) {
        // The pending set takes priority over the bean's own status.
        val jallaLixStatus = if (JallaLixManager.instance.isPending(friendBean.memberId)) 2 else friendBean.jallaLixStatus
        when (jallaLixStatus) {
            0 -> {
                binding.jallaLixButton.setImageResource(R.mipmap.home_jallalix_icon_2)
                binding.jallaLixButton.visibility = View.VISIBLE
                binding.letterButton.visibility = View.GONE
            }

            2-> {
                binding.jallaLixButton.setImageResource(R.mipmap.home_chatuped_icon_2)
                binding.jallaLixButton.visibility = View.VISIBLE
                binding.letterButton.visibility = View.GONE
            }

            else -> {
                binding.jallaLixButton.visibility = View.GONE
                binding.letterButton.visibility = View.VISIBLE
            }
        }
        // These two checks run after the status switch, so either one forces the letter button
        // whatever the status was.
        if (isFemaleUser) {
            binding.jallaLixButton.visibility = View.GONE
            binding.letterButton.visibility = View.VISIBLE
        }
        if (LaunchChecker.instance.isPureMode()) {
            binding.jallaLixButton.visibility = View.GONE
            binding.letterButton.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(friendBean: HomeFriendsBean) {
        // Must come first; the init listeners depend on this tag to find the current item.
        itemView.tag = friendBean
        val helper = ViewExtensions
        binding.imgFriendsBoyHead.loadImage(friendBean.profilePicture, Util.dpToPx(64), placeholder = R.drawable.shape_f2f3fe_7, transformation = CornerRadius(Util.dpToPx(8), 0))

        // The new-member badge appears only for Style3 rows, even when isNewMember is 1.
        val isShowNewMember = friendBean.isNewMember == 1 && viewType == ProviderRegistry.typeFriend3Style3
        val hasNobleLevel = (friendBean.nobleLevel ?: 0) > 0
        binding.nobleLevelFlag.visibility = if (hasNobleLevel) View.VISIBLE else View.GONE
        // The bitmap is set even when the flag is hidden.
        binding.nobleLevelFlag.setImageBitmap(BadgeRenderer.createVipBadgeBitmap(friendBean.nobleLevel))
        val hasVipFlag = friendBean.vipFlag != 0
        // 202 dp is always reserved, plus 27 for the new-member badge, 30 for the VIP flag and 46
        // for the noble flag; with all three shown, 305 dp is subtracted from the screen width.
        val maxNameWidth = Util.screenWidth - Util.dpToPx(202 + (if (isShowNewMember) 27 else 0) + (if (hasVipFlag) 30 else 0) + (if (hasNobleLevel) 46 else 0))
        val rawNickName = friendBean.nickName.orEmpty()
        val ellipsizedNickName = TextEllipsizer.instance.ellipsize(maxNameWidth, rawNickName, binding.txtFriendsBoyName.paint)
        binding.txtFriendsBoyName.text = BadgeRenderer.appendNickName(SpannableBuilder(), ellipsizedNickName, friendBean.nobleLevel)
        VipStyler.instance.setVipIcon(friendBean.vipFlag, binding.vipFlag)
        VipStyler.instance.setVipTextColor(friendBean.vipFlag, binding.txtFriendsBoyName)
        // An age of 0 hides the view, but its text is still set below.
        if (friendBean.age == 0) binding.userAge.visibility = View.GONE
        else binding.userAge.visibility = View.VISIBLE
        binding.userAge.text = friendBean.age.toString()
        val levelSpanBuilder = SpannableBuilder().apply {
            // The level bitmap is always added; the real-person bitmap follows it only when
            // realPersonStatus is 1.
            appendSpan("[lv]", BitmapSpan(binding.tvLevel.context, BadgeRenderer.createMemberLevelBitmap(friendBean.financeLevel)))
            when (friendBean.realPersonStatus) {
                1 -> {
                    append(" ")
                    appendSpan("[real]", BitmapSpan(binding.tvLevel.context, BadgeRenderer.getRealPersonBitmap()))
                }
            }
        }
        binding.tvLevel.text = levelSpanBuilder
        bindJallaLixState(friendBean)
        // 状态展示
        binding.onlineStatus.visibility = if (friendBean.onlineStatus == 0) View.GONE else View.VISIBLE
        binding.isNewMemberImg.visibility = if (isShowNewMember) View.VISIBLE else View.GONE

        // 布局：位置+距离
        val userPos = friendBean.position
        binding.userPosition.visibility = if (!userPos.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.userPosition.text = userPos ?: ""

        binding.userDistance.visibility = if (friendBean.distance != null) View.VISIBLE else View.GONE
        // The ", " prefix is added only when a position is shown in front of the distance.
        friendBean.distance?.let { distance ->
            binding.userDistance.text = if (!userPos.isNullOrEmpty()) " , ${formatDistance(distance)}" else formatDistance(distance)
        }

        // The location icon hides only when both the position and the distance are missing.
        binding.userIcon.visibility = if (userPos.isNullOrEmpty() && friendBean.distance == null) View.GONE else View.VISIBLE

        // 亲密度展示
        binding.scoreLevel.visibility = if (viewType == ProviderRegistry.typeFriend3Style1) View.VISIBLE else View.GONE
        // The score is truncated, not rounded: 3.9 becomes "Lv.3", and null becomes "Lv.0".
        binding.scoreLevel.text = "Lv.${(friendBean.intimacyScore ?: 0f).toInt()}"
        binding.bottomLayout.visibility=View.GONE
        // 显示今日亲密度
        binding.todayAddIntimacy.visibility = if (viewType == ProviderRegistry.typeFriend3Style1) View.VISIBLE else View.GONE
        // Shown, like scoreLevel, only for Style1 rows.
        binding.todayAddIntimacy.text = "今日亲密度：${friendBean.todayAddIntimacy}"
        binding.underLine.visibility = View.GONE
    }
}
