/*
 * Binds one friend row in a RecyclerView and handles its four click targets: the row opens the
 * profile, the greeting button sends a chat-up request, the letter button opens a private
 * conversation and the video button starts an outgoing call. bind stores the bean in itemView.tag,
 * and the listeners set once in init read it back at click time, so a click only reaches a member
 * after bind has run. updateActionButtons picks the greeting or letter button from local pending
 * state, the bean's status and pure mode. It registers the holder with MakeFriendsHelper while the
 * greeting button is visible, and a successful greeting unregisters it again.
 */
package app.home.friends

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.AppApi
import app.api.fromView
import app.badge.BadgeRenderer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.jallalix.JallaLixManager
import app.dialog3.LaunchChecker
import app.friends2.MakeFriendsHelper
import app.image.CornerRadius
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.VipStyler
import app.registry.ProviderRegistry
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.BoySeeGirlItemBinding
import app.ui.loading.LoadingDialog
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity

/**
 * The binding is inflated from the parent's context without attaching it to the parent, as
 * RecyclerView requires, and viewType is kept only to pick the analytics label in getStatusLabel.
 */
class FriendViewHolder2(
    parent: ViewGroup,
    private val viewType: Int,
    val binding: BoySeeGirlItemBinding = BoySeeGirlItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Listeners are attached once per holder, not per bind, so each one reads the current bean
     * from itemView.tag when clicked and acts on whatever row was bound last.
     */
    init {
        // 点击整个 Item 查看详情
        itemView.setDebouncedClickListener {
            // Unlike the other handlers, this one does not return early: with no bean bound, the
            // profile screen is started with a null memberId.
            val bean = itemView.tag as? HomeFriendsBean
            UserInfoActivity.start(itemView.context, bean?.memberId)
        }

        // 点击"打招呼"
        binding.jallaLixButton.setDebouncedClickListener {
            // The event is tracked before the bean check, so it is recorded even if the tag holds
            // no bean.
            val map = HashMap<String, String>()
            map["type"] = getStatusLabel()
            map["id"] = Util.getSelfUserInfo().id.toString()
            AppLogAnalytics.shared.trackEvent("jallaLixHomeBoy", map)

            val bean = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
            jallaLix(bean)
        }
        
        // 点击信件：去私信页
        binding.letterButton.setDebouncedClickListener {
            val bean = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
            ConversationActivity.startConversation(
                itemView.context,
                memberId = bean.memberId,
                title = bean.nickName
            )
        }
        
        // 拨打视频
        binding.videoButton.setDebouncedClickListener {
            // As with the greeting button, tracking happens before the bean check.
            val map = HashMap<String, String>()
            map["time"] = System.currentTimeMillis().toString()
            map["id"] = Util.getSelfUserInfo().id.toString()
            AppLogAnalytics.shared.trackEvent("homeVideoClick", map)

            val bean = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
            T1v1Activity.startOutgoingInvite(it.getFragmentActivity(), bean.memberId, 2, 0)
        }

    }

    @SuppressLint("SetTextI18n")
    fun bind(item: HomeFriendsBean) {
        // The tag must be set here because every click listener in init depends on it.
        itemView.tag = item
        
        binding.imgFriendsGirlHead.loadImage(
            item.profilePicture,
            width = Util.dpToPx(85), height = Util.dpToPx(85),
            placeholder = R.drawable.shape_f2f3fe_7,
            transformation = CornerRadius(Util.dpToPx(7), 0)
        )

        // The flag only decides whether the video button is shown; both branches set the same
        // icons.
        if (AppConfig.instance.isHomeVideoButton) {
            binding.jallaLixButton.setImageResource(R.mipmap.home_jallalix_icon_2)
            binding.letterButton.setImageResource(R.mipmap.home_letter_icon_2)
            binding.videoButton.visibility = View.VISIBLE
        } else {
            binding.jallaLixButton.setImageResource(R.mipmap.home_jallalix_icon_2)
            binding.letterButton.setImageResource(R.mipmap.home_letter_icon_2)
            binding.videoButton.visibility = View.GONE
        }
        
        // Badge threshold example: vipFlag 3 appends the VIP badge, while vipFlag 2 gets no badge,
        // though the name colour is still set from the flag.
        val isVipUser = item.vipFlag > 2
        // 昵称颜色按 VIP 等级设置
        VipStyler.setVipTextColor(item.vipFlag, binding.txtFriendsGirlName)

        binding.txtFriendsGirlName.text = SpannableBuilder().apply {
            append(item.nickName ?: "")
            append(" ")
            // 贵族勋章
            val nobleLevel = item.nobleLevel
            // The noble badge is added only for a level above zero and only if a bitmap is
            // produced; a null bitmap skips the badge and its trailing space.
            if (nobleLevel != null && nobleLevel > 0) {
                val nobleBitmap = BadgeRenderer.createVipBadgeBitmap(nobleLevel)
                nobleBitmap?.let { bitmap ->
                    append("[noble${item.nobleLevel}]", BitmapSpan(binding.txtFriendsGirlName.context, bitmap))
                    append(" ")
                }
            }
            if (item.realPersonStatus == 1) {
                append("[real]", BitmapSpan(binding.txtFriendsGirlName.context, BadgeRenderer.getRealPersonBitmap()))
            }
            // VIP 徽章
            if (isVipUser) {
                append(" ")
                VipStyler.appendVipBadge(this, item.vipFlag, binding.txtFriendsGirlName)
            }
        }
        
        binding.chatFlag.text = with(BadgeRenderer) { SpannableBuilder().appendGhValue(binding.txtFriendsGirlName.context, item.chatFlagText, false) }
        val chatFlag = item.chatFlagText
        // A null or empty chat flag hides the view, even though its text was set above.
        binding.chatFlag.visibility = if (chatFlag != null && chatFlag.isNotEmpty()) View.VISIBLE else View.GONE

        // 处理用户状态
        val signature = if (item.position.isNullOrEmpty()) "" else item.position
        val memberDescribe = item.memberDescribe ?: ""
        val userPositionText = if (memberDescribe.isEmpty()) "" else memberDescribe.toString()
        
        binding.userPosition.visibility = View.VISIBLE
        binding.userPosition.text = userPositionText

        // 签名行，拼接 年龄、身高、心情、职业
        val signatureBuilder = SpannableBuilder().append("${item.age}岁")
        // A null or non-positive height is left out. For age 25, height 170, mood "保密" and a
        // non-empty job, the line reads "25岁 | 170cm | " followed by the job.
        item.height?.let { if (it > 0) signatureBuilder.append(" | ${it}cm") }
        
        // 心情、职业为"保密"时不显示
        item.moodState?.let { if (it.isNotEmpty() && it != "保密") signatureBuilder.append(" | ${it}") }
        item.job?.let { if (it.isNotEmpty() && it != "保密") signatureBuilder.append(" | ${it}") }
        
        binding.signature.visibility = View.VISIBLE
        binding.signature.text = signatureBuilder

        updateActionButtons(item)
        // Only onlineStatus 0 hides the indicator; any other value shows it.
        binding.onlineStatus.visibility = if (item.onlineStatus == 0) View.GONE else View.VISIBLE
        
        Glide.with(binding.floatTip.context)
            .load("https://cdn.example/make_friends_float_tip.webp")
            .into(binding.floatTip)
            
        binding.underLine.visibility = View.GONE // 隐藏底部下划线
    }

    /**
     * Sets which of the two action buttons is visible. It is called on every bind, so a recycled
     * holder picks up the current member's state.
     */
    private fun updateActionButtons(item: HomeFriendsBean) {
        // 检查是否在本地 pending 列表中
        val isPending = JallaLixManager.instance.isPending(item.memberId)
        // A locally pending chat-up counts as status 2, so the letter button shows right away even
        // while the bean still carries the server's jallaLixStatus of 0.
        val localJallaLixStatus = if (isPending) 2 else item.jallaLixStatus

        // 逻辑：jallaLixStatus == 0 显示 Hi，否则显示 Letter
        if (localJallaLixStatus == 0) {
            binding.jallaLixButton.visibility = View.VISIBLE
            binding.letterButton.visibility = View.GONE
        } else {
            binding.jallaLixButton.visibility = View.GONE
            binding.letterButton.visibility = View.VISIBLE
        }

        // Pure mode runs after the status check and overrides it, so the letter button always
        // shows there.
        if (LaunchChecker.instance.isPureMode()) {
            binding.jallaLixButton.visibility = View.GONE
            binding.letterButton.visibility = View.VISIBLE
        }
       
        // This check must come after the pure-mode override, so that MakeFriendsHelper holds
        // exactly the holders whose greeting button is visible.
        if (binding.jallaLixButton.visibility == View.VISIBLE) {
            MakeFriendsHelper.instance.addTipHolder(this)
        } else {
            MakeFriendsHelper.instance.removeTipHolder(this)
        }
    }
    
    /**
     * Maps the holder's viewType to the label sent with the greeting analytics event. Any type not
     * listed gets the fallback label.
     */
    private fun getStatusLabel(): String {
        return when (viewType) {
            ProviderRegistry.typeFriend4 -> "颜值"
            ProviderRegistry.typeFriend2Style2 -> "新人"
            ProviderRegistry.typeFriend2Style1 -> "聊过"
            ProviderRegistry.typeFriend2Style3 -> "推荐"
            ProviderRegistry.typeFriend2Style4 -> "在线"
            else -> "未知"
        }
    }

    /**
     * A null bean is accepted and passed on as a null memberId, which sendJallaLix ignores.
     */
    fun jallaLix(bean: HomeFriendsBean?) {
        // 通过接口打招呼
        itemView.context.sendJallaLix(itemView.fromView(), bean?.memberId)
    }

    /**
     * The call is skipped when there is no context or no memberId. Otherwise a loading dialog is
     * shown before the request and dismissed in both callbacks, so it never stays open after the
     * request ends.
     */
    private fun Context?.sendJallaLix(api: AppApi, memberId: Int?) {
        if (this == null) return
        if (memberId == null) return
        val loadingDialog = LoadingDialog.Builder(this).build()
        loadingDialog.show()
        api.jallaLix(memberId, object : RequestHolder<Any?>() {
            override fun onFailure(e: Throwable) {
                loadingDialog.dismiss()
                // After dismissing the dialog, failure handling is left to the base RequestHolder.
                super.onFailure(e)
            }

            override fun onSuccess(data: Any?) {
                loadingDialog.dismiss()
                AppLogAnalytics.shared.trackEvent("jallalix")
                // 通知首页刷新该用户的打招呼状态
                LocalBroadcastManager.getInstance(Util.appContext)
                    .sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", memberId))
                // The row's buttons are not changed here; they change on the next bind, which the
                // broadcast above, carrying the memberId, can trigger.
                MakeFriendsHelper.instance.removeTipHolder(this@FriendViewHolder2)
                Util.showToast("聊天成功")
            }
        })
    }
}
