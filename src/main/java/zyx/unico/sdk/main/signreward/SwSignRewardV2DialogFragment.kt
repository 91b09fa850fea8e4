/*
 * Shows a centered, dimmed dialog with a five-column grid of sign-in rewards and a button to sign
 * in for today. Everything it shows comes from SignRewardManager's LiveData. The reward response
 * fills the grid and sets how the sign and SVIP buttons look. A success value is stored and closes
 * the dialog, and an error code opens a bind-phone prompt. Callbacks from addDismissCallback live
 * in a companion-level set shared by all instances; they receive the stored success info when the
 * view is destroyed, and then the set is cleared.
 */
package zyx.unico.sdk.main.signreward

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.GridLayoutManager
import app.alert.MessageDialog2
import app.ui.binding.SignRewardDialogBinding2
import app.sign.SignRewardAdapter
import app.sign.SignRewardManager
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.SignRewardRespInfo
import zyx.unico.sdk.bean.SignSuccesInfo
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class SwSignRewardV2DialogFragment: PureBaseDialogFragment() {

    private val dimEnabled = true
    private var rewardInfo: SignRewardRespInfo? = null
    private var signSuccessInfo: SignSuccesInfo? = null
    private val viewModel by lazy { SignRewardAdapter() }
    private var _binding: SignRewardDialogBinding2? = null

    /**
     * Throws if read before onCreateView or after onDestroyView has set the backing field to null.
     */
    private val binding: SignRewardDialogBinding2
        get() = _binding!!

    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
    }

    /**
     * Dimming follows dimEnabled, which is always true here.
     */
    override fun getDimEnabled(): Boolean = dimEnabled

    /**
     * Returns this so it can be chained after newInstance. The set is companion-wide, so the same
     * lambda reference added twice is stored only once.
     */
    fun addDismissCallback(callback: (SignSuccesInfo?) -> Unit): SwSignRewardV2DialogFragment {
        dismissCallbacks.add(callback)
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps an existing binding instead of inflating a second one.
        _binding = _binding ?: SignRewardDialogBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is released; signSuccessInfo is still null if the dialog was
        // closed without signing.
        dismissCallbacks.forEach {
            Util.logDebug("IndexActivity MainDialogController SignRewardV2 onDismissCallback")
            it.invoke(signSuccessInfo)
        }
        dismissCallbacks.clear()
        _binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.closeView.setOnClickListener { dismissAllowingStateLoss() }
        // With five columns, seven rewards would fill one row of five and a second row of two.
        binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, 5)
        binding.recyclerView.adapter = viewModel

        SignRewardManager.signRewardRespData.observe(viewLifecycleOwner) {
            // A null emission is skipped, so the last rendered state stays on screen.
            it ?: return@observe
            rewardInfo = it
            viewModel.setTodaySignDay(it.todaySignDay ?: 0)
            binding.svipTextButton.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            // Hidden only when vipFlag is 2 and freeVip is not 1; for example, vipFlag 2 with
            // freeVip 1 still shows the link.
            binding.svipTextButton.visibility = if(Util.getSelfUserInfo().vipFlag != 2 || Util.getSelfUserInfo().freeVip == 1) View.VISIBLE else View.GONE

            // A flag of 0 gets an active button, styled for SVIP only when vipFlag is 2 and
            // freeVip is 0; any other flag shows the disabled signed state.
            if (it.todaySignFlag == 0){
                if (Util.getSelfUserInfo().vipFlag == 2 && Util.getSelfUserInfo().freeVip == 0){
                    binding.signButton.background = Util.findDrawable(R.mipmap.svip_sign_bg)
                    binding.signButton.setTextColor(0xFF38394A.toInt())
                    binding.signButton.text = "SVIP专属签到"
                }else {
                    binding.signButton.background = Util.findDrawable(R.drawable.sign_un_button)
                    binding.signButton.setTextColor(Color.WHITE)
                    binding.signButton.text = "立即签到"
                }
            }else {
                binding.signButton.text = "已签到"
                binding.signButton.background = Util.findDrawable(R.drawable.sign_button)
                binding.signButton.isEnabled = false
            }

            // A null list is shown as an empty grid.
            viewModel.setSignAwardList(it.signAwardList ?: emptyList())
        }

        binding.signButton.setDebouncedClickListener {
            SignRewardManager.requestSign()
        }

        binding.svipTextButton.setDebouncedClickListener{
            SVipDetailsActivity.start(it.context, "swSignReward")
            dismissAllowingStateLoss()
        }

        // Any emitted value opens the bind-phone prompt, whatever the code is.
        SignRewardManager.errorCodeData.observe(this){
            showBindPhoneDialog()
        }

        SignRewardManager.signSuccessData.observe(this){
            if (it != null){
                signSuccessInfo = it
                // Clearing the shared value stops a later dialog from closing at once on this same
                // success; the null that is delivered next fails the null check and is ignored.
                SignRewardManager.signSuccessData.value = null
                dismissAllowingStateLoss()
                return@observe
            }
        }
    }
    private fun showBindPhoneDialog(){
        // Does nothing if the fragment is no longer attached to an activity.
        val activity = activity ?: return
        MessageDialog2.MessageDialogBuilder(activity)
            .setTitle("绑定手机后，才能领签到奖励哦~")
            .setCancelable(false)
            .setNegativeButton("取消"){
                    dialog, which ->  return@setNegativeButton
            }
            .setPositiveButton("确定"){
                    dialog, which ->
                AccountBindPhoneActivity.start(activity, true)
            }
            .createDialog()
            .show()
    }

    companion object {

        fun newInstance(): SwSignRewardV2DialogFragment = SwSignRewardV2DialogFragment().apply {
            arguments = Bundle()
        }

        /**
         * This set belongs to the companion, so it outlives each fragment and is emptied only in
         * onDestroyView.
         */
        private val dismissCallbacks = hashSetOf<((SignSuccesInfo?) -> Unit)>()
    }
}
