/*
 * Shows the signed-in user's profile page: counts, wallet, VIP and noble badges, and a looping
 * banner strip, with each row opening another screen. onViewCreated binds clicks once. It then
 * observes the shared user-info LiveData, so bindUserInfo redraws whenever UserManager publishes.
 * It also starts a banner request whose result feeds showBanners. All view access goes through
 * _binding, which exists only between onCreateView and onDestroyView, and pull-to-refresh reloads
 * only the banners, not the user info.
 */
package zyx.unico.sdk.main.home.profile

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import androidx.viewpager.widget.PagerAdapter
import app.image.CornerRadius
import app.api.RequestHolder
import app.api.fromFragment
import app.badge.BadgeRenderer
import app.badge.TextEllipsizer
import app.cache.UserManager
import app.core.ApiHostRouter
import app.dialog3.LaunchChecker
import app.media.AppConfig
import app.media.NumberFormatter
import app.media.VipStyler
import app.span.SpannableBuilder
import app.ui.binding.MineBoyFragmentBinding
import app.visitor.FollowHelper
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.SelfUserInfo
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.main.dynamic.me.MineDynamicListActivity
import zyx.unico.sdk.main.hd.invitation.InvitationCodeInputActivity
import zyx.unico.sdk.main.hd.invitation.InvitationFriendActivityV2
import zyx.unico.sdk.main.home.StreamPreviewActivity
import zyx.unico.sdk.main.letter.ConversationActivity
import zyx.unico.sdk.main.noble.bag.ZennoRaActivity
import zyx.unico.sdk.main.personal.edit.UserEditActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.main.personal.relationship.MineFansFollowFriendsActivity
import zyx.unico.sdk.main.personal.settings.main.SettingsFunctionActivity
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorActivity
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.main.wallet.ExchangeActivity
import zyx.unico.sdk.main.wallet.recharge.RechargeActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.widgets.AvatarView
import zyx.unico.sdk.widgets.banner.IndicatorView

