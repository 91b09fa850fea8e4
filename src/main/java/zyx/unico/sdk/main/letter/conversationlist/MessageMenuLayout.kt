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
import app.ui.binding.LayoutMessageMenuBinding
import app.visitor.FollowHelper
import com.quaratia.xiaohuanle.R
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

class MessageMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding = LayoutMessageMenuBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must branch on gender and vipFlag exactly as updateOtherItem does, so the click matches the
     * label and icon shown.
     */
    private fun openOtherAction() {
        if (Util.getSelfUserInfo().gender == 1) {
            if (Util.getSelfUserInfo().vipFlag != 2) SVipDetailsActivity.start(context, "homeMessage")
            else {
                // Only a FragmentActivity has the fragment manager the sign dialog needs;
                // otherwise the tap does nothing.
                val activity = this.getFragmentActivity() ?: return
                SignRewardManager.checkSignStatus(activity) { info ->
                    if (ApiHostRouter.getIsSandbox()) {
                        SwSignRewardV2DialogFragment.newInstance()
                            .addDismissCallback { signInfo ->
                                signInfo?.let {
                                    // The success dialog shows only when a sign-in result comes
                                    // back; a null result means dismissal without signing.
                                    val context = context ?: return@let
                                    SignSuccessDialog(context).showWithInfo(it)
                                }
                            }
                            .show(activity.supportFragmentManager)
                    } else {
                        SignRewardV2DialogFragment.newInstance()
                            .addDismissCallback { signInfo ->
                                signInfo?.let {
                                    val context = context ?: return@let
                                    SignSuccessAnimDialog(context).showWithInfo(it)
                                }
                            }
                            .show(activity.supportFragmentManager)
                    }
                }
            }
        } else GirlVipDetailsActivity.start(context, "homeMessage")
    }

    /**
     * Re-reads selfUserInfo on each call, so calling it again after gender or vipFlag changes
     * refreshes the item.
     */
    fun updateOtherItem() {
        if (Util.getSelfUserInfo().gender == 1) {
            binding.msgOtherTv.visibility = View.VISIBLE
            binding.msgOtherIv.visibility = View.VISIBLE
            if (Util.getSelfUserInfo().vipFlag != 2) {
                binding.msgOtherTv.text = "送60分钟视频"
                binding.msgOtherIv.setImageResource(R.mipmap.msg_mysvip_icon)
                binding.msgOtherTv.setTextColor(0xFFC98940.toInt())
            } else {
                binding.msgOtherTv.text = "签到"
                binding.msgOtherIv.setImageResource(R.mipmap.msg_mysign_icon)
                binding.msgOtherTv.setTextColor(0xFF7B7B7B.toInt())
            }
        } else {
            binding.msgOtherTv.visibility = View.VISIBLE
            binding.msgOtherIv.visibility = View.VISIBLE
            binding.msgOtherIv.setImageResource(R.mipmap.msg_myvip_icon)
            binding.msgOtherTv.setTextColor(0xFFC98940.toInt())
            binding.msgOtherTv.text = "增长收益"
        }
    }

    /**
     * Runs on every attach, so the menu refreshes when reattached and click listeners are set
     * again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is tied to this view's lifecycle owner, not the activity's.
        FollowHelper.followingLiveData.observe(this.findLifecycleOwner()) {
            // The dot is shown only while following holds true.
            binding.vVisitorUnread.visibility = if (it) View.VISIBLE else View.GONE
        }
        updateOtherItem()
        bindMenuItems()
    }

    private fun bindMenuItems() {
        // Pure mode hides the drift entry, but its click listeners below are still set.
        binding.msgDriftIv.visibility = if (LaunchChecker.instance.isPureMode()) View.GONE else View.VISIBLE
        binding.msgDriftTv.visibility = if (LaunchChecker.instance.isPureMode()) View.GONE else View.VISIBLE
        binding.msgDriftIv.setDebouncedClickListener { RenleVelActivity.start(it.context, "Message") }
        binding.msgDriftTv.setDebouncedClickListener { MineFansFollowFriendsActivity.start(it.context, 0, Util.getSelfUserInfo().roomNo) }
        binding.msgSeemeIv.setDebouncedClickListener { MineVisitorActivity.start(it.context) }
        binding.msgSeemeTv.setDebouncedClickListener { MineVisitorActivity.start(it.context) }
        binding.msgOtherTv.setDebouncedClickListener { openOtherAction() }
        binding.msgOtherIv.setDebouncedClickListener { openOtherAction() }
        binding.msgCloseFriend.setDebouncedClickListener { CloseFriendActivity.start(it.context) }
        binding.msgCloseFriendText.setDebouncedClickListener { CloseFriendActivity.start(it.context) }
    }
}
