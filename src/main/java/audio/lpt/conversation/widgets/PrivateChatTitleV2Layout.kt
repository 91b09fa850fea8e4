/*
 * Builds the title bar of a one-to-one chat: back and menu buttons, the peer's nickname, and a
 * bottom menu of profile, alias, CP, history, report and log-upload actions. Three view models are
 * looked up lazily from the hosting FragmentActivity. The view uses them to read the peer's
 * UserInfo, report its own height and control the keyboard. setChatInfo must supply a positive
 * targetUserId before the menu does anything. Clearing history goes through a confirm dialog and
 * then a blocking loading dialog until the IM callback returns.
 */
package audio.lpt.conversation.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.alert.BottomMenuDialog
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.fromView
import app.chat2.ChatViewModel
import app.chat3.RongIMManager
import app.cp.dialog.CpCardDialog
import app.media.AppLogAnalytics
import app.media.FamilyManager
import app.message2.MessageSender
import app.viewmodel.GiftCallback
import app.progress.AnimatedProgress
import app.ui.binding.PrivateLetterTitleBinding
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import io.rong.imlib.model.Conversation
import androidx.lifecycle.ViewModelProvider
import zyx.unico.sdk.bean.IMAppLogInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.bean.audio.user.MemberCpCardBean
import zyx.unico.sdk.main.ReportActivity
import zyx.unico.sdk.main.personal.edit.UserEditAliasActivity
import zyx.unico.sdk.main.personal.profile.userinfo.UserInfoActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class PrivateChatTitleV2Layout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = PrivateLetterTitleBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Each lookup runs on first use and is null when the view's context yields no
     * FragmentActivity. In that case every call made through these properties is skipped by the
     * safe calls.
     */
    private val viewModel by lazy { this@PrivateChatTitleV2Layout.getFragmentActivity()?.let { ViewModelProvider(it).get(ChatViewModel::class.java) } }
    private val pcViewModel by lazy { this@PrivateChatTitleV2Layout.getFragmentActivity()?.let { ViewModelProvider(it).get(GiftCallback::class.java) } }
    private val keyboardViewModel by lazy { this@PrivateChatTitleV2Layout.getFragmentActivity()?.let { ViewModelProvider(it).get(AnimatedProgress::class.java) } }

    /**
     * -1 means no peer has been set yet. showMoreMenu ignores any id of 0 or below.
     */
    private var targetUserId: Int = -1
    /**
     * Only the value 1 adds the extra CP menu item.
     */
    private var relationType: Int? = null
    private var peerUser: UserInfo? = null

    fun setChatInfo(targetUserId: Int, relationType: Int) {
        this.targetUserId = targetUserId
        this.relationType = relationType
    }

    init {
        with(ViewExtensions) {
            binding.ivBack.setDebouncedClickListener {
                this@PrivateChatTitleV2Layout.getFragmentActivity()?.onBackPressed()
            }

            binding.imgvMenu.setDebouncedClickListener {
                // Keyboard-related state is switched off before the menu opens.
                keyboardViewModel?.notifyEnabled(false)
                showMoreMenu()
            }
        }

        // Pads the inner view on all four sides with half the cached status bar height. For
        // example, 48px gives 24px on each side. A null height leaves the padding unchanged.
        ViewExtensions.statusBarHeightCache.observeWithViewLifecycle(this) { statusBarHeight ->
            statusBarHeight?.let {
                val space = it / 2
                binding.fitsSys.let {
                    it.setPadding(space, space, space, space)
                }
            }
        }

        // The observer reads targetUserId when userInfo emits, so letterCpView gets -1 if the data
        // arrives before setChatInfo. peerUser keeps the latest value for the alias menu item.
        pcViewModel?.userInfo?.let { userInfoLive ->
            userInfoLive.observeWithViewLifecycle(this) {
                peerUser = it
                binding.letterCpView.set(targetUserId)
                binding.titleText.text = it?.nickName
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change pushes the new height, including the first layout.
        viewModel?.setTopTitleHeight(h)
    }

    private fun showClearHistoryDialog() {
        MessageDialog2.MessageDialogBuilder(context)
            .setTitle("确认清空消息记录吗？")
            .setMessage("清空记录后，不可恢复")
            .setNegativeButton(Util.getStringRes(R.string.cancel)) { _, _ ->
            }
            .setPositiveButton(Util.getStringRes(R.string.confirm)) { _, _ ->
                keyboardViewModel?.setInset(0)
                // The loading dialog cannot be cancelled, so it stays up until the clear callback
                // dismisses it.
                val clearDialog = LoadingDialog.Builder(context).setCancelable(false).build()
                clearDialog.show()
                // The conversation is addressed as PRIVATE, with the peer id as a string.
                RongIMManager.clearHistoryMessages(Conversation.ConversationType.PRIVATE, targetUserId.toString()) {
                    clearDialog.dismiss()
                }
            }
            .createDialog().show()
    }

    private fun showMoreMenu() {
        if(targetUserId <= 0) {
            return
        }
        // Logs the menu tap with the current user's id and gender before the menu is built.
        AppLogAnalytics.shared.trackEvent("clickPrivateChatMore", hashMapOf("id" to Util.getSelfUserInfo().id.toString(), "gender" to Util.getSelfUserInfo().gender.toString()))
        BottomMenuDialog.Builder(context)
            .addItem("查看资料") { _, _ ->
                UserInfoActivity.start(context, targetUserId)
            }
            .addItem("设置备注名") { _, _ ->
                UserEditAliasActivity.launch(context, targetUserId, peerUser?.nickName)
            }.apply {
                if(relationType == 1) {
                    addItem("解除CP") { _, _ ->
                        fromView(this@PrivateChatTitleV2Layout).requestCpCard(targetUserId, object : RequestHolder<MemberCpCardBean?>() {
                            override fun onSuccess(beans: MemberCpCardBean?) {
                                beans?.let {
                                    CpCardDialog(context).show(beans)
                                }
                            }
                        })
                    }
                }
            }.addItem("清空聊天记录") { _, _ ->
                showClearHistoryDialog()
            }.addItem("举报") { _, _ ->
                ReportActivity.start(context, 3, targetUserId)
            }.addItem("上报") { _, _ ->
                Util.showToast("已上报")
                // The toast appears before either upload runs, so it does not report whether they
                // succeeded.
                FamilyManager.uploadSelectedModules(IMAppLogInfo("api#1v1#zego"))
                MessageSender.uploadLog(targetUserId)
            }.addItem("取消") { _, _ ->

            }.build().show()
    }

}
