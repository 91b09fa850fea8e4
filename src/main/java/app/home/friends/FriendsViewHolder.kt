/*
 * Fills one home friends list row from a HomeFriendsBean and handles its three tap actions. bind
 * stores the bean in itemView.tag, and the click listeners, set up once in init, read it back at
 * tap time, so a recycled holder acts on whatever item it currently shows. The viewType fixed at
 * construction picks the analytics label and decides whether the new-member, score and intimacy
 * views appear. updateJallaLixButton chooses between the JallaLix button and the letter button. A
 * successful JallaLix send broadcasts a local refresh carrying the member id.
 */
package app.home.friends

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.badge.BadgeRenderer
import app.badge.TextEllipsizer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.jallalix.JallaLixManager
import app.jallalix.JallalixDialog
import app.dialog3.LaunchChecker
import app.image.CornerRadius
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.VipStyler
import app.registry.ProviderRegistry
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.GirlSeeBoyItemBinding
import com.quaratia.xiaohuanle.R
import java.text.DecimalFormat
import java.util.HashMap
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class FriendsViewHolder(parent: ViewGroup, val viewType: Int, val binding: GirlSeeBoyItemBinding = GirlSeeBoyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lazy, so it is worked out once per holder on first use; a later change to the config flag or
     * to the own gender is not picked up by an existing holder.
     */
    private val femaleCheck by lazy { AppConfig.instance.isAnchorRecommendJallalixEnabled && Util.getSelfUserInfo().gender == 2 }

    init {
        with(ViewExtensions) {
            // The analytics event is tracked before the tag is checked, so it fires even when no
            // item has been bound yet.
            binding.jallaLixButton.setDebouncedClickListener {
                val eventParams = HashMap<String, String>()
                eventParams["type"] = getTypeLabel()
                eventParams["id"] = Util.getSelfUserInfo().id.toString()
                AppLogAnalytics.shared.trackEvent("jallaLixHomeGirl", eventParams)
                val item = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
                // A send still pending in JallaLixManager counts as status 2, the same rule
                // updateJallaLixButton uses, so a second tap shows the toast before the bean
                // itself is refreshed.
                when (if (JallaLixManager.instance.isPending(item.memberId)) 2 else item.jallaLixStatus) {
                    2 -> {
                        Util.showToast("今日已经聊天过他了哦~请耐心等待回复")
                    }
                    else -> {
                        val selfUserInfo = Util.getSelfUserInfo()
                        // The quick path sends at once with the stored quick info; otherwise a
                        // dialog is shown. Both paths pass the same 5 and broadcast only when the
                        // callback reports success.
                        if (JallaLixManager.instance.isQuickJallaLixEnabled(selfUserInfo)) {
                            JallaLixManager.instance.sendAnchorJallaLix(selfUserInfo.quickJallaLixInfo, 5, item.memberId) { success ->
                                if (success) {
                                    val localBroadcastManager = LocalBroadcastManager.getInstance(Util.appContext)
                                    // Receivers of this local broadcast get the member id so they
                                    // can refresh the affected row.
                                    localBroadcastManager.sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", item.memberId))
                                }
                            }
                        } else {
                            JallalixDialog(it.context, 5).showWithMemberId(item.memberId) { success ->
                                if (success) {
                                    val localBroadcastManager = LocalBroadcastManager.getInstance(Util.appContext)
                                    localBroadcastManager.sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", item.memberId))
                                }
                            }
                        }
                    }
                }
            }
            binding.letterButton.setDebouncedClickListener {
                val item = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
                ConversationActivity.startConversation(it.context, item.memberId, item.nickName)
            }
            // Unlike the other two listeners, this one does not return when the tag is missing; it
            // passes a null member id through.
            itemView.setDebouncedClickListener {
                val item = itemView.tag as? HomeFriendsBean
                UserInfoActivity.start(it.context, item?.memberId)
            }
        }
    }

    /**
     * Builds the "type" parameter of the JallaLix event; any viewType not listed falls back to the
     * last label.
     */
    private fun getTypeLabel(): String {
        return when (viewType) {
            ProviderRegistry.typeFriend3Style2 -> "新人"
            ProviderRegistry.typeFriend3Style1 -> "聊过"
            ProviderRegistry.typeFriend3Style3 -> "推荐"
            ProviderRegistry.typeFriend3Style4 -> "在线"
            else -> "未知"
        }
    }

    private fun isFemaleViewer() = femaleCheck

    /**
     * Takes the distance in meters, judging by the 1000 split. For example, 500 gives "<1000米",
     * 2360 gives "2.4公里", 100000 gives "100.0公里" and 100001 gives ">100公里".
     */
    private fun formatDistance(distance: Double): String {
        return if (distance < 1000)
            "<1000米"
        else if (distance <= 100000)
            "${DecimalFormat("0.0").format(distance / 1000)}公里"
        else
            ">100公里"
    }

    /**
     * Every branch sets both buttons because the holder is recycled. Any status other than 0 or 2
     * shows the letter button. The female-viewer and pure-mode checks run last and override the
     * status result.
     */
    private fun updateJallaLixButton(item: HomeFriendsBean) {
        // Status 0: chat-up possible, 2: already chatted up today; a pending chat-up counts as 2
        val status = if (JallaLixManager.instance.isPending(item.memberId)) 2 else item.jallaLixStatus
        when (status) {
            0 -> {
                binding.jallaLixButton.setImageResource(R.mipmap.home_jallalix_icon_2)
                binding.jallaLixButton.visibility = View.VISIBLE
                binding.letterButton.visibility = View.GONE
            }
            2 -> {
                binding.jallaLixButton.setImageResource(R.mipmap.home_chatuped_icon_2)
                binding.jallaLixButton.visibility = View.VISIBLE
                binding.letterButton.visibility = View.GONE
            }
            else -> {
                binding.jallaLixButton.visibility = View.GONE
                binding.letterButton.visibility = View.VISIBLE
            }
        }
        if (isFemaleViewer()) {
            binding.jallaLixButton.visibility = View.GONE
            binding.letterButton.visibility = View.VISIBLE
        }
        if (LaunchChecker.instance.isPureMode()) {
            binding.jallaLixButton.visibility = View.GONE
            binding.letterButton.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: HomeFriendsBean) {
        // Must be set before anything else, because the listeners in init identify the row only
        // through this tag.
        itemView.tag = item
        with(ViewExtensions) {
            binding.imgFriendsBoyHead.loadImage(item.profilePicture, Util.dpToPx(64), placeholder = R.drawable.shape_f2f3fe_7, transformation = CornerRadius(Util.dpToPx(8), 0))
            val showNewUserFlag = item.isNewMember == 1 && viewType == ProviderRegistry.typeFriend3Style3
            // A null nobleLevel counts as 0, which hides the flag, although the badge bitmap below
            // is still set.
            val showNobleLevelFlag = (item.nobleLevel ?: 0) > 0
            binding.nobleLevelFlag.visibility = if (showNobleLevelFlag) View.VISIBLE else View.GONE
            binding.nobleLevelFlag.setImageBitmap(BadgeRenderer.createVipBadgeBitmap(item.nobleLevel))
            // The space left for the name is the screen width minus 202dp, minus the width of each
            // badge shown. For example, with the new-member, VIP and noble badges all present,
            // 305dp is subtracted.
            val textElWidth = Util.screenWidth - Util.dpToPx(202 + (if (showNewUserFlag) 27 else 0) + (if (item.vipFlag != 0) 30 else 0) + (if (showNobleLevelFlag) 46 else 0))
            val nickName = TextEllipsizer.ellipsize(textElWidth, item.nickName ?: "", binding.txtFriendsBoyName.getPaint())
            binding.txtFriendsBoyName.text = BadgeRenderer.appendNickName(SpannableBuilder(), nickName, item.nobleLevel)

            //用户VIP样式
            VipStyler.instance.setVipIcon(item.vipFlag, binding.vipFlag)
            VipStyler.instance.setVipTextColor(item.vipFlag, binding.txtFriendsBoyName)
            // An age of 0 hides the view, but its text is still set to "0".
            if (item.age == 0) {
                binding.userAge.visibility = View.GONE
            } else {
                binding.userAge.visibility = View.VISIBLE
            }
            binding.userAge.text = "${item.age}"
            // Always shows the member level bitmap, followed by a space and the real-person badge
            // only when realPersonStatus is 1.
            binding.tvLevel.text = SpannableBuilder().appendWithSpan("[lv]", BitmapSpan(binding.tvLevel.context, BadgeRenderer.createMemberLevelBitmap(item.financeLevel))).also {
                if (item.realPersonStatus == 1) it.append(" ").appendWithSpan("[real]", BitmapSpan(binding.tvLevel.context, BadgeRenderer.getRealPersonBitmap()))
            }
            updateJallaLixButton(item)
            binding.onlineStatus.visibility = if (item.onlineStatus != 0) View.VISIBLE else View.GONE
            binding.isNewMemberImg.visibility = if (showNewUserFlag) View.VISIBLE else View.GONE
            // A null or empty position hides the position view and changes how the distance text
            // starts.
            val hasPosition = !item.position.isNullOrEmpty()
            binding.userPosition.visibility = if (hasPosition) View.VISIBLE else View.GONE
            binding.userPosition.text = item.position ?: ""
            binding.userDistance.visibility = if (item.distance != null) View.VISIBLE else View.GONE
            if (item.distance != null) {
                val distanceValue = item.distance!!
                // When a position is shown, the distance follows it after a separator. For
                // example, a distance of 500 gives " , <1000米".
                binding.userDistance.text = if (hasPosition) {
                    " , ${formatDistance(distanceValue.toDouble())}"
                } else {
                    formatDistance(distanceValue.toDouble())
                }
            }
            // The icon is hidden only when both position and distance are missing.
            binding.userIcon.visibility = if (!hasPosition && item.distance == null) View.GONE else View.VISIBLE
            binding.scoreLevel.visibility =
                if (viewType == ProviderRegistry.typeFriend3Style1) View.VISIBLE else View.GONE
            // A null intimacyScore is shown as "Lv.0".
            binding.scoreLevel.text = "Lv.${item.intimacyScore?.toInt() ?: 0}"
            // The bottom layout and the underline are hidden for every row this holder binds.
            binding.bottomLayout.visibility = View.GONE
            binding.todayAddIntimacy.visibility =
                if (viewType == ProviderRegistry.typeFriend3Style1) View.VISIBLE else View.GONE
            binding.todayAddIntimacy.text = "今日亲密度：${item.todayAddIntimacy}"
            binding.underLine.visibility = View.GONE
        }
    }
}
