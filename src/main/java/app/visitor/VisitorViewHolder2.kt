/*
 * Binds one visitor row, including the avatar, nickname, age plate, visit time, badges and flags,
 * and picks which action button to show. bind stores the item as the root view's tag. The click
 * listeners, set once in init, read that tag back, so they always act on the most recently bound
 * item. The visible button is chosen in three steps: the server status, then the local pending
 * flag from JallaLixManager, then two overrides that force the chat button.
 */
package app.visitor

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.badge.TextEllipsizer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.dialog3.LaunchChecker
import app.media.AppConfig
import app.media.TimeUtils
import app.media.VipStyler
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.ItemMineVisitorBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.MineVisitorInfo
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class VisitorViewHolder2(
    parent: ViewGroup,
    private val callback: (String, Any?) -> Unit,
    val binding: ItemMineVisitorBinding = ItemMineVisitorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The tag is the bound MineVisitorInfo, or null if bind has not run yet.
        binding.root.setDebouncedClickListener { callback("adapter_item_clicked", it.tag) }

        // 招呼按钮 (jallaLixButton)
        binding.jallaLixButton.setDebouncedClickListener {
            // itemView is binding.root, because the root is passed to the super constructor. So
            // this reads the tag set in bind. If there is no tag, or it is of another type, the
            // click does nothing.
            val item = itemView.tag as? MineVisitorInfo ?: return@setDebouncedClickListener
            // 对方未被招呼过 (status!=2) 时发起招呼
            if (item.jallaLixStatus != 2 && !JallaLixManager.isPending(item.memberId)) {
                // Both paths use the same 7 and, only on success, broadcast
                // "actionJallaLixViewedRefresh" with the memberId so the list can update that row.
                val doJallaLix = {
                    if (JallaLixManager.isQuickJallaLixEnabled(Util.getSelfUserInfo())) {
                        // 快捷招呼
                        JallaLixManager.sendAnchorJallaLix(Util.getSelfUserInfo().quickJallaLixInfo, 7, item.memberId) { success ->
                            if (success) {
                                LocalBroadcastManager.getInstance(Util.appContext)
                                    .sendBroadcast(
                                        Intent("actionJallaLixViewedRefresh")
                                            .putExtra("memberId", item.memberId)
                                    )
                            }
                        }
                    } else {
                        // 调用 Dialog
                        JallalixDialog(it.context, 7).showWithMemberId(item.memberId) { success ->
                            if (success) {
                                // 通知访客列表刷新招呼状态
                                val currentUid = item.memberId
                                LocalBroadcastManager.getInstance(Util.appContext)
                                    .sendBroadcast(
                                        Intent("actionJallaLixViewedRefresh")
                                            .putExtra("memberId", currentUid)
                                    )
                            }
                        }
                    }
                }
                // The lambda runs at once. It only groups the two send paths.
                doJallaLix()
            } else {
                // Reached when the server status is 2 or a chat-up is still pending locally.
                Util.showToast("今日已经聊天过他了哦~请耐心等待回复")
            }
        }

        // 聊天按钮
        binding.letterButton.setDebouncedClickListener {
            val item = itemView.tag as? MineVisitorInfo ?: return@setDebouncedClickListener
            ConversationActivity.startConversation(it.context, item.memberId, item.nickName)
        }
    }

    /**
     * lazy computes this once per holder, on first access. A holder that has already been bound
     * keeps its value even if the config flag or the user's gender changes later.
     */
    private val isFemaleViewer by lazy {
        AppConfig.instance.isAnchorRecommendJallalixEnabled &&
                Util.getSelfUserInfo().gender == 2
    }

    fun bindAgeGender(item: MineVisitorInfo) {
        // An age of 0 hides the plate, but the text is still set below.
        binding.userAge.isVisible = item.age != 0
        // Gender 1 gets the boy icon and plate. Every other value, including 0, gets the girl
        // style. setCompoundDrawables uses the drawable's own bounds, so without setBounds the
        // icon would have zero size and not show.
        val drawable = when (item.gender) {
            1 -> Util.findDrawable(R.mipmap.icon_boy)
            else -> Util.findDrawable(R.mipmap.icon_girl)
        }?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        binding.userAge.setCompoundDrawables(drawable, null, null, null)
        binding.userAge.setBackgroundResource(when (item.gender) {
            1 -> R.drawable.shape_boy_plate
            else -> R.drawable.shape_girl_plate
        })
        binding.userAge.text = "${item.age}"
    }

    fun bindJallaLixButton(item: MineVisitorInfo) {
        // The pending flag overrides the server status with 2, so a row shows the chatted-up icon
        // before the server reports it.
        val jallaLixStatus = if (JallaLixManager.isPending(item.memberId)) {
            2   // 本地标记为“已招呼”
        } else {
            item.jallaLixStatus
        }
        // Any status other than 0 or 2 falls into the else branch. For example, status 1 shows
        // only the chat button.
        when (jallaLixStatus) {
            // 未招呼：展示“招呼按钮”
            0 -> {
                binding.jallaLixButton.setImageResource(R.mipmap.home_jallalix_icon_2)
                binding.jallaLixButton.isVisible = true
                binding.letterButton.isVisible = false
            }
            // 已招呼：展示“已招呼”图标
            2 -> {
                binding.jallaLixButton.setImageResource(R.mipmap.home_chatuped_icon_2)
                binding.jallaLixButton.isVisible = true
                binding.letterButton.isVisible = false
            }
            // 其他状态：展示“聊天按钮”
            else -> {
                binding.jallaLixButton.isVisible = false
                binding.letterButton.isVisible = true
            }
        }

        // Both overrides run after the when, so they beat every status and always leave only the
        // chat button visible.
        if (isFemaleViewer) {
            binding.jallaLixButton.isVisible = false
            binding.letterButton.isVisible = true
        }
        // 纯净模式下只展示聊天按钮
        if (LaunchChecker.isPureMode()) {
            binding.jallaLixButton.isVisible = false
            binding.letterButton.isVisible = true
        }
    }

    // 绑定数据函数
    fun bind(item: MineVisitorInfo) {
        // The click listeners from init read this tag.
        binding.root.tag = item

        // 头像
        item.profilePicture?.let {
            binding.avatar.loadImage(it, Util.dpToPx(47), transformation = ViewExtensions.circleCrop())
        }
        // 255 dp is always reserved, plus 30 dp when vipFlag is nonzero. For example, with vipFlag
        // 1 the nickname gets the screen width minus 285 dp, in pixels.
        val reservedDp = (if (item.vipFlag != 0) 30 else 0) + 255
        val availableWidthPx = Util.screenWidth - Util.dpToPx(reservedDp)
        val fullName = item.nickName ?: ""
        // The text is measured with the nickname view's own paint, so the cut matches how it is
        // drawn.
        binding.nickname.text = TextEllipsizer
            .ellipsize(availableWidthPx, fullName, binding.nickname.paint)
        VipStyler.setVipIcon(item.vipFlag, binding.vipFlag)
        VipStyler.setVipTextColor(item.vipFlag, binding.nickname)

        bindAgeGender(item)

        binding.userAge.text = item.age.toString()

        // 时间
        binding.time.text = TimeUtils.formatTimestampOrEmpty(item.viewTime)

        // 等级
        val levelText = SpannableBuilder()
        val levelContext = binding.tvLevel.context
        // A null financeLevel draws the level-0 badge.
        val levelIcon = BadgeRenderer.createMemberLevelBitmap(item.financeLevel ?: 0)
        // The placeholder text "[lv]" is covered by the bitmap span, so only the badge shows.
        levelText.append("[lv]", BitmapSpan(levelContext, levelIcon))
        binding.tvLevel.text = levelText

        // 贵族
        binding.nobleLevelFlag.isVisible = (item.nobleLevel ?: 0) > 0
        binding.nobleLevelFlag.setImageBitmap(BadgeRenderer.createVipBadgeBitmap(item.nobleLevel))

        // 访问次数
        binding.mineVisitorSeeCountIv.isVisible = item.manyTimesViewFlag == 1
        // 亲密好友
        binding.mineVisitorCloseFriend.isVisible = item.intimacyFriendFlag == 1
        // The buttons are bound last, after everything else in the row.
        bindJallaLixButton(item)
    }

}
