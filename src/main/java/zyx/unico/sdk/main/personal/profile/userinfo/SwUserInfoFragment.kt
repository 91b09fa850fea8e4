/*
 * Shows a user's profile screen, either the signed-in user's own or another member's, from the
 * member id and entry source stored in the fragment arguments. Each onResume asks two
 * activity-scoped view models to reload, and the user-info LiveData then drives bindUserInfo,
 * which fills the header and its badges, the follow button, the guard block and the
 * collapsed-title text. initView runs before the observers are attached: it wires the app bar's
 * collapse tracking and puts the matching basic-info child fragment into the content container.
 * The overflow menu relies on the UserInfo cached by the last bind to choose between
 * follow/unfollow, invisible/visible and block/unblock items.
 */
package zyx.unico.sdk.main.personal.profile.userinfo

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import app.alert.BottomMenuDialog
import app.badge.BadgeRenderer
import app.badge.ResponseAdapter
import app.core.ApiHostRouter
import app.ralmebex.RalmeBexTarget
import app.media.AppLogAnalytics
import app.media.VipStyler
import app.dialog3.LaunchChecker
import app.panel.PanelState
import app.video.edit.VideoEditViewModel
import app.vip.VipPackageDialog
import app.visitor.FollowHelper
import app.ui.binding.UserInfoBinding
import app.span.SpannableBuilder
import com.google.android.material.appbar.AppBarLayout
import com.quaratia.xiaohuanle.R
import profile.edit.AliasManager
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.letter.privatechat.LetterBgSetActivity
import zyx.unico.sdk.main.personal.edit.UserEditAliasActivity
import zyx.unico.sdk.main.personal.profile.userinfo.tab.basic.OtherUserBasicInfoFragment
import zyx.unico.sdk.main.personal.profile.userinfo.tab.basic.SelfUserBasicInfoFragment
import zyx.unico.sdk.main.personal.profile.userinfo.tab.basic.SwOtherUserBasicInfoFragment
import zyx.unico.sdk.main.personal.profile.userinfo.tab.basic.SwSelfUserBasicInfoFragment
import zyx.unico.sdk.main.shouhu.SHMyListActivity
import zyx.unico.sdk.main.shouhu.SHOpenDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions
import kotlin.math.abs

class SwUserInfoFragment : PureBaseFragment() {
    companion object {
        /**
         * A null resId is stored as 0, so the argument bundle always holds an Int under every key
         * read later.
         */
        fun newInstance(memberId: Int, intentForm: String, resId: Int?, dynamicId: Int) =
            SwUserInfoFragment().apply {
                arguments = bundleOf(
                    "MEMBER_ID" to memberId,
                    "INTENT_FORM" to intentForm,
                    "RES_ID" to (resId ?: 0),
                    "DYNAMIC_ID" to dynamicId
                )
            }
    }

    /**
     * Stopped and cleared in onDestroy, tied to the fragment's lifetime rather than to its view's.
     */
    private var disposable: RalmeBexTarget? = null

    /**
     * Last app-bar state seen by the offset listener; null until the first offset callback
     * arrives.
     */
    private var headerState: PanelState? = null
    private var _binding: UserInfoBinding? = null
    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private val resId by lazy { arguments?.getInt("RES_ID", 0) }
    /**
     * A missing key reads as 0, but null arguments make the !! throw on first access.
     */
    private val dynamicId by lazy { arguments?.getInt("DYNAMIC_ID", 0)!! }

    fun getMemberId(): Int {
        // A missing MEMBER_ID yields 0, while a fragment created without arguments throws here.
        return arguments?.getInt("MEMBER_ID", 0)!!
    }

    fun getIntentForm(): String {
        return arguments?.getString("INTENT_FORM") ?: ""
    }

    private val profileViewModel: ResponseAdapter by activityViewModels()
    @JvmName("profileViewModelValue")
    fun getProfileViewModel(): ResponseAdapter = profileViewModel

    private val followViewModel: VideoEditViewModel by activityViewModels()
    @JvmName("followViewModelValue")
    fun getFollowViewModel(): VideoEditViewModel = followViewModel

    /**
     * Compares against the id of the signed-in user's info on every call, so the result follows
     * that info if it changes.
     */
    fun isSelfProfile(): Boolean = getMemberId() == Util.getSelfUserInfo().id

