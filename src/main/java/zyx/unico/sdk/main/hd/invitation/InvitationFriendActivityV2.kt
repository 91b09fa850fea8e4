/*
 * Runs the invite-friends screen. It asks the invitation view model for data, and each emission
 * goes through bindInfo, which caches the bean in infoBean and fills the labels. The copy, claim
 * and rule click handlers read that cached bean, so before the first emission they have nothing to
 * act on. Sharing first shows a non-cancelable loading dialog and calls loadShareInfo; the
 * shareInfo observer then closes the dialog and opens the share dialog with the result.
 */
package zyx.unico.sdk.main.hd.invitation

import app.media.NumberFormatter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import app.ui.binding.InvitationFriendBinding
import app.invitation.ImageDialog
import app.dialog6.ShareDialog
import app.social.ShareViewModel
import app.span.SpannableBuilder
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.hd.invitation.InvitationInfoBean
import zyx.unico.sdk.main.hd.invitation.data.InviteMemberLayout
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class InvitationFriendActivityV2 : PureBaseActivity() {

    override fun isStatusBarEnabled(): Boolean = true
    override fun isAnimated(): Boolean = false

    private val binding by lazy {
        InvitationFriendBinding.inflate(layoutInflater)
    }

    private val shareViewModel: ShareViewModel by viewModels()
    private val viewModel: app.invitation.InvitationViewModel by viewModels()
    private var infoBean: InvitationInfoBean? = null

    private val loadingDialog by lazy {
        app.ui.loading.LoadingDialog
            .Builder(this)
            .setCancelable(false)
            .build()
    }

    /**
     * Starts as the coin_td string and is reset on every bindInfo call, so profit labels always
     * use the unit chosen for the current user.
     */
    private var coinUnit = R.string.coin_td.resString()

    // 邀请码
    private fun copyInvitationCode() {
        val cm: ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData: ClipData = ClipData.newPlainText("CodeText", infoBean?.invitationCode)
        if (cm != null) {
            cm.setPrimaryClip(mClipData)
        }
        Util.showToast("邀请码复制成功，快去邀请你的好友吧！")
    }

    // 绑定数据
    private fun bindInfo(info: InvitationInfoBean) {
        infoBean = info
        // Gender 2 gets the coin_ml unit; every other value, including 1, gets coin_td.
        coinUnit =
            if (Util.getSelfUserInfo().gender == 2) R.string.coin_ml.resString() else R.string.coin_td.resString()

        binding.invitationUserCount.text = SpannableBuilder()
            .append("已邀请：")
            .appendWithSpan("${info.invitationUserCount}人", ForegroundColorSpan(Color.WHITE))

        // The grouped total and the unit form one span, so the number and the unit both take the
        // pink colour.
        binding.invitationTotalProfit.text = SpannableBuilder().appendWithSpan(
            NumberFormatter.formatGrouped(info.totalProfit) + coinUnit,
            ForegroundColorSpan(0xFFFF5475.toInt())
        )

        binding.todayProfit.text = "${NumberFormatter.formatGrouped(info.todayProfit)}${coinUnit}"
        binding.invitationCode.text = SpannableBuilder()
            .append("我的邀请码：")
            .appendWithSpan(info.invitationCode, ForegroundColorSpan(0xFFFFDB9A.toInt()))

        // Only receiveStatus 0 reads as claimable; any other value shows the claimed label.
        binding.receiveButton.text =
            if (info.receiveStatus == 0) "立即领取" else "已领取"

        binding.topImage.loadImage(info.topImage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewExtensions.run {
            statusBarHeightCache.observe(this@InvitationFriendActivityV2) {
                // Half the cached status bar height goes on every side, so a height of 48 gives 24
                // pixels of padding on each edge.
                binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
            }
        }

        // 分享回调
        shareViewModel.shareInfo.observe(this) {
            // Checked first because an emission does not have to follow a share tap, so the dialog
            // may not be showing.
            if (loadingDialog.isShowing) loadingDialog.dismiss()
            ShareDialog(binding.root.context).showInvitation(it, this)
        }

        // Calling fetch before observing loses nothing, because LiveData hands its latest value to
        // an observer once the observer becomes active.
        viewModel.fetchInfo()

        viewModel.infoLiveData.observe(this) {
            bindInfo(it)
        }

        // 返回
        binding.ivBack.setDebouncedClickListener {
            onBackPressed()
        }

        // 立即邀请
        binding.shareButton.setDebouncedClickListener {
            loadingDialog.show()
            shareViewModel.loadShareInfo()
        }

        // 复制邀请码
        binding.copyInvitationCode.setDebouncedClickListener {
            copyInvitationCode()
        }

        // 领取
        binding.receiveButton.setDebouncedClickListener {
            infoBean?.let {
                // A tap does nothing while today's profit is zero or negative or before any info
                // has been bound.
                if (it.todayProfit <= 0) return@let
                // Status 1 means already claimed, so it only shows a toast and emits the event;
                // any other status asks the view model to load info.
                if (it.receiveStatus == 1) {
                    Util.showToast("奖励您已经领取过了哦")
                    InviteMemberLayout.emitEarlyEvent()
                } else {
                    viewModel.loadInfo()
                }
            }
        }

        // 规则
        binding.ruleButton.setDebouncedClickListener {
            // If ruleUrl is null, the tap returns from the listener without opening the image
            // dialog.
            ImageDialog(it.context).showImage(infoBean?.ruleUrl ?: return@setDebouncedClickListener)
        }

        // 好友明细
        binding.detailButton.setDebouncedClickListener {
            // Only gender 1 opens the boy detail screen; every other value goes to the girl
            // screen.
            if (Util.getSelfUserInfo().gender == 1) {
                InvitationFriendDataBoyActivity.start(it.context)
            } else {
                InvitationFriendDataGirlActivity.start(it.context)
            }
        }

    }

    companion object Launcher {
        fun start(context: Context) {
            val starter = Intent(context, InvitationFriendActivityV2::class.java)
            context.startActivity(starter)
        }
    }

}
