/*
 * Renders one home friend row from a HomeFriendsBean and wires its actions. bind stores the bean
 * in itemView.tag, and the click listeners, set once in init, read it back from there, so they act
 * on whichever item was bound last. bind builds the badge-decorated name, the description line,
 * and either a photo strip or a text fallback, then calls updateButtons. updateButtons chooses
 * between the jallaLix and letter buttons and registers or removes this holder with
 * MakeFriendsHelper. A jallaLix click goes through sendJallaLix, which broadcasts a refresh and
 * unregisters the holder once the request succeeds.
 */
package app.home.friends

import app.image.CornerRadius
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.api.AppApi
import app.api.RequestHolder
import app.api.fromView
import app.badge.BadgeRenderer
import app.jallalix.JallaLixManager
import app.dialog3.LaunchChecker
import app.friends2.MakeFriendsHelper
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.VipStyler
import app.registry.ProviderRegistry
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.SwBoyWatchGirlItemBinding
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
import zyx.unico.sdk.tools.ViewExtensions

/**
 * viewType is used only by getTypeLabel, to label analytics events; it does not affect layout.
 */
internal class FriendViewHolder(parent: ViewGroup,private val viewType: Int, val binding: SwBoyWatchGirlItemBinding = SwBoyWatchGirlItemBinding.inflate(
    LayoutInflater.from(parent.context)
    , parent, false)) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lazily created once per holder and shared by all four thumbnail loads, giving each a 7dp
     * corner.
     */
    private val roundCorner by lazy { CornerRadius(Util.dpToPx(7), 0) }

    init {
        itemView.setDebouncedClickListener(0){
            // The safe cast yields a null memberId if the row is clicked before any bind has set
            // the tag.
            UserInfoActivity.start(it.context, (itemView.tag as? HomeFriendsBean)?.memberId)
        }
        binding.jallaLixButton.setDebouncedClickListener {
            // The analytics event is sent before the bean check, so it is logged even when no bean
            // is bound.
            val map = HashMap<String, String>()
            map["type"] = getTypeLabel()
            map["id"] = Util.getSelfUserInfo().id.toString()
            AppLogAnalytics.shared.trackEvent("jallaLixHomeBoy", map)
            val bean = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
            jallaLixMember(bean)
        }
        binding.letterButton.setDebouncedClickListener {
            val bean = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
            ConversationActivity.startConversation(it.context, bean.memberId, bean.nickName)
        }
        binding.videoButton.setDebouncedClickListener {
            val map = HashMap<String, String>()
            map["time"] = "${System.currentTimeMillis()}"
            map["id"] = Util.getSelfUserInfo().id.toString()
            AppLogAnalytics.shared.trackEvent("homeVideoClick", map)
            val bean = itemView.tag as? HomeFriendsBean ?: return@setDebouncedClickListener
            T1v1Activity.startOutgoingInvite(
                it.getFragmentActivity(),
                bean.memberId, 2, 0
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: HomeFriendsBean) {
        itemView.tag = item
        binding.imgFriendsGirlHead.loadImage(item.profilePicture,
            width = Util.dpToPx(85),
            height = Util.dpToPx(85),
            placeholder = R.drawable.shape_f2f3fe_7,
            transformation = CornerRadius(Util.dpToPx(16), 0))
        // Both branches set the same icons; only the video button's visibility depends on the
        // config flag.
        if (AppConfig.instance.isHomeVideoButton) {
            binding.jallaLixButton.setImageResource(R.mipmap.home_jallalix_icon_2)
            binding.letterButton.setImageResource(R.mipmap.home_letter_icon_2)
            binding.videoButton.visibility = View.VISIBLE
        } else {
            binding.jallaLixButton.setImageResource(R.mipmap.home_jallalix_icon_2)
            binding.letterButton.setImageResource(R.mipmap.home_letter_icon_2)
            binding.videoButton.visibility = View.GONE
        }
        val vipFlag = item.vipFlag
        // Only flags above 2 show the VIP icon: a flag of 3 shows it, while 2 only sets the name
        // color.
        val showVipBadge = vipFlag > 2
        VipStyler.instance.apply {
            setVipTextColor(vipFlag, binding.txtFriendsGirlName)
        }
        // Single SpannableBuilder: append name + space + noble badge + space + real-person badge + space + VIP icon
        val txtName = binding.txtFriendsGirlName
        // The name is built as nickname, space, optional noble badge plus space, optional
        // real-person badge, and then a space and the VIP icon. For example, nobleLevel 0,
        // realPersonStatus 1 and vipFlag 3 give "name [real] " followed by the VIP badge. Each
        // bracketed placeholder is rendered as a BitmapSpan image.
        txtName.text = SpannableBuilder().apply {
            append(item.nickName ?: "")
            append(" ")
            // noble level badge
            if ((item.nobleLevel ?: 0) > 0) {
                val nobleBmp = BadgeRenderer.createVipBadgeBitmap(item.nobleLevel)
                if (nobleBmp != null) {
                    appendSpan(
                        "[noble${item.nobleLevel}]",
                        BitmapSpan(txtName.context, nobleBmp)
                    )
                    append(" ")
                }
            }
            // real-person badge
            if (item.realPersonStatus == 1) {
                appendSpan(
                    "[real]",
                    BitmapSpan(txtName.context, BadgeRenderer.getRealPersonBitmap())
                )
            }
            if (showVipBadge) {
                append(" ")
                VipStyler.instance.appendVipBadge(this, vipFlag, txtName)
            }
        }
        // chat flag text display
        binding.chatFlag.text = with(BadgeRenderer) { SpannableBuilder().appendGhValue(binding.txtFriendsGirlName.context, item.chatFlagText, false) }
        // gone if no chat flag
        binding.chatFlag.visibility = if (item.chatFlagText.isNullOrEmpty()) View.GONE else View.VISIBLE

        // the position is read but not shown
        val distance = item.position
        if (!distance.isNullOrEmpty()) {
            item.position
        }
        val ssbDesc = SpannableBuilder().apply {
            // The age is always shown, and the other parts are added only when present. For
            // example, age 25, height 170, moodState "保密" and job "teacher" give "25岁 | 170cm |
            // teacher". A zero or null height, and mood or job values that are empty or equal to
            // "保密", are skipped.
            append("${item.age}岁")
            if ((item.height ?: 0) > 0) {
                append(" | ${item.height}cm")
            }
            if (!item.moodState.isNullOrEmpty() && item.moodState != "保密") {
                append(" | ${item.moodState}")
            }
            if (!item.job.isNullOrEmpty() && item.job != "保密") {
                append(" | ${item.job}")
            }
        }
        binding.txtSignature.visibility = View.VISIBLE
        binding.txtSignature.text = ssbDesc
        // A null list counts as empty. Only the first four entries are used. A slot whose index is
        // past the end of the list is hidden, so a two-photo list shows pic1 and pic2 only.
        val picList = item.picList ?: emptyList()
        if (picList.isNotEmpty()) {
            binding.picLayout.visibility = View.VISIBLE
            binding.userPosition.visibility = View.GONE
            val pic1 = picList.getOrNull(0)
            binding.pic1.loadImage(pic1,
                width = Util.dpToPx(30),
                height = Util.dpToPx(30),
                transformation = roundCorner)
            binding.pic1.visibility = if (pic1 != null) View.VISIBLE else View.GONE
            val pic2 = picList.getOrNull(1)
            binding.pic2.loadImage(pic2,
                width = Util.dpToPx(30),
                height = Util.dpToPx(30),
                transformation = roundCorner)
            binding.pic2.visibility = if (pic2 != null) View.VISIBLE else View.GONE
            val pic3 = picList.getOrNull(2)
            binding.pic3.loadImage(pic3,
                width = Util.dpToPx(30),
                height = Util.dpToPx(30),
                transformation = roundCorner)
            binding.pic3.visibility = if (pic3 != null) View.VISIBLE else View.GONE
            val pic4 = picList.getOrNull(3)
            binding.pic4.loadImage(pic4,
                width = Util.dpToPx(30),
                height = Util.dpToPx(30),
                transformation = roundCorner)
            binding.pic4.visibility = if (pic4 != null) View.VISIBLE else View.GONE
        } else {
            // Without photos, the strip is hidden and the member description takes its place,
            // shown as blank when it is null or empty.
            binding.picLayout.visibility = View.GONE
            binding.userPosition.apply {
                visibility = View.VISIBLE
                text = if(item.memberDescribe.isNullOrEmpty()) "" else "${item.memberDescribe}"
            }
        }

        // Runs on every bind, so recycled holders re-evaluate their button state and
        // MakeFriendsHelper registration.
        updateButtons(item)

        // Only an onlineStatus of exactly 0 hides the online indicator.
        binding.onlineStatus.visibility = if (item.onlineStatus == 0) View.GONE else View.VISIBLE

        // The same fixed float-tip image is requested through Glide on every bind.
        Glide.with(binding.floatTip.context).load("https://static.friends.example/make_friends_float_tip.webp").into(binding.floatTip)

        binding.underLine.visibility = View.GONE
    }

    /**
     * Maps the row's viewType to the label sent in the "type" field of the jallaLixHomeBoy event.
     * Any viewType not listed gets the fallback label.
     */
    private fun getTypeLabel(): String = when (viewType) {
        ProviderRegistry.typeFriend4 -> "颜值"
        ProviderRegistry.typeFriend2Style2 -> "新人"
        ProviderRegistry.typeFriend2Style1 -> "聊过"
        ProviderRegistry.typeFriend2Style3 -> "推荐"
        ProviderRegistry.typeFriend2Style4 -> "在线"
        else -> "未知"
    }

    /**
     * A request that is still pending overrides the bean's status with 2. So a member with status
     * 0 and a pending request shows the letter button instead of jallaLix. A status of 0 shows
     * jallaLix, and any other value shows letter.
     */
    private fun updateButtons(bean: HomeFriendsBean) {
        val isPending = JallaLixManager.instance.isPending(bean.memberId)
        val jallaLixStatus = if (isPending) 2 else bean.jallaLixStatus
        binding.jallaLixButton.visibility = if (jallaLixStatus == 0) View.VISIBLE else View.GONE
        binding.letterButton.visibility = if (jallaLixStatus == 0) View.GONE else View.VISIBLE

        // Pure mode wins over the status, always leaving only the letter button.
        if (LaunchChecker.instance.isPureMode()) {
            binding.jallaLixButton.visibility = View.GONE
            binding.letterButton.visibility = View.VISIBLE
        }

        // Registration reads the final visibility, so it must run after the pure-mode override
        // above.
        if (binding.jallaLixButton.visibility == View.VISIBLE) {
            MakeFriendsHelper.instance.addPendingHolder(this)
        } else {
            MakeFriendsHelper.instance.removePendingHolder(this)
        }
    }

    private fun jallaLixMember(bean: HomeFriendsBean?) {
        // A null bean passes a null memberId, which makes sendJallaLix return without doing
        // anything.
        sendJallaLix(this, itemView.context, fromView(itemView), bean?.memberId)
    }

    companion object {
        /**
         * The method lives in the companion and takes the holder explicitly so it can unregister
         * that holder on success. A null context or memberId returns before any dialog is shown.
         */
        fun sendJallaLix(holder: FriendViewHolder, context: Context?, api: AppApi, memberId: Int?) {
            context ?: return
            memberId ?: return

            val dialog = LoadingDialog.Builder(context).build()
            // The loading dialog is shown before the request starts, and each callback dismisses
            // it before its other work.
            dialog.show()

            api.jallaLix(memberId, object : RequestHolder<Any?>() {
                override fun onFailure(e: Throwable) {
                    dialog.dismiss()
                    // After dismissing the dialog, failure handling is left to the RequestHolder
                    // base class.
                    super.onFailure(e)
                }

                override fun onSuccess(value: Any?) {
                    dialog.dismiss()

                    AppLogAnalytics.shared.trackEvent("jallalix")

                    // Sent through LocalBroadcastManager on the application context, so only
                    // receivers inside this app see the refresh. The memberId goes in the extra.
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(Util.appContext)
                        .sendBroadcast(Intent("actionJallalixHomeRefresh").putExtra("memberId", memberId))
                    // After success, this holder no longer needs a pending jallaLix state, so it
                    // is removed from MakeFriendsHelper.
                    MakeFriendsHelper.instance.removePendingHolder(holder)

                    Util.showToast("聊天成功")
                }
            })
        }
    }
}