    /**
     * Cached by bindUserInfo so that showMoreMenu can read the follow, invisible and block flags;
     * it stays null until the first non-null bind.
     */
    private var userInfo: UserInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reuse the existing binding when the view is recreated
        _binding = _binding ?: UserInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.stopAndClear()
    }

    /**
     * Reloads on every resume, for example after returning from the alias editor or the report
     * screen; the results arrive through the userInfoLiveData observer registered in
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        getFollowViewModel().loadVideos(getMemberId())
        getProfileViewModel().loadUserInfo(getMemberId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FollowHelper.follow(getMemberId())
        // Each side gets half the cached status-bar height, so 48px gives 24px of padding on all
        // four sides.
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) { padding ->
            binding.fitsSys.setPadding(padding / 2, padding / 2, padding / 2, padding / 2)
        }
        initView()
        // Clearing after the reload keeps the same alias result from triggering another fetch when
        // an observer attaches again.
        AliasManager.aliasResult.observe(viewLifecycleOwner) { res ->
            if (res != null) {
                getProfileViewModel().loadUserInfo(getMemberId())
                AliasManager.clear()
            }
        }
        getProfileViewModel().userInfoLiveData.observe(viewLifecycleOwner) { info ->
            bindUserInfo(info)
        }
    }

    private fun bindUserInfo(info: UserInfo?) {
        // The loading view is hidden before the null check, so a null result removes the spinner
        // and leaves whatever was bound before on screen.
        binding.loadingView.visibility = View.GONE
        if (info == null) return
        userInfo = info

        binding.voiceFilePlay.set(info)
        binding.userInfoBottomLayout.bindUserInfo(info, getMemberId())

        if (isSelfProfile()) {
            binding.layFollow.visibility = View.GONE
            binding.imgvMore.visibility = View.GONE
            binding.userInfoBottomLayout.visibility = View.VISIBLE
        } else {
            binding.layFollow.visibility = View.VISIBLE
            // An entry source of "1v1" hides both the bottom bar and the overflow button for other
            // users' profiles.
            if (getIntentForm() == "1v1") {
                binding.userInfoBottomLayout.visibility = View.GONE
                binding.imgvMore.visibility = View.GONE
            } else {
                binding.userInfoBottomLayout.visibility = View.VISIBLE
                binding.imgvMore.visibility = View.VISIBLE
            }
            binding.imgvMore.setDebouncedClickListener { showMoreMenu() }
            // The lambda captures this bind's info, so the follow or unfollow choice follows the
            // isFollowMember value from the most recent bind.
            binding.layFollow.setDebouncedClickListener {
                if (info.isFollowMember == 1) {
                    getProfileViewModel().unfollow(activity, getMemberId())
                } else {
                    getProfileViewModel().follow(activity, getMemberId())
                }
            }
            // An onlineStatus of 0 makes the label INVISIBLE, so it keeps its layout space; any
            // other value shows it with a 6dp online icon.
            if (info.onlineStatus == 0) {
                binding.status.visibility = View.INVISIBLE
            } else {
                binding.status.text = "在线"
                val drawable = Util.findDrawable(R.mipmap.icon_status_online)
                drawable?.setBounds(0, 0, Util.dpToPx(6), Util.dpToPx(6))
                binding.status.setCompoundDrawables(drawable, null, null, null)
                binding.status.visibility = View.VISIBLE
            }
            binding.followIcon.setImageResource(if (info.isFollowMember == 1) R.mipmap.user_followed else R.mipmap.user_follow)
        }
        // 图片列表
        binding.layPictures.bind(info)

        // The nickname line is built by chaining badge appends onto one builder, and each step
        // reassigns sb to the returned builder, so the order of these calls is the order of the
        // badges.
        var sb = SpannableBuilder()
            .append(info.nickName.toString())
            .append(" ")
        sb = with(BadgeRenderer) { sb.appendGhValue(binding.root.context, info.chatFlagText) }
        sb = with(BadgeRenderer) { sb.appendVipBadge(binding.root.context, info.nobleLevel) }
        sb = with(BadgeRenderer) { sb.appendVipFlagBadge(binding.root.context, info.vipFlag) }
        sb = with(BadgeRenderer) { sb.appendRealPerson(binding.root.context, info.realPersonStatus) }
        sb = with(BadgeRenderer) { sb.appendGenderAge(binding.root.context, info.gender, info.age) }
        sb = with(BadgeRenderer) { sb.appendFinanceLevel(binding.root.context, info.gender, info.memberLevel, info.financeLevel) }
        sb = with(BadgeRenderer) { sb.appendShLevel(binding.root.context, info.guardMedal) }
        // The last badge is added only when loginSystem parses to 1, the signed-in user's gender
        // is 2 and the viewed user's gender is 1.
        binding.nickname.text = with(BadgeRenderer) { sb.appendIosBadge(binding.root.context, info.loginSystem != null && 1 == info.loginSystem!!.toInt() && Util.getSelfUserInfo().gender == 2 && info.gender == 1) }

        val nameColor = BadgeRenderer.getNameColor(info.nobleLevel, info.vipFlag)
        // Falls back to a fixed default colour when no name colour comes back for the noble level
        // and vip flag.
        binding.nickname.setTextColor(Util.parseColor(nameColor ?: "#373D49"))
        binding.userId.text = "ID:" + info.roomNo

        binding.userLocation.visibility = View.GONE
        binding.userLocation.text = if (info.position.isNullOrEmpty()) "保密" else info.position

        // 守护
        val guardInfo = info.guardMemberInfo
        // The guard block is filled only when guard info exists and pure mode is off; otherwise
        // these views keep their layout defaults.
        if (guardInfo != null && !LaunchChecker.isPureMode()) {
            // An empty guard nickname shows only the background image; otherwise the
            // circle-cropped avatar, the border and the name are shown instead.
            if (guardInfo.nickName.isNullOrEmpty()) {
                binding.shBg.visibility = View.VISIBLE
                binding.shAvatar.visibility = View.INVISIBLE
                binding.shText.visibility = View.INVISIBLE
                binding.shBorder.visibility = View.INVISIBLE
                binding.shBg.loadImage(guardInfo.guardBgUrl, Util.dpToPx(71))
            } else {
                binding.shBg.visibility = View.INVISIBLE
                binding.shAvatar.visibility = View.VISIBLE
                binding.shText.visibility = View.VISIBLE
                binding.shBorder.visibility = View.VISIBLE
                binding.shAvatar.loadImage(
                    guardInfo.profilePicture,
                    Util.dpToPx(51),
                    transformation = ViewExtensions.circleCrop()
                )
                binding.shBorder.loadImage(guardInfo.guardBgUrl, Util.dpToPx(71))
                binding.shText.text = guardInfo.nickName
            }
            // The click target depends on the viewer's gender: 1 opens the guard dialog and logs
            // an event, 2 opens the viewer's own guard list, and any other value sets no listener
            // in this bind.
            if (Util.getSelfUserInfo().gender == 1) {
                binding.layoutSH.setDebouncedClickListener {
                    SHOpenDialogFragment.newInstance(getMemberId()).show(childFragmentManager)
                    AppLogAnalytics.trackEvent("shProfileEnter", hashMapOf(
                        "gender" to Util.getSelfUserInfo().gender.toString(),
                        "id" to Util.getSelfUserInfo().id.toString()
                    ))
                }
            } else if (Util.getSelfUserInfo().gender == 2) {
                binding.layoutSH.setDebouncedClickListener {
                    SHMyListActivity.start(it.context)
                }
            }
        }

        binding.tvUsername.text = info.nickName
        VipStyler.setVipTextColor(info.vipFlag, binding.tvUsername)
        // Overrides the VIP colour set just above: a noble level of 6 or more (null counts as 0),
        // 5 or 4 each gets its own colour, and lower levels keep the VIP styling.
        when {
            (info.nobleLevel ?: 0) >= 6 -> binding.tvUsername.setTextColor(Util.parseColor("#FFBA00"))
            info.nobleLevel == 5 -> binding.tvUsername.setTextColor(Util.parseColor("#C727F7"))
            info.nobleLevel == 4 -> binding.tvUsername.setTextColor(Util.parseColor("#EC5630"))
        }

        // The VIP state is refreshed only for profiles whose gender is not 1.
        if (info.gender != 1) getProfileViewModel().refreshVipState()
    }

    private fun initView() {
        binding.layPictures.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The "H," prefix makes the height follow the width at a 360:420 ratio, so a
            // 720px-wide view becomes 840px tall.
            dimensionRatio = "H,360:420"
        }
        binding.imgvBack.setDebouncedClickListener { activity?.finish() }
        // A small state machine driven by the vertical offset: 0 means expanded, an absolute
        // offset of at least totalScrollRange means collapsed, and anything between is
        // intermediate. With a range of 300, an offset of -300 shows the toolbar name and -150
        // hides it again. The name is hidden only when leaving the collapsed state, and repeated
        // offsets in one state do nothing.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            if (i == 0) {
                if (headerState != PanelState.EXPANDED) headerState = PanelState.EXPANDED
            } else {
                if (abs(i) >= layout.totalScrollRange) {
                    if (headerState != PanelState.COLLAPSED) {
                        headerState = PanelState.COLLAPSED
                        binding.tvUsername.visibility = View.VISIBLE
                    }
                } else {
                    if (headerState != PanelState.INTERNEDIATE) {
                        if (headerState == PanelState.COLLAPSED) binding.tvUsername.visibility = View.INVISIBLE
                        headerState = PanelState.INTERNEDIATE
                    }
                }
            }
        })
        // Sandbox hosts use the Sw variants of the basic-info fragments; self and other profiles
        // each get their own class.
        val basicFragment = if (isSelfProfile()) {
            if (ApiHostRouter.getIsSandbox()) SwSelfUserBasicInfoFragment.createInstance(getMemberId()) else SelfUserBasicInfoFragment.newInstance(getMemberId())
        } else {
            if (ApiHostRouter.getIsSandbox()) SwOtherUserBasicInfoFragment.newInstance(getMemberId()) else OtherUserBasicInfoFragment.newInstance(getMemberId())
        }
        // replace swaps out any basic-info fragment already in the container instead of stacking a
        // second one.
        childFragmentManager.beginTransaction()
            .replace(R.id.viewPager, basicFragment)
            .commit()
        // Resets the header to fully expanded without animation, which starts the offset listener
        // from the expanded state.
        binding.appBar.setExpanded(true, false)
    }

    private fun showMoreMenu() {
        AppLogAnalytics.trackEvent("clickPrivateChatMore", hashMapOf(
            "id" to Util.getSelfUserInfo().id.toString(),
            "gender" to Util.getSelfUserInfo().gender.toString()
        ))
        val builder = BottomMenuDialog.Builder(binding.root.context)
        // Only an explicit 0 offers "follow"; any other value, including a null userInfo before
        // the first bind, offers unfollow.
        if (userInfo?.isFollowMember == 0) {
            builder.addItem("关注") { _, _ -> getProfileViewModel().follow(activity, getMemberId()) }
        } else {
            builder.addItem("取消关注") { _, _ -> getProfileViewModel().unfollow(activity, getMemberId()) }
        }
        builder.addItem("设置备注名") { _, _ ->
            UserEditAliasActivity.launch(activity, getMemberId(), userInfo?.nickName)
        }
        // The two VIP-marked items are offered only to viewers whose gender is not 1.
        if (Util.getSelfUserInfo().gender != 1) {
            builder.addSpannableItem(
                text = "设置聊天背景",
                appendSpannableString = SpannableString("（限VIP）").apply {
                    // The span covers characters 0 to 6, which is the full length of the
                    // six-character suffix it colours.
                    setSpan(ForegroundColorSpan(0xFFFE1531.toInt()), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            ) { _, _ -> with(LetterBgSetActivity) { activity.start() } }
        }
        if (Util.getSelfUserInfo().gender != 1) {
            if (userInfo?.onlineInvisibleEnable == 1) {
                builder.addItem("取消隐身") { _, _ ->
                    getProfileViewModel().cancelInvisible(getMemberId())
                }
            } else {
                builder.addSpannableItem(
                    text = "对他隐身",
                    appendSpannableString = SpannableString("（限VIP）").apply {
                        setSpan(ForegroundColorSpan(0xFFFE1531.toInt()), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                ) { _, _ ->
                    if (Util.getSelfUserInfo().vipFlag > 2) {
                        getProfileViewModel().setInvisible(getMemberId())
                    } else {
                        VipPackageDialog(binding.root.context, "invisibleEnable").show()
                    }
                }
            }
        }
        builder.addItem("举报")
            { _, _ -> ReportActivity.start(activity, 2, getMemberId()) }
        if (userInfo?.blackT2u == 1) {
            builder.addItem("取消拉黑") { _, _ -> getProfileViewModel().unblock(getMemberId().toString()) }
        } else {
            builder.addItem("拉黑") { _, _ ->
                getProfileViewModel().block(activity, binding.tvUsername.text.toString(), getMemberId().toString())
            }
        }
        // The last item does nothing itself; choosing it only closes the menu.
        builder.addItem("取消") { _, _ -> }
            .build().show()
    }
}
