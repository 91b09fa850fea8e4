/*
 * Title bar for a one-to-one chat screen. It shows the other user's name and avatar, a back
 * button, a report shortcut and a "more" menu. It looks up activity-scoped view models from the
 * hosting FragmentActivity and observes their LiveData, caching the detail and user info in fields
 * that the menu builders read when tapped. targetId must be set through updateTargetId before the
 * menu does anything. Clearing history goes through RongIMManager first and then the local
 * records, behind a loading dialog that cannot be cancelled. The bar's measured height is reported
 * to ChatViewModel.
 */
package zyx.unico.sdk.main.letter.privatechat

import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.media.AppLogAnalytics
import app.media.FamilyManager
import app.chat2.ChatViewModel
import app.core.ApiHostRouter
import app.ui.binding.PrivateChatTitleBinding
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.chat3.RongIMManager
import app.progress.AnimatedProgress
import app.ui.loading.LoadingDialog
import app.message2.MessageSender
import app.viewmodel.GiftCallback
import app.vip.VipPackageDialog
import com.quaratia.xiaohuanle.R
import io.rong.imlib.model.Conversation
import zyx.unico.sdk.bean.IMAppLogInfo
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.personal.edit.UserEditAliasActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.avatarPlaceholder
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.statusBarHeightCache

class PrivateChatTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Set only by the LiveData observers below and null until the first emission. The menus read
     * it at click time, so they reflect the latest value.
     */
    private var privateDetail: PrivateDetailBean? = null
    /**
     * Drives the follow, invisible and block entries and the alias default in showMoreMenu. A null
     * value picks the "not yet" branch of each.
     */
    private var userInfo: UserInfo? = null

    /**
     * Passing this as the parent attaches the inflated views as children of this ConstraintLayout.
     */
    val binding: PrivateChatTitleBinding = PrivateChatTitleBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Lazy, so the activity lookup happens on first use. It is null when no FragmentActivity is
     * found, which makes every call through it a no-op. Scoping to the activity shares the
     * instance with other users of the same activity.
     */
    private val viewModel: ChatViewModel? by lazy {
        getFragmentActivity()?.let { ViewModelProvider(it).get(ChatViewModel::class.java) }
    }
    /**
     * Same activity-scoped lookup. It supplies the privateDetail and userInfo LiveData and handles
     * the follow, block, invisible and clearRecords actions.
     */
    private val pcViewModel: GiftCallback? by lazy {
        getFragmentActivity()?.let { ViewModelProvider(it).get(GiftCallback::class.java) }
    }
    /**
     * Same activity-scoped lookup, used for notifyEnabled and setInset.
     */
    private val keyboardViewModel: AnimatedProgress? by lazy {
        getFragmentActivity()?.let { ViewModelProvider(it).get(AnimatedProgress::class.java) }
    }

    /**
     * -1 means not yet set. onMoreClick ignores taps while it is 0 or below, but the avatar and
     * report clicks pass it through unchecked.
     */
    private var targetId = -1

    init {

        binding.imgvOther.setDebouncedClickListener {
            UserInfoActivity.start(it.context, targetId, userType = privateDetail?.userType)
        }
        binding.ivBack.setDebouncedClickListener {
            getFragmentActivity()?.onBackPressed()
        }
        binding.imgvMenu.setDebouncedClickListener {
            // Runs before onMoreClick, so it also runs when the menu is then skipped for an unset
            // targetId.
            keyboardViewModel?.notifyEnabled(false)
            onMoreClick()
        }
        binding.layReport.setDebouncedClickListener {
            ReportActivity.start(it.context, 3, targetId)
        }

        // Applies half the status bar height as padding on all four sides, so a height of 48 gives
        // 24 px. A null height leaves the padding unchanged.
        Util.observeLiveData(statusBarHeightCache, findLifecycleOwner(), Observer { height ->
            val padding = height?.div(2) ?: return@Observer
            binding.fitsSys.setPadding(padding, padding, padding, padding)
        })
        // Registered only if pcViewModel resolves. Reading it here forces the lazy lookup during
        // construction.
        pcViewModel?.privateDetail?.let {
            Util.observeLiveData(it, findLifecycleOwner(), Observer { detail ->
                privateDetail = detail
                // showIntimacy == 1 hides the title and avatar. Any other value, or a null detail,
                // shows them.
                binding.tvTitle.isVisible = !(detail?.showIntimacy == 1)
                binding.imgvOther.isVisible = !(detail?.showIntimacy == 1)
                // Uses the targetId current at emission time, which is -1 if the detail arrives
                // before updateTargetId.
                binding.relationshipView.bind(detail, targetId)
            })
        }
        pcViewModel?.userInfo?.let {
            Util.observeLiveData(it, findLifecycleOwner(), Observer { user ->
                userInfo = user
                binding.tvTitle.text = user?.nickName
                // The size is 27 dp converted to pixels. A null picture falls back to the
                // placeholder.
                binding.imgvOther.loadImage(user?.profilePicture, Util.dpToPx(27), placeholder = avatarPlaceholder())
            })
        }

        // On the sandbox host the bar switches to a white background with dark icons and dark grey
        // text.
        if (ApiHostRouter.getIsSandbox()){
            binding.root.setBackgroundResource(android.R.color.white)
            binding.ivBack.setImageResource(R.mipmap.nav_back_black2)
            binding.ivBack.setBackgroundResource(R.drawable.ripple_19000000_borderless)
            binding.tvTitle.setTextColor(0xff333333.toInt())
            binding.imgvMenu.setImageResource(R.mipmap.img_chat_icon_more_black)
            binding.imgvMenu.setBackgroundResource(R.drawable.ripple_19000000_borderless)
            binding.reportTxt.setTextColor(0xff333333.toInt())
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each size change pushes the new height in pixels to ChatViewModel. Nothing is sent when
        // no activity is found.
        viewModel?.setTopTitleHeight(h)
    }

    /**
     * Only stores the id. It does not re-bind relationshipView or re-trigger the observers.
     */
    fun updateTargetId(targetId: Int) {
        this.targetId = targetId
    }

    private fun onMoreClick() {
        if (targetId <= 0){
            return
        }
        // Logs the signed-in user's id and gender, not the chat partner's.
        AppLogAnalytics.trackEvent("clickPrivateChatMore", HashMap<String, String>().apply {
            put("id", Util.getSelfUserInfo().id.toString())
            put("gender", Util.getSelfUserInfo().gender.toString())
        })
        // userType 1 gets only the reset entry. Any other value, or a null detail, gets the full
        // menu.
        if (privateDetail?.userType == 1){
            showResetMenu()
        }else{
            showMoreMenu()
        }
    }

    private fun showResetMenu() {
        // Captured once and used by every nested dialog below.
        val context = context
        BottomMenuDialog.Builder(context)
            .addItem("重置聊天内容") { dialog: DialogInterface?, which: Int ->
                MessageDialog2.MessageDialogBuilder(getContext())
                    .setMessage(Util.getStringRes(R.string.ai_reset_scene_tip))
                    .setCancelable(false)
                    .setPositiveButton("再想想") { d: DialogInterface?, which: Int ->
                    }
                    .setNegativeButton("确定重置") { d: DialogInterface?, which: Int ->
                        AppLogAnalytics.trackEvent("sceneResetClick", HashMap<String, String>().apply {
                            // Reached only from "确定重置", set as the negative button. The positive
                            // button "再想想" does nothing.
                            put("id", Util.getSelfUserInfo().id.toString())
                        })
                        // Resets the inset to 0 before the loading dialog opens.
                        keyboardViewModel?.setInset(0)
                        // The loading dialog is shown before the clear starts and cannot be
                        // cancelled. It closes only inside the completion callback.
                        LoadingDialog.Builder(context)
                            .setCancelable(false)
                            .build()
                            .apply { show() }
                            .apply {
                                // The RongIM history is cleared first. Local records are cleared
                                // from its callback, and only then is the loading dialog
                                // dismissed.
                                RongIMManager.clearHistoryMessages(Conversation.ConversationType.PRIVATE, targetId.toString()) {
                                    pcViewModel?.clearRecords(targetId)
                                    dismiss()
                                }
                            }
                    }
                    .createDialog()
                    .show()
            }
            .build()
            .show()
    }

    /**
     * Builds the entries in a fixed order. Each let returns either the builder with an item added
     * or the same builder unchanged, which keeps the chain going.
     */
    private fun showMoreMenu() {
        // 显示更多菜单
        val builder = BottomMenuDialog.Builder(context)
            .addItem("查看资料") { dialog: DialogInterface?, which: Int ->
                // 跳转到用户资料页面
                UserInfoActivity.start(context, targetId)
            }
            .let {
                // 1 offers unfollow. Anything else, including a null userInfo, offers follow.
                if (userInfo?.isFollowMember == 1) {
                    // 已关注，显示取消关注
                    it.addItem("取消关注") { dialog: DialogInterface?, which: Int ->
                        pcViewModel?.unfollow(targetId)
                    }
                } else {
                    // 未关注，显示关注
                    it.addItem("关注") { dialog: DialogInterface?, which: Int ->
                        pcViewModel?.follow(targetId)
                    }
                }
            }
            .addItem("设置备注名") { dialog: DialogInterface?, which: Int ->
                // 设置备注名
                UserEditAliasActivity.launch(context, targetId, userInfo?.nickName)
            }
            .addItem("清空聊天记录") { dialog: DialogInterface?, which: Int ->
                // 清空聊天记录，弹窗提示
                showClearRecordsDialog()
            }
            .let {
                // 设置聊天背景（自己性别不为1时显示，带VIP标签）
                if (Util.getSelfUserInfo().gender != 1) {
                    // The red span covers the whole suffix, from 0 to its length.
                    val vipText = SpannableString("（限VIP）")
                    vipText.setSpan(
                        ForegroundColorSpan(0xFFFE1531.toInt()),
                        0,
                        vipText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it.addSpannableItem("设置聊天背景", appendSpannableString = vipText) {
                        // with brings LetterBgSetActivity into scope so its start member can be
                        // called on this view's context.
                        dialog: DialogInterface?, which: Int -> with(LetterBgSetActivity) { context.start() }
                    }
                } else {
                    it
                }
            }
            .let {
                // 对他隐身（自己性别不为1时显示，按对方资料的隐身状态切换）
                if (Util.getSelfUserInfo().gender != 1) {
                    // The two checks are nested: the entry exists only if the user's own gender is
                    // not 1, and then 1 here offers "取消隐身", while anything else offers "对他隐身" with
                    // the VIP tag.
                    if (userInfo?.onlineInvisibleEnable == 1) {
                        it.addItem("取消隐身") { dialog: DialogInterface?, which: Int ->
                            pcViewModel?.cancelInvisible(targetId)
                        }
                    } else {
                        val vipText = SpannableString("（限VIP）")
                        vipText.setSpan(
                            ForegroundColorSpan(0xFFFE1531.toInt()),
                            0,
                            vipText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.addSpannableItem("对他隐身", appendSpannableString = vipText) { dialog: DialogInterface?, which: Int ->
                            if (Util.getSelfUserInfo().vipFlag > 2) {
                                pcViewModel?.setInvisible(targetId)
                            } else {
                                VipPackageDialog(context, "invisibleEnable").show()
                            }

                        }
                    }
                } else {
                    it
                }
            }
            .let {
                // 拉黑（判断是否已拉黑）
                if (userInfo?.blackT2u == 1) {
                    it.addItem("取消拉黑") { dialog: DialogInterface?, which: Int ->
                        pcViewModel?.unblockUser(targetId)
                    }
                } else {
                    // Unlike the other actions, blockUser also receives the context.
                    it.addItem("拉黑") { dialog: DialogInterface?, which: Int ->
                        pcViewModel?.blockUser(context, targetId)
                    }
                }

            }
            .addItem("举报") { dialog: DialogInterface?, which: Int ->
                // 举报
                ReportActivity.start(context, 3, targetId)
            }
            .addItem("上报") { dialog: DialogInterface?, which: Int ->
                Util.showToast("已上报")
                // The toast appears before either upload starts and does not depend on their
                // result.
                FamilyManager.uploadSelectedModules(IMAppLogInfo("api#1v1#zego"))
                // Sends targetId with the upload.
                MessageSender.uploadLog(targetId)
            }
            .addItem("取消") { _, _ ->
            }
        // Build and show run once per tap, so each menu reflects the cached state at that moment.
        val bottomMenuDialog = builder.build()
        bottomMenuDialog.show()
    }

    private fun showClearRecordsDialog() {
        // The negative button only closes the dialog. The positive button runs the same
        // inset-reset, loading and clear sequence as showResetMenu.
        MessageDialog2.MessageDialogBuilder(context)
            .setTitle("确认清空消息记录吗？")
            .setMessage("清空记录后，不可恢复")
            .setNegativeButton(Util.getStringRes(R.string.cancel)) { _, _ -> }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { _, _ ->
                keyboardViewModel?.setInset(0)
                // Non-cancelable and shown before the clear starts. It is dismissed only in the
                // completion callback.
                LoadingDialog.Builder(context)
                    .setCancelable(false)
                    .build()
                    .apply { show() }
                    .apply {
                        // The RongIM conversation is cleared, then the local records, as in the
                        // reset path.
                        RongIMManager.clearHistoryMessages(Conversation.ConversationType.PRIVATE, targetId.toString()) {
                            // Runs only after RongIM reports completion, and clears the local
                            // records for the same targetId.
                            pcViewModel?.clearRecords(targetId)
                            dismiss()
                        }
                    }
            }
            .createDialog()
            .show()
    }

}