class SWProfileBoyFragmentV2 : PureBaseFragment() {
    /**
     * Backing field for the view binding; it is null before onCreateView and after onDestroyView.
     */
    private var _binding : MineBoyFragmentBinding? = null
    /**
     * Throws if read while _binding is null, so every caller must run only while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Feature gate for the share entry, combined in bindClicks with the user's showInviteEntrance
     * flag and pure mode.
     */
    private fun isFeatureOpen() : Boolean { return AppConfig.instance.isInviteActivity }
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?): View {
        // Inflates only when no binding is held, so a binding still present is reused rather than
        // replaced; attachToParent is false because the fragment machinery attaches the root.
        if (_binding == null) _binding = MineBoyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Detaches the listeners set in bindClicks and then drops the binding; nothing may read
     * binding after _binding is set to null.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding.refreshLayout.setOnRefreshListener(null)

        binding.container.setOnClickListener(null)
        binding.conMineBoyHead.setOnClickListener(null)
        binding.vMineBoyFollow.setOnClickListener(null)
        binding.vMineBoyFans.setOnClickListener(null)
        binding.vMineBoyFeeds.setOnClickListener(null)
        binding.vMineBoyVisitor.setOnClickListener(null)
        binding.conMineBoyWallet.setOnClickListener(null)
        binding.conMineBoyLevel.setOnClickListener(null)
        binding.conMineBoyBeauty.setOnClickListener(null)
        binding.conMineBoyHelp.setOnClickListener(null)
        binding.conMineBoySetting.setOnClickListener(null)
        binding.vMineBoyCopyId.setOnClickListener(null)
        binding.shouYiLayout.setOnClickListener(null)

        binding.conMineBoyPersonalization.setOnClickListener(null)
        binding.updateView.setOnClickListener(null)
        binding.conMineBoyInvite.setOnClickListener(null)
        _binding = null
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cached status bar height is in pixels and half of it pads every side of fitsSys,
        // e.g. 48 gives 24 on each edge.
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        // Clicks and the share row's visibility are set once per view, before the first user-info
        // emission redraws the texts.
        bindClicks()
        UserManager.userInfo.observe(viewLifecycleOwner) {
            bindUserInfo(it)
        }
        // The animated image is loaded once here; afterwards only its visibility changes,
        // following FollowHelper.followingLiveData.
        Glide.with(binding.vVisitorUnread.context).load("https://assets.example/visitor_new_anim_v2.webp").into(binding.vVisitorUnread)
        FollowHelper.followingLiveData.observe(viewLifecycleOwner) {
            binding.vVisitorUnread.isVisible = it
        }
        loadBanners()
    }

    private fun loadBanners() {
        // Requests banners with arguments 1 and 0; this holder overrides only onSuccess, and a
        // null list is treated as empty.
        fromFragment(this).getBannerList(1, 0, object : RequestHolder<List<BannerBean>?>() {
            override fun onSuccess(list : List<BannerBean>?) {
                showBanners(list ?: emptyList())
            }
        })
    }

    /**
     * Copies into a new ArrayList because the adapter takes that type; an empty list hides the
     * banner section and returns before an adapter is set, which also keeps BannerPagerAdapter
     * from computing position % 0.
     */
    private fun showBanners(list : List<BannerBean>) {
        val bannerList = ArrayList<BannerBean>()
        bannerList.addAll(list)

        binding.standardBannerLayout.isVisible = bannerList.isNotEmpty()
        if (bannerList.isEmpty()) return
        binding.bannerViewPager.adapter = BannerPagerAdapter(bannerList)
        // The indicator is sized to the real banner count, not to the pager's reported count.
        binding.indicator.set(bannerList.size)
        binding.indicator.setViewPager(binding.bannerViewPager)
    }

    private fun copyRoomId() {
        // If the fragment has no activity, the manager is null and nothing is copied, but the
        // toast still runs.
        val manager = activity?.getSystemService("clipboard") as ClipboardManager?
        val data = ClipData.newPlainText("IDText", Util.getSelfUserInfo().roomNo.toString())
        manager?.setPrimaryClip(data)
        Util.showToast("")
    }

    private fun bindClicks() {
        binding.profileTitleText.paint.isFakeBoldText = true
        // Shown only when showInviteEntrance is 1 (null counts as 0), the feature gate is open and
        // pure mode is off; it reads Util's cached self info and is not re-evaluated on later
        // user-info updates.
        binding.conMineBoyShare.isVisible = Util.getSelfUserInfo().showInviteEntrance ?: 0 == 1 && isFeatureOpen() && !LaunchChecker.isPureMode()

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> })

        binding.refreshLayout.setColorSchemeResources(com.quaratia.xiaohuanle.R.color.pull_refresh)
        // Stops the spinner at once and reloads only the banners; the user info is not requested
        // again here.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            loadBanners()
        }
        binding.container.setDebouncedClickListener { }
        binding.conMineBoyHead.setDebouncedClickListener { UserInfoActivity.start(it.context, Util.getSelfUserInfo().id) }
        // The follow and fans rows open the same screen, differing only in the second argument (0
        // versus 1), and both pass the user's roomNo.
        binding.vMineBoyFollow.setDebouncedClickListener { MineFansFollowFriendsActivity.start(it.context, 0, Util.getSelfUserInfo().roomNo) }
        binding.vMineBoyFans.setDebouncedClickListener { MineFansFollowFriendsActivity.start(it.context, 1, Util.getSelfUserInfo().roomNo) }
        binding.vMineBoyFeeds.setDebouncedClickListener { MineDynamicListActivity.start(it.context) }
        binding.vMineBoyVisitor.setDebouncedClickListener { MineVisitorActivity.start(it.context) }
        binding.conMineBoyWallet.setDebouncedClickListener { RechargeActivity.start(it.context, "") }
        binding.conMineBoyShare.setDebouncedClickListener {
            InvitationFriendActivityV2.start(it.context)
        }
        binding.conMineBoyLevel.setDebouncedClickListener { WebJSActivity.start(it.context, ApiHostRouter.getUserLevelUrl(), "") }
        binding.conMineBoyBeauty.setDebouncedClickListener { StreamPreviewActivity.launch(it.context) }
        binding.conMineBoyHelp.setDebouncedClickListener { WebJSActivity.start(it.context, ApiHostRouter.getHelpFeedbackUrl(), "") }
        binding.conMineBoySetting.setDebouncedClickListener { SettingsFunctionActivity.start(it.context) }
        binding.vMineBoyCopyId.setDebouncedClickListener {
            copyRoomId()
        }
        binding.contactUs.setDebouncedClickListener {
            ConversationActivity.startConversation(it.context, AppConfig.instance.customerMemberId, getString(io.rong.imkit.R.string.app_name) + "")
        }
        binding.svipLayout.setDebouncedClickListener { SVipDetailsActivity.start(context, "") }
        binding.conMineBoyPersonalization.setDebouncedClickListener { ZennoRaActivity.start(it.context) }
        binding.updateView.setDebouncedClickListener { UserEditActivity.start(it.context) }
        // Passes the inviter's room number and nickname from the cached self info, read at click
        // time rather than at bind time.
        binding.conMineBoyInvite.setDebouncedClickListener { InvitationCodeInputActivity.start(it.context, Util.getSelfUserInfo().inviteRoomNo, Util.getSelfUserInfo().inviteNickName) }
        binding.shouYiLayout.setDebouncedClickListener { ExchangeActivity.launch(it.context, 0) }
    }

    @SuppressLint("")
    private fun bindUserInfo(it: SelfUserInfo?) {
        // A null emission leaves every view as it was.
        if (it == null) return
        // The avatar and its frame are drawn at 67 dp, converted to pixels.
        binding.imgMineBoyHead.bindAvatar(it.profilePicture,it.headframeUrl, Util.dpToPx(67))
        // The ID label is the app_name string followed directly by roomNo.
        binding.txtMineBoyID.text = getString(io.rong.imkit.R.string.app_name) + "" + it.roomNo
        binding.txtMineBoyFollowNum.text = NumberFormatter.formatPrice(it.followNum)
        binding.txtMineBoyFansNum.text = NumberFormatter.formatPrice(it.fanNum)
        binding.txtMineBoyFeedsNum.text = NumberFormatter.formatPrice(it.dynamicNum)
        binding.txtMineBoyVisitorNum.text = NumberFormatter.formatPrice(it.visitorNum)
        binding.svipCallTimeDesc.text = it.svipCallTimeDesc ?: ""

        if (it.vipFlag != 2){
            binding.vipState.text = ""
        }else {
            binding.vipState.text = ""
        }

        // A null nobleLevel counts as not noble, and only levels above 0 show the flag, though the
        // badge bitmap is built for any value.
        val isNoble = it.nobleLevel?.let { nl -> nl > 0 } ?: false
        binding.nobleLevelFlag.isVisible = isNoble
        binding.nobleLevelFlag.setImageBitmap(BadgeRenderer.createVipBadgeBitmap(it.nobleLevel))

        // Nickname width budget: 203 dp of fixed layout, plus 30 dp when vipFlag is nonzero, plus
        // 48 dp when noble. For example, VIP and noble gives 203 + 30 + 48 = 281 dp, converted and
        // subtracted from the screen width in pixels, and the nickname is ellipsized to fit what
        // is left.
        val isVip = it.vipFlag != 0
        var margin = if (isVip) 20 + 10 else 0
        val vipMarginStart = 203 + margin
        val nickMaxLimit = Util.screenWidth - Util.dpToPx(vipMarginStart + if (isNoble) 48 else 0)
        val limitedNickName = TextEllipsizer.ellipsize(nickMaxLimit, it.nickName, binding.txtMineBoyNickname.paint)
        // The ellipsized name, not the full one, is what receives the noble decoration.
        binding.txtMineBoyNickname.text = BadgeRenderer.appendNickName(SpannableBuilder(), limitedNickName, it.nobleLevel)
        VipStyler.setVipIcon(it.vipFlag, binding.vipFlag)
        VipStyler.setVipTextColor(it.vipFlag, binding.txtMineBoyNickname)

        binding.conMineBoyWalletVal.text = "${it.diamondNum}"
        // The invite count follows a space and is styled dark, bold and 17 dp in size.
        binding.conMineBoyShareVal.text = SpannableBuilder().append("")
            .appendWithSpan(" " + it.inviteNum + "", ForegroundColorSpan(0xff434148.toInt()), StyleSpan(Typeface.BOLD), AbsoluteSizeSpan(Util.dpToPx(17)))
        // Both rows show only for a value of exactly 1; null or any other value hides them.
        binding.conMineBoyInvite.isVisible = it.showMemberInvite == 1

        binding.svipRewardTipsView.isVisible = it.svipRewardStatus == 1
    }

    /**
     * Fakes an endless loop: getCount reports Integer.MAX_VALUE and each position maps to
     * bannerData[position % size], so with 3 banners position 7 shows banner 1. It requires a
     * non-empty list, which showBanners ensures before creating it.
     */
    class BannerPagerAdapter(
        private val bannerData : ArrayList<BannerBean>
    ) : PagerAdapter() {
        override fun getCount() : Int {
            return Integer.MAX_VALUE
        }
        /**
         * The key object for each page is its ImageView, so this equality check matches pages to
         * views directly.
         */
        override fun isViewFromObject(view : View, item : Any) : Boolean {
            return view == item
        }
        override fun destroyItem(container : ViewGroup, position : Int, item : Any) {
            container.removeView(item as View)
        }
        /**
         * Builds a new view for every position with no recycling; destroyItem removes it when the
         * pager releases that page.
         */
        override fun instantiateItem(container : ViewGroup, position : Int) : Any {
            val bannerIndex = position % bannerData.size
            val imageView = ImageView(container.context)
            // Width is the screen width minus 32 dp and height is 90 dp, and loadImage receives
            // the same pixel size along with a 12 dp corner radius.
            val iw = Util.screenWidth - Util.dpToPx(32)
            val ih = Util.dpToPx(90)
            imageView.layoutParams = ViewGroup.LayoutParams(iw, ih)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.loadImage(bannerData[bannerIndex].url, iw, ih, transformation = CornerRadius(Util.dpToPx(12), 0))
            // The listener captures bannerIndex, so a click opens the banner shown on that page
            // whatever its position.
            imageView.setOnClickListener {
                BannerBean.handle(it.context, bannerData[bannerIndex])
            }
            container.addView(imageView)
            return imageView
        }
    }
}
