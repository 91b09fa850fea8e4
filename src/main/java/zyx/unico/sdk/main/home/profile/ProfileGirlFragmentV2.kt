/*
 * Builds the "mine" profile screen for a female user: it shows her header, counters and banners,
 * and sends each menu entry to its own screen. onCreateView inflates the view binding.
 * onViewCreated then wires the clicks, watches status-bar height, the following flag and
 * UserManager.userInfo against viewLifecycleOwner, and requests banners. The banner result goes
 * through updateBanners into a BannerPagerAdapter that pages without end. All view access goes
 * through b, which throws once onDestroyView has cleared the binding, so every callback that
 * touches views must be tied to the view lifecycle.
 */
package zyx.unico.sdk.main.home.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import androidx.viewpager.widget.PagerAdapter
import app.api.RequestHolder
import app.api.fromFragment
import app.badge.BadgeRenderer
import app.badge.TextEllipsizer
import app.cache.UserManager
import app.core.ApiHostRouter
import app.dialog3.LaunchChecker
import app.image.CornerRadius
import app.media.AppConfig
import app.media.NumberFormatter
import app.media.VipStyler
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.FragmentMineGirlV2Binding
import app.visitor.FollowHelper
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.jallalix.JallalixSettingsActivity
import zyx.unico.sdk.main.dynamic.me.MineDynamicListActivity
import zyx.unico.sdk.main.home.StreamPreviewActivity
import zyx.unico.sdk.main.home.price.GirlPriceConfigActivity
import zyx.unico.sdk.main.home.shop.ShopActivity
import zyx.unico.sdk.main.hd.invitation.InvitationFriendActivityV2
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.noble.bag.ZennoRaActivity
import zyx.unico.sdk.main.personal.covervideo.FemaleVideoActivity
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.personal.relationship.MineFansFollowFriendsActivity
import zyx.unico.sdk.main.personal.settings.main.MineBindGuildActivity
import zyx.unico.sdk.main.personal.settings.main.SettingsFunctionActivity
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorActivity
import zyx.unico.sdk.main.authv2.AuthStatusActivity
import zyx.unico.sdk.main.vips.girlvip.GirlVipDetailsActivity
import zyx.unico.sdk.main.wallet.WithdrawActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class ProfileGirlFragmentV2 : PureBaseFragment() {
    /**
     * Holds the binding only between onCreateView and onDestroyView; b unwraps it with !!, so any
     * use outside that window throws NullPointerException.
     */
    private var binding: FragmentMineGirlV2Binding? = null
    private val b get() = binding!!

    /**
     * Hides the banner area and returns early on an empty list, so the old adapter stays attached
     * but unseen. Otherwise it swaps in a new adapter and sizes the indicator to the real count: 3
     * banners give 3 dots, even though the pager reports Int.MAX_VALUE pages.
     */
    fun updateBanners(list: List<BannerBean>) {
        val banners = mutableListOf<BannerBean>()
        banners.addAll(list)

        b.standardBannerLayout.visibility = if (banners.isNotEmpty()) VISIBLE else GONE
        if (banners.isEmpty()) return

        // mutableListOf builds a java.util.ArrayList on the JVM, which is what lets this cast
        // succeed.
        b.bannerViewPager.adapter = BannerPagerAdapter(banners as ArrayList<BannerBean>)
        b.indicatorView.set(banners.size)
        b.indicatorView.setViewPager(b.bannerViewPager)
    }

    /**
     * Copies roomNo, the number shown as the user's ID, as plain text. If the fragment has no
     * activity nothing is copied, but the success toast still shows.
     */
    private fun copyIdToClipboard() {
        // 1.获取剪切板管理器
        val activity = activity
        (activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
            this.setPrimaryClip(
                ClipData.newPlainText(
                    "IDText",
                    Util.getSelfUserInfo().roomNo.toString()
                )
            )
        }

        Util.showToast("复制成功！")
    }

    private fun setupMenuClicks() {
        b.profileTitleText.paint.isFakeBoldText = true
        // The share entry needs all three: showInviteEntrance == 1, AppConfig isInviteActivity
        // (read through isUserVerified), and not pure mode. Its visibility is decided once, when
        // the view is created, and later user-info updates do not change it.
        b.shareLayout.visibility =
            if (Util.getSelfUserInfo().showInviteEntrance == 1 && isUserVerified() && !LaunchChecker.isPureMode()) VISIBLE else GONE
        // Moves topImage by the same scrollY so the header image scrolls with the content.
        b.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            b.topImage.scrollY = scrollY
        }
        b.refreshLayout.setColorSchemeResources(R.color.pull_refresh)
        b.refreshLayout.setOnRefreshListener {
            // Clears the spinner at once, so it never stays visible while the request runs. A pull
            // reloads only the banners; user info is not fetched again here.
            b.refreshLayout.isRefreshing = false
            loadBanners()
        }
        b.updateView.setDebouncedClickListener { UserEditActivity.start(it.context) }
        // The empty listener makes the root container clickable, so taps on blank areas stop here
        // instead of reaching views underneath.
        b.rootContainer.setDebouncedClickListener { }
        b.authMenu.setDebouncedClickListener { AuthStatusActivity.start(it.context) }
        b.headLayout.setDebouncedClickListener { UserInfoActivity.start(it.context, Util.getSelfUserInfo().id) }
        // Follow opens tab index 0 and fans opens tab 1. Both pass roomNo, not the user id that
        // headLayout uses.
        b.followView.setDebouncedClickListener { MineFansFollowFriendsActivity.start(it.context, 0, Util.getSelfUserInfo().roomNo) }
        b.fansView.setDebouncedClickListener { MineFansFollowFriendsActivity.start(it.context, 1, Util.getSelfUserInfo().roomNo) }
        b.feedsView.setDebouncedClickListener { MineDynamicListActivity.start(it.context) }
        b.visitorView.setDebouncedClickListener { MineVisitorActivity.start(it.context) }
        b.sayHiMenu.setDebouncedClickListener { JallalixSettingsActivity.start(it.context) }
        b.videoMenu.setDebouncedClickListener {
            val selfUserInfo = Util.getSelfUserInfo()
            // realPersonStatus 2 blocks cover-video upload with a toast; any other value goes on
            // to FemaleVideoActivity.
            if (selfUserInfo.realPersonStatus == 2) {
                Util.showToast("真人认证审核中，暂不能上传封面视频")
                return@setDebouncedClickListener
            }
            FemaleVideoActivity.startIfIdle(it.context)
        }
        b.profitLayout.setDebouncedClickListener { WithdrawActivity.openWithdraw(it.context) }
        b.levelMenu.setDebouncedClickListener { WebJSActivity.start(it.context, ApiHostRouter.getUserLevelUrl(), "用户等级") }
        b.helpMenu.setDebouncedClickListener { WebJSActivity.start(it.context, ApiHostRouter.getHelpFeedbackUrl(), "帮助与反馈") }

        b.settingMenu.setDebouncedClickListener { SettingsFunctionActivity.start(it.context) }
        b.copyIdView.setDebouncedClickListener { copyIdToClipboard() }

        b.inviteMenu.setDebouncedClickListener { MineBindGuildActivity.start(it.context) }
        // Opens a chat with AppConfig customerMemberId, titled with the app name plus a service
        // suffix.
        b.contactUsMenu.setDebouncedClickListener { ConversationActivity.startConversation(it.context, AppConfig.instance.customerMemberId, "${getString(io.rong.imkit.R.string.app_name)}客服") }
        b.vipLayout.setDebouncedClickListener { GirlVipDetailsActivity.start(it.context, "profileGirl") }
        b.personalizationMenu.setDebouncedClickListener { ZennoRaActivity.start(it.context) }
        b.beautyMenu.setDebouncedClickListener { StreamPreviewActivity.launch(it.context) }
        b.shareLayout.setDebouncedClickListener {
            // Checked at tap time: inInvitationEnable must equal 1, otherwise a toast asks the
            // user to finish the newcomer tasks first.
            if (Util.getSelfUserInfo().inInvitationEnable == 1) {
                InvitationFriendActivityV2.start(it.context)
            } else {
                Util.showToast("请先完成新人任务")
            }
        }
        b.walletMenu.setDebouncedClickListener {
            RechargeActivity.start(it.context, "profileGirl")
        }
        b.videoPriceMenu.setDebouncedClickListener {
            GirlPriceConfigActivity.launch(it.context)
        }

        b.propMallMenu.setDebouncedClickListener {
            ShopActivity.start(it.context)
        }
    }

    /**
     * A null emission is ignored and leaves the last bound content on screen.
     */
    private fun bindUserInfo(info: SelfUserInfo?) {
        if (info == null) return

        // Avatar size is 65dp plus 2dp, so 67dp in total.
        b.avatarView.bindAvatar(info.profilePicture, info.headframeUrl, Util.dpToPx(65 + 2))

        // nobleLevel can be null; only a positive level shows the noble badge.
        val hasNobleLevel = info.nobleLevel != null && info.nobleLevel > 0
        b.nobleLevelFlag.visibility = if (hasNobleLevel) VISIBLE else GONE
        b.nobleLevelFlag.setImageBitmap(BadgeRenderer.createVipBadgeBitmap(info.nobleLevel))

        val isFaceVerify = info.beautyFlag
        // Only a beautyFlag of exactly 1 shows the face flag; null or any other value hides it.
        b.faceFlagImage.visibility = if (isFaceVerify != null && isFaceVerify == 1) VISIBLE else GONE

        // A vipFlag above 2 counts as VIP. It reserves badge width for the nickname and picks the
        // button label below.
        val isVip = info.vipFlag > 2

        // space left for the nickname after the badges beside it
        val width = Util.screenWidth -
                Util.dpToPx(
            24
                .let { if (info.realPersonStatus == 1) it else 0 }
                .let { it + 203 }
                .let { if (hasNobleLevel) it + 48 else it }
                .let { if (isVip) it + 30 else it }
                    )

        // The reserved width is 203dp, plus 24 if real-person status is 1, plus 48 for a noble
        // badge and 30 for VIP. With all three that is 305dp: on a 1080px screen at density 3 the
        // nickname gets 1080 - 915 = 165px before it is ellipsized.
        val ellipsizeName = TextEllipsizer.ellipsize(width, info.nickName, b.nicknameText.paint)

        // The name and its noble styling go in nicknameText. The badges go in the separate
        // nicknameFlagText: a leading space, the real-person image when status is 1, then the VIP
        // badge.
        b.nicknameText.text = BadgeRenderer.appendNickName(SpannableBuilder(), ellipsizeName, info.nobleLevel)
        VipStyler.setVipTextColor(info.vipFlag, b.nicknameText)
        b.nicknameFlagText.text = SpannableBuilder().append(" ").also {
            if (info.realPersonStatus == 1) it.appendSpan("[real]", BitmapSpan(b.nicknameText.context, BadgeRenderer.getRealPersonBitmap())).append(" ")
        }.also {
            VipStyler.appendVipBadge(it, info.vipFlag, b.nicknameText)
        }

        // The ID label is the app name, then "ID：", then roomNo.
        b.idText.text = "${getString(io.rong.imkit.R.string.app_name)}ID：${info.roomNo}"
        // Each counter goes through NumberFormatter.formatPrice rather than raw toString.
        b.followNumText.text = NumberFormatter.formatPrice(info.followNum)
        b.fansNumText.text = NumberFormatter.formatPrice(info.fanNum)
        b.feedsNumText.text = NumberFormatter.formatPrice(info.dynamicNum)
        b.visitorNumText.text = NumberFormatter.formatPrice(info.visitorNum)
        // Always hidden here, even though setupMenuClicks wires a handler to it.
        b.inviteMenu.visibility = GONE
        b.girlTabLayout.setData(info)
        b.profitValue.text = "${info.goldBeanNum}"
        // The invite count is drawn white, bold and 17dp after the plain prefix.
        b.shareValue.text = SpannableBuilder().append("已邀请").appendWithSpan(
            " ${info.inviteNum}人",
            ForegroundColorSpan(Color.WHITE),
            StyleSpan(Typeface.BOLD),
            AbsoluteSizeSpan(Util.dpToPx(17))
            )

        // The price menu shows only when anchorFlag is 1 and anchorType is not 3. For example,
        // anchorFlag 1 with anchorType 3 hides it, and anchorFlag 0 hides it whatever the type.
        if (info.anchorFlag == 1) {
            b.videoPriceMenu.visibility = VISIBLE
            if (info.anchorType == 3) {
                b.videoPriceMenu.visibility = GONE
            }
        } else {
            b.videoPriceMenu.visibility = GONE
        }

        if (!isVip) {
            b.vipButton.text = "开通"
        } else {
            b.vipButton.text = "查看"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused; since onDestroyView clears it, each new view normally
        // gets a fresh inflation.
        binding = binding ?: FragmentMineGirlV2Binding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Listeners are detached before the binding is dropped, because b throws once binding is
        // null.
        b.refreshLayout.setOnRefreshListener(null)
        b.rootContainer.setOnClickListener(null)
        b.authMenu.setOnClickListener(null)
        b.updateView.setOnClickListener(null)
        b.headLayout.setOnClickListener(null)
        b.followView.setOnClickListener(null)
        b.fansView.setOnClickListener(null)
        b.feedsView.setOnClickListener(null)
        b.visitorView.setOnClickListener(null)
        b.profitLayout.setOnClickListener(null)
        b.levelMenu.setOnClickListener(null)
        b.helpMenu.setOnClickListener(null)
        b.settingMenu.setOnClickListener(null)
        b.copyIdView.setOnClickListener(null)
        b.sayHiMenu.setOnClickListener(null)
        b.videoMenu.setOnClickListener(null)
        b.personalizationMenu.setOnClickListener(null)
        b.followFansLayout.setOnClickListener(null)
        b.beautyMenu.setOnClickListener(null)
        b.walletMenu.setOnClickListener(null)
        b.shareLayout.setOnClickListener(null)
        b.videoPriceMenu.setOnClickListener(null)
        b.propMallMenu.setOnClickListener(null)

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Half the cached status-bar height is applied as padding on all four sides of
        // fitsSysImage.
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            b.fitsSysImage.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        setupMenuClicks()

        // Loads the animated dot image once; its visibility then follows
        // FollowHelper.followingLiveData, true shows it and false hides it.
        Glide.with(b.visitorUnreadDot.context)
            .load("https://static.example/visitor_new_anim_v2.webp")
            .into(b.visitorUnreadDot)
        FollowHelper.followingLiveData.observe(viewLifecycleOwner) {
            b.visitorUnreadDot.visibility = if (it) VISIBLE else GONE
        }

       // Observing with viewLifecycleOwner stops bindUserInfo after the view is destroyed, when b
       // would throw.
       UserManager.userInfo.observe(viewLifecycleOwner) { bindUserInfo(it) }

        loadBanners()
    }

    private fun loadBanners() {
        // Only onSuccess is handled here; a null result becomes an empty list, which hides the
        // banner area.
        fromFragment(this@ProfileGirlFragmentV2).requestBanners(1, 0, object : RequestHolder<List<BannerBean>?>() {
            override fun onSuccess(result: List<BannerBean>?) {
                updateBanners(result ?: listOf())
            }
        })
    }

    private fun isUserVerified(): Boolean {
        // The share entry's "verified" check is just the AppConfig isInviteActivity flag.
        return AppConfig.instance.isInviteActivity
    }

    /**
     * Needs a non-empty list, because instantiateItem takes position modulo its size;
     * updateBanners makes sure of this by returning early on empty input.
     */
    class BannerPagerAdapter(private val bannerData: ArrayList<BannerBean>) : PagerAdapter() {

        /**
         * A count of Int.MAX_VALUE lets the user keep swiping in one direction. Each position is
         * wrapped back onto the real list: with 3 banners, position 7 shows index 1.
         */
        override fun getCount() = Int.MAX_VALUE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val pos = position % bannerData.size
            val view = ImageView(container.context)
            // Every page is the screen width minus 20dp, 90dp high, center-cropped, with 8dp
            // corners.
            val fixWidth = Util.screenWidth - Util.dpToPx(20)
            val fixHeight = Util.dpToPx(90)
            val lp = ViewGroup.LayoutParams(fixWidth, fixHeight)
            view.layoutParams = lp
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.loadImage(bannerData[pos].url, fixWidth, fixHeight, transformation = CornerRadius(Util.dpToPx(8), 0))
            // The click captures the wrapped pos, so BannerBean.handle receives the banner that is
            // actually shown.
            view.setOnClickListener { BannerBean.handle(it.context, bannerData[pos]) }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // The ImageView itself is the key object returned by instantiateItem, so the two are
            // matched by identity.
            return view == obj
        }
    }
}
