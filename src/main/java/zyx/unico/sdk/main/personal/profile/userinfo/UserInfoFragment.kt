/*
 * Shows a member's profile: a collapsing header with pictures, nickname badges, online status,
 * follow control and guard section, above a tabbed pager of basic info and, outside pure mode and
 * the "1v1" entry, dynamics. onViewCreated builds the app bar, tabs and pager once, then observes
 * the activity-scoped ResponseAdapter's userInfoLiveData, which bindUserInfo renders. onResume
 * reloads videos and user info on every resume, so each return to the screen re-binds. An alias
 * edit comes back through AliasManager.aliasResult and triggers a reload. showMoreMenu builds its
 * follow, block and invisibility entries from the last bound userInfo.
 */
package zyx.unico.sdk.main.personal.profile.userinfo

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.quaratia.xiaohuanle.R
import java.util.HashMap
import kotlin.math.abs
import androidx.fragment.app.FragmentPagerAdapter
import app.dialog3.LaunchChecker
import app.visitor.FollowHelper
import app.media.AppLogAnalytics
import app.media.VipStyler
import app.vip.VipPackageDialog
import profile.edit.AliasManager
import app.badge.BadgeRenderer
import app.badge.ResponseAdapter
import app.ralmebex.RalmeBexTarget
import app.panel.PanelState
import app.span.SpannableBuilder
import app.tab.TabHelper
import app.alert.BottomMenuDialog
import app.video.edit.VideoEditViewModel
import app.ui.binding.UserInfoBinding2
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.dynamic.me.MineDynamicFragment
import zyx.unico.sdk.main.letter.privatechat.LetterBgSetActivity
import zyx.unico.sdk.main.personal.edit.UserEditAliasActivity
import zyx.unico.sdk.main.personal.profile.userinfo.album.AlbumListFragment
import zyx.unico.sdk.main.personal.profile.userinfo.tab.basic.OtherUserBasicInfoFragment
import zyx.unico.sdk.main.personal.profile.userinfo.tab.basic.SelfUserBasicInfoFragment
import zyx.unico.sdk.main.personal.profile.userinfo.video.ProfileVideoListFragment
import zyx.unico.sdk.main.shouhu.SHMyListActivity
import zyx.unico.sdk.main.shouhu.SHOpenDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class UserInfoFragment : PureBaseFragment() {

    companion object {
        /**
         * Arguments are written only here and read lazily under the same keys. A null resId is
         * stored as 0, which matches no string resource id, so no tab is preselected.
         */
        fun newInstance(memberId: Int, intentForm: String, resId: Int?, dynamicId: Int): UserInfoFragment {
            return UserInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("MEMBER_ID", memberId)
                    putString("INTENT_FORM", intentForm)
                    putInt("RES_ID", resId ?: 0)
                    putInt("DYNAMIC_ID", dynamicId)
                }
            }
        }
    }

    /**
     * Both view models are scoped to the host activity, so other fragments in that activity that
     * request the same types share these instances and their loaded data.
     */
    private val browseViewModel by activityViewModels<VideoEditViewModel>()
    private val userInfoViewModel by activityViewModels<ResponseAdapter>()

    /**
     * The key defaults to 0 when absent, but the !! throws if the fragment was created without
     * arguments.
     */
    private val memberId by lazy { arguments?.getInt("MEMBER_ID", 0)!! }
    // Title string resources of the pager tabs
    private val tabs by lazy {
        // Pure mode and the "1v1" entry both get only the basic tab. Every other case gets basic
        // and dynamic. Being lazy, the list is fixed once read, and getItem, getCount,
        // getPageTitle and the preselect lookup all index into the same list.
        if (LaunchChecker.isPureMode()) {
            listOf(R.string.user_basic)
        } else {
            if (intentForm == "1v1") {
                listOf(R.string.user_basic)
            } else
                listOf(
                    R.string.user_basic,
                    R.string.user_dynamic
                )
        }
    }
    /**
     * Compared on every read against the current self user, so it follows a change of logged-in
     * user.
     */
    private val isSelf: Boolean get() = memberId == Util.getSelfUserInfo().id
    /**
     * Holds the running Glide target so it can be stopped before a new one starts in bindUserInfo,
     * and when the fragment is destroyed.
     */
    private var followAnimation: RalmeBexTarget? = null
    private val intentForm by lazy { arguments?.getString("INTENT_FORM") ?: "" }
    /**
     * Resolves to 0 when no resource was passed, and is used only to look up a tab to preselect.
     */
    private val resId by lazy { arguments?.getInt("RES_ID", 0) }

    private val dynamicId by lazy { arguments?.getInt("DYNAMIC_ID", 0)!! }

    private var userInfo: UserInfo? = null

    /**
     * Remembers the last app bar state so the offset listener acts only on transitions, not on
     * every scroll pixel.
     */
    private var appBarState: PanelState? = null
    private var binding: UserInfoBinding2? = null
    /**
     * Throws if read before onCreateView or after the binding is dropped.
     */
    private val viewBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused, so a recreated view returns the same hierarchy and keeps
        // its state.
        this.binding = this.binding ?: UserInfoBinding2.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the follow animation only when the fragment itself is destroyed, not when its view
        // is.
        followAnimation?.stopAndClear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from alias, report or VIP screens refreshes the
        // profile and feeds the observer set in onViewCreated.
        browseViewModel.loadVideos(memberId)
        userInfoViewModel.loadUserInfo(memberId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FollowHelper.follow(memberId)
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            // Pads fitsSys by half the cached status bar height on every side; for example, 48 px
            // gives 24 px on each edge.
            viewBinding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        initView()
        // A non-null result reloads the profile so the new alias shows. Clearing it afterwards
        // keeps a re-attached observer from reloading again for the same result.
        AliasManager.aliasResult.observe(viewLifecycleOwner) {
            if (it != null) {
                userInfoViewModel.loadUserInfo(memberId)
                AliasManager.clear()
            }
        }
        userInfoViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            bindUserInfo(it)
        }
    }

    fun initView() {
        viewBinding.layPictures.layoutParams = (viewBinding.layPictures.layoutParams as ConstraintLayout.LayoutParams).apply {
            // "H,360:420" derives height from width; a 1080 px wide layout gets 1260 px of height.
            dimensionRatio = "H,360:420"
        }
        viewBinding.imgvBack.setDebouncedClickListener {
            activity?.finish()
        }
        // An offset of 0 means expanded. An absolute offset of at least totalScrollRange means
        // collapsed, which reveals the toolbar name. For example, with a range of 300, -300
        // collapses and -150 is intermediate. The name is hidden again only when leaving
        // collapsed, and made invisible rather than gone so the layout does not shift.
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                if (appBarState != PanelState.EXPANDED) {
                    appBarState = PanelState.EXPANDED
                }
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                if (appBarState != PanelState.COLLAPSED) {
                    appBarState = PanelState.COLLAPSED
                    viewBinding.tvUsername.isVisible = true
                }
            } else {
                if (appBarState != PanelState.INTERNEDIATE) {
                    if (appBarState == PanelState.COLLAPSED) {
                        viewBinding.tvUsername.isInvisible = true
                    }
                    appBarState = PanelState.INTERNEDIATE
                }
            }
        })
        TabHelper.setupTabs(viewBinding.tab, viewBinding.viewPager, tabs)
        // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // selected page reaches RESUMED.
        viewBinding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                // An out-of-range position yields an empty fragment instead of throwing.
                if (position >= tabs.size) return PureBaseFragment()
                return when (tabs[position]) {
                    // Viewing your own profile gets the self variant of the basic page; anyone
                    // else gets the other-user variant.
                    R.string.user_basic -> if (Util.getSelfUserInfo().id == memberId) {
                        SelfUserBasicInfoFragment.newInstance(memberId)
                    } else {
                        OtherUserBasicInfoFragment.newInstance(memberId)
                    }
                    R.string.user_dynamic -> MineDynamicFragment.createWithIds(memberId, dynamicId)
                    R.string.video2 -> ProfileVideoListFragment.newInstance(memberId)
                    R.string.album2 -> AlbumListFragment().apply {
                        arguments = Bundle().apply {
                            putInt("memberId", memberId)
                        }
                    }
                    else -> PureBaseFragment()
                }
            }

            override fun getCount() = tabs.size

            override fun getPageTitle(position: Int): CharSequence = if (position >= tabs.size) {
                ""
            } else {
                getString(tabs[position])
            }
        }

        // When the passed resource matches a tab, that page is selected and the app bar collapses
        // with animation so the page content is in view; -1 leaves the first tab shown.
        val index = tabs.indexOf(resId)
        if (index != -1) {
            viewBinding.viewPager.currentItem = index
            viewBinding.appBar.setExpanded(false, true)
        }
    }

    private fun bindUserInfo(userInfo: UserInfo?) {
        // A null emission is ignored and keeps the previous rendering.
        userInfo ?: return
        // Stored so showMoreMenu can choose follow versus unfollow, block versus unblock and the
        // invisibility entry.
        this.userInfo = userInfo
        viewBinding.voiceFilePlayView.set(userInfo)
        viewBinding.userInfoBottomLayout.bindUserInfo(userInfo, memberId)
        // On your own profile the follow button, its animation and the more button are hidden.
        if (isSelf) {
            viewBinding.layFollow.isGone = true
            viewBinding.followIconAnim.isGone = true
            viewBinding.imgvMore.isGone = true
            viewBinding.userInfoBottomLayout.isVisible = true
        } else {

            viewBinding.layFollow.isVisible = true
            // The "1v1" entry hides the bottom layout and the more button, while the follow button
            // stays.
            if (intentForm == "1v1") {
                viewBinding.userInfoBottomLayout.isGone = true
                viewBinding.imgvMore.isGone = true
            } else {
                viewBinding.userInfoBottomLayout.isVisible = true
                viewBinding.imgvMore.isVisible = true
            }
            viewBinding.imgvMore.setDebouncedClickListener {
                showMoreMenu()
            }
            // Listeners are reassigned on each bind. This lambda captures the userInfo of this
            // bind, so its follow or unfollow choice changes only after a re-bind.
            viewBinding.layFollow.setDebouncedClickListener {
                if (userInfo.isFollowMember == 1) {
                    userInfoViewModel.unfollow(activity, memberId)
                } else {
                    userInfoViewModel.follow(activity, memberId)
                }
            }

            // Status 0 hides the label but keeps its space. Any other value shows the online text
            // with a 6 dp icon. setBounds is required because setCompoundDrawables draws using the
            // drawable's own bounds.
            when (userInfo.onlineStatus) {
                0 -> {
                    viewBinding.statusText.isInvisible = true
                }
                else -> {
                    viewBinding.statusText.text = "在线"
                    val drawable = Util.findDrawable(R.mipmap.icon_status_online)
                    drawable?.setBounds(0, 0, Util.dpToPx(6), Util.dpToPx(6))
                    viewBinding.statusText.setCompoundDrawables(drawable, null, null, null)
                    viewBinding.statusText.isVisible = true
                }
            }
            viewBinding.followText.text = if (userInfo.isFollowMember == 1) "已关注" else "关注"
            viewBinding.followIcon.setImageResource(if (userInfo.isFollowMember == 1) R.mipmap.user_followed else R.mipmap.user_follow)

            // Any previous animation is stopped before deciding, so re-binds never leave two
            // targets running. The animated icon plays only while not followed.
            followAnimation?.stopAndClear()
            if (userInfo.isFollowMember == 1) {
                viewBinding.followIconAnim.isGone = true
            } else {
                viewBinding.followIconAnim.isVisible = true
                followAnimation = RalmeBexTarget(viewBinding.followIconAnim, Int.MAX_VALUE)
                Glide.with(viewBinding.followIconAnim)
                    .load("https://cdn.example/user_info_anim_to_follow.webp")
                    .into(followAnimation!!)
            }
        }
        viewBinding.layPictures.bind(userInfo)
        // The badge helpers are Spanny extensions declared in BadgeRenderer
        viewBinding.nicknameText.text = with(BadgeRenderer) {
            // The nickname is followed by a space, then badges in this fixed order. The final
            // badge flag is true only when the profile's loginSystem is 1, the self user's gender
            // is 2 and the profile's gender is 1.
            SpannableBuilder().append(userInfo.nickName.toString()).append(" ")
                .appendGhValue(viewBinding.root.context, userInfo.chatFlagText)
                .appendVipBadge(viewBinding.root.context, userInfo.nobleLevel)
                .appendVipFlagBadge(viewBinding.root.context, userInfo.vipFlag)
                .appendRealPerson(viewBinding.root.context, userInfo.realPersonStatus)
                .appendGenderAge(viewBinding.root.context, userInfo.gender, userInfo.age)
                .appendFinanceLevel(viewBinding.root.context, userInfo.gender, userInfo.memberLevel, userInfo.financeLevel)
                .appendShLevel(viewBinding.root.context, userInfo.guardMedal)
                .appendIosBadge(viewBinding.root.context, userInfo.loginSystem == 1 && Util.getSelfUserInfo().gender == 2 && userInfo.gender == 1)
        }
        val nobleLevel = userInfo.nobleLevel
        // When getNameColor returns null, a fixed dark color is used.
        val colorStr = BadgeRenderer.getNameColor(nobleLevel, userInfo.vipFlag) ?: "#373D49"
        viewBinding.nicknameText.setTextColor(Util.parseColor(colorStr))
        viewBinding.userIdText.text = "ID:${userInfo.roomNo}"
        viewBinding.userLocation.isGone = true
        // A null or empty position shows "保密".
        viewBinding.userLocation.text = if (userInfo.position.isNullOrEmpty()) "保密" else userInfo.position
        // The guard section is handled only when guardMemberInfo exists outside pure mode;
        // otherwise the whole layoutSH is hidden.
        if(userInfo.guardMemberInfo != null && !LaunchChecker.isPureMode()){
            // A guard with a nickname shows a 51 dp circular avatar, a 71 dp border and the name.
            // Without a nickname, only the 71 dp background image is shown.
            if (userInfo.guardMemberInfo.nickName.isNullOrEmpty().not()) {
                viewBinding.shBg.isInvisible = true
                viewBinding.shAvatar.isVisible = true
                viewBinding.shText.isVisible = true
                viewBinding.shBorder.isVisible = true
                viewBinding.shAvatar.loadImage(userInfo.guardMemberInfo.profilePicture, Util.dpToPx(51), transformation = ViewExtensions.circleCrop())
                viewBinding.shBorder.loadImage(userInfo.guardMemberInfo.guardBgUrl, Util.dpToPx(71))
                viewBinding.shText.text = userInfo.guardMemberInfo.nickName
            } else {
                viewBinding.shBg.isVisible = true
                viewBinding.shAvatar.isInvisible = true
                viewBinding.shText.isInvisible = true
                viewBinding.shBorder.isInvisible = true
                viewBinding.shBg.loadImage(userInfo.guardMemberInfo.guardBgUrl, Util.dpToPx(71))
            }
            // The click target depends on the self user's gender: 1 opens the open dialog for this
            // member and logs an event, 2 opens the self user's list. Any other value leaves the
            // listener unset.
            if(Util.getSelfUserInfo().gender == 1){
                viewBinding.layoutSH.setDebouncedClickListener {
                    SHOpenDialogFragment.newInstance(memberId).show(childFragmentManager)
                    AppLogAnalytics.trackEvent("shProfileEnter", HashMap<String, String>().apply {
                        put("gender", "${Util.getSelfUserInfo().gender}")
                        put("id", "${Util.getSelfUserInfo().id}")
                    })
                }
            }else if(Util.getSelfUserInfo().gender == 2){
                viewBinding.layoutSH.setDebouncedClickListener {
                    SHMyListActivity.start(it.context)
                }
            }
        }else{
            viewBinding.layoutSH.isVisible = false
        }
        viewBinding.tvUsername.text = userInfo.nickName
        // VipStyler colors the name first, then nobleLevel overrides it: 7 gives #FFBA00, 5 gives
        // #C727F7 and 4 gives #EC5630, while 3 or null keeps VipStyler's color.
        VipStyler.setVipTextColor(userInfo.vipFlag, viewBinding.tvUsername)
        val memberLevel = userInfo.nobleLevel
        if (memberLevel != null && memberLevel >= 6) {
            viewBinding.tvUsername.setTextColor(Util.parseColor("#FFBA00"))
        } else if (memberLevel == 5) {
            viewBinding.tvUsername.setTextColor(Util.parseColor("#C727F7"))
        } else if (memberLevel == 4) {
            viewBinding.tvUsername.setTextColor(Util.parseColor("#EC5630"))
        }
        // The VIP state is refreshed only when the viewed profile's gender is not 1.
        if (userInfo.gender != 1) {
            userInfoViewModel.refreshVipState()
        }
    }

    private fun showMoreMenu() {
        // Logs the tap, then shows entries in a fixed order: follow toggle, alias, chat
        // background, invisibility, report, block toggle, cancel.
        AppLogAnalytics.trackEvent("clickPrivateChatMore",
            HashMap<String, String>().apply {
                put("id", "${Util.getSelfUserInfo().id}")
                put("gender", "${Util.getSelfUserInfo().gender}")
            })
        BottomMenuDialog.Builder(viewBinding.root.context)
            .apply {
                // Follow is offered only when isFollowMember is exactly 0. A null userInfo or any
                // other value offers unfollow instead.
                if (userInfo?.isFollowMember == 0) {
                    addItem("关注", listener = DialogInterface.OnClickListener { dialog, which ->
                        userInfoViewModel.follow(activity, memberId)
                    })
                } else {
                    addItem("取消关注", listener = DialogInterface.OnClickListener { dialog, which ->
                        userInfoViewModel.unfollow(activity, memberId)
                    })
                }
            }
            .addItem("设置备注名", listener = DialogInterface.OnClickListener { dialog, which ->
                UserEditAliasActivity.launch(activity, memberId, userInfo?.nickName)
            }).apply {
                // The chat background entry is added only when the self user's gender is not 1.
                if (Util.getSelfUserInfo().gender != 1) {
                    val span = SpannableString("（限VIP）")
                    // "（限VIP）" is six characters, so range 0 to 6 colors the whole suffix.
                    span.setSpan(ForegroundColorSpan(0xFFFE1531.toInt()), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    addSpannableItem("设置聊天背景", appendSpannableString = span, listener = DialogInterface.OnClickListener { dialog, which ->
                        with(LetterBgSetActivity) { activity.start() }
                    })
                }
            }.apply {
                if (Util.getSelfUserInfo().gender != 1) {
                    // When invisibility is already on, a cancel entry is offered. Otherwise the
                    // invisibility entry applies it only when the self vipFlag is above 2, and
                    // shows the VIP package dialog for any lower value.
                    if (userInfo?.onlineInvisibleEnable == 1) {
                        addItem("取消隐身", listener = DialogInterface.OnClickListener { dialog, which ->
                            userInfoViewModel.cancelInvisible(memberId)
                        })
                    } else {
                        val span = SpannableString("（限VIP）")
                        span.setSpan(ForegroundColorSpan(0xFFFE1531.toInt()), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        addSpannableItem("对他隐身", appendSpannableString = span, listener = DialogInterface.OnClickListener { dialog, which ->
                            if (Util.getSelfUserInfo().vipFlag > 2) {
                                userInfoViewModel.setInvisible(memberId)
                            } else {
                                VipPackageDialog(viewBinding.root.context, "invisibleEnable").show()
                            }
                        })
                    }
                }
            }
            .addItem("举报", listener = DialogInterface.OnClickListener { dialog, which ->
                ReportActivity.start(activity, 2, memberId)
            })
            .apply {
                // A blackT2u of 1 offers unblock; any other value, including a null userInfo,
                // offers block.
                if (userInfo?.blackT2u == 1) {
                    addItem("取消拉黑", listener = DialogInterface.OnClickListener { dialog, which ->
                        userInfoViewModel.unblock(memberId.toString())
                    })
                } else {
                    addItem("拉黑", listener = DialogInterface.OnClickListener { dialog, which ->
                        userInfoViewModel.block(activity, viewBinding.tvUsername.text.toString(), memberId.toString()
                        )
                    })
                }
            }
            .addItem("取消", listener = DialogInterface.OnClickListener { dialog, which ->
            })
            .build().show()
    }

}
