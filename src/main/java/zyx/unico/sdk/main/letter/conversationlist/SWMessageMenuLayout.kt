/*
 * A ConstraintLayout that inflates the message menu into itself and wires its entries. Each time
 * it is attached to a window, it does three things: it watches FollowHelper's following LiveData
 * to toggle the visitor unread dot, it sets the "other" entry's text, icon and colour from the
 * self user's gender and vipFlag, and it attaches debounced click handlers. A click on the "other"
 * entry reads the user info again and branches on the same two fields. It opens a VIP details
 * screen or runs the sign-reward flow, so the label and the action agree only while both read the
 * same user info.
 */
package zyx.unico.sdk.main.letter.conversationlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ApiHostRouter
import app.dialog3.LaunchChecker
import app.sign.SignRewardManager
import app.sign.SignSuccessAnimDialog
import app.sign.SignSuccessDialog
import app.ui.binding.MessageMenuBinding
import app.visitor.FollowHelper
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.SignSuccesInfo
import zyx.unico.sdk.main.closefriend.CloseFriendActivity
import zyx.unico.sdk.main.renlevel.RenleVelActivity
import zyx.unico.sdk.main.personal.relationship.MineFansFollowFriendsActivity
import zyx.unico.sdk.main.personal.visitorhistory.MineVisitorActivity
import zyx.unico.sdk.main.signreward.SignRewardV2DialogFragment
import zyx.unico.sdk.main.signreward.SwSignRewardV2DialogFragment
import zyx.unico.sdk.main.vips.girlvip.GirlVipDetailsActivity
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.findLifecycleOwner
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 消息页菜单布局：漂流瓶、粉丝与关注、访客、会员/签到以及亲友圈入口。
 */
class SWMessageMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * The two-argument inflate passes this layout as parent, so the menu views end up inside this
     * ConstraintLayout from construction on.
     */
    private val binding: MessageMenuBinding = MessageMenuBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is bound to the lifecycle owner found from the view tree, so updates stop
        // when that owner is destroyed.
        FollowHelper.followingLiveData.observe(this.findLifecycleOwner()) {
            binding.vVisitorUnread.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Re-run on every attach so the entry reflects the user info current at that moment.
        updateOtherItem()
        bindMenuItems()
    }

    private fun bindMenuItems() {
        // Pure mode only hides the drift icon and text; the click listeners below are still set on
        // them.
        val isPure = LaunchChecker.isPureMode()

        // 纯模式下隐藏漂流瓶图标和文字
        binding.msgDriftIv.visibility = if (isPure) View.GONE else View.VISIBLE
        binding.msgDriftTv.visibility = if (isPure) View.GONE else View.VISIBLE

        // 漂流瓶图标进入漂流瓶；文字进入粉丝与关注列表
        binding.msgDriftIv.setDebouncedClickListener {
            RenleVelActivity.start(it.context, "Message")
        }
        binding.msgDriftTv.setDebouncedClickListener {
            // The text and the icon lead to different screens: the text opens the fans and follow
            // list with 0 and the self user's roomNo.
            MineFansFollowFriendsActivity.start(it.context, 0, Util.getSelfUserInfo().roomNo)
        }

        // 看过我的访客
        binding.msgSeemeIv.setDebouncedClickListener {
            MineVisitorActivity.start(it.context)
        }

        // 开通会员或签到
        binding.msgOtherTv.setDebouncedClickListener {
            // The text and icon share one handler, so both follow the same gender and vipFlag
            // branching.
            openVipOrSign()
        }
        binding.msgOtherIv.setDebouncedClickListener {
            openVipOrSign()
        }

        // 亲友圈入口
        binding.msgCloseFriend.setDebouncedClickListener {
            CloseFriendActivity.start(it.context)
        }
        binding.msgCloseFriendText.setDebouncedClickListener {
            CloseFriendActivity.start(it.context)
        }
    }

    /**
     * Decides the target at click time from fresh user info. Gender 1 with a vipFlag other than 2
     * opens SVip details, and gender 1 with vipFlag 2 goes to the sign flow. Every other gender
     * opens girl VIP details.
     */
    private fun openVipOrSign() {
        val selfUserInfo = Util.getSelfUserInfo()
        if (selfUserInfo.gender == 1) {
            // 男生
            if (selfUserInfo.vipFlag != 2) {
                SVipDetailsActivity.start(context, "homeMessage")
            } else {
                // Without a FragmentActivity in the view's context chain, the click does nothing.
                val holdActivity = this.getFragmentActivity() ?: return
                // The reward dialog is only created inside the callback handed to checkSignStatus.
                SignRewardManager.checkSignStatus(
                    holdActivity
                ) {
                    // A sandbox host uses the Sw dialog and a plain success dialog; otherwise, the
                    // animated success dialog follows.
                    if (ApiHostRouter.getIsSandbox()) {
                        SwSignRewardV2DialogFragment.newInstance()
                            .addDismissCallback { info: SignSuccesInfo? ->
                                if (info != null) {
                                    // A dismiss with null info shows no success dialog.
                                    context?.let { SignSuccessDialog(it).showWithInfo(info) }
                                }
                            }
                            .show(holdActivity.supportFragmentManager)
                    } else {
                        SignRewardV2DialogFragment.newInstance()
                            .addDismissCallback { info: SignSuccesInfo? ->
                                if (info != null) {
                                    context?.let { SignSuccessAnimDialog(it).showWithInfo(info) }
                                }
                            }
                            .show(holdActivity.supportFragmentManager)
                    }
                }
            }
        } else {
            GirlVipDetailsActivity.start(context, "homeMessage")
        }
    }

    /**
     * Public and re-reads user info on every call. For example, gender 1 and vipFlag 2 gives "签到"
     * with the sign icon, matching the sign flow in openVipOrSign. Gender 1 and vipFlag 0 gives
     * the VIP icon and opens SVip details.
     */
    fun updateOtherItem() {
        val selfUserInfo = Util.getSelfUserInfo()
        if (selfUserInfo.gender == 1) {
            // 男生
            binding.msgOtherTv.visibility = View.VISIBLE
            binding.msgOtherIv.visibility = View.VISIBLE
            if (selfUserInfo.vipFlag != 2) { // 不是 vip
                binding.msgOtherTv.text = "送60分钟视频"
                binding.msgOtherIv.setImageResource(R.mipmap.sw_msg_myvip_icon)
                binding.msgOtherTv.setTextColor(0xFFC98940.toInt())
            } else {
                binding.msgOtherTv.text = "签到"
                binding.msgOtherIv.setImageResource(R.mipmap.sw_msg_mysign_icon)
                binding.msgOtherTv.setTextColor(0xFF7B7B7B.toInt())
            }
        } else {
            // “增长收益”,点击会去 GirlVipDetailsActivity
            binding.msgOtherTv.visibility = View.VISIBLE
            binding.msgOtherIv.visibility = View.VISIBLE
            binding.msgOtherIv.setImageResource(R.mipmap.sw_msg_myvip_icon)
            binding.msgOtherTv.text = "增长收益"
            binding.msgOtherTv.setTextColor(0xFFC98940.toInt())
        }
    }
}
