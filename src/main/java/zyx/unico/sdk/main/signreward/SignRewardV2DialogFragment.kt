/*
 * Shows the daily sign-in rewards in a five-column grid over a continuously rotating background,
 * driven by LiveData from SignRewardManager. onCreateView inflates the binding, then onViewCreated
 * starts the animation, attaches the adapter and observes the reward data, the error code and the
 * sign result. The sign button calls requestSign. A success value is stored, reset to null in the
 * LiveData, and triggers dismissal. When the view is destroyed, the animations are stopped and
 * every registered dismiss callback receives the stored result.
 */
package zyx.unico.sdk.main.signreward

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.alert.MessageDialog2
import app.sign.SignRewardManager
import app.sign.SignRewardAdapter
import app.ui.binding.SignRewardDialogBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.SignRewardRespInfo
import zyx.unico.sdk.bean.SignSuccesInfo
import zyx.unico.sdk.main.personal.settings.main.AccountBindPhoneActivity
import zyx.unico.sdk.main.vips.svip.SVipDetailsActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class SignRewardV2DialogFragment : PureBaseDialogFragment() {
    private var binding: SignRewardDialogBinding? = null
    /**
     * Held by the fragment rather than the binding, so the same adapter instance is reattached if
     * the view is recreated.
     */
    private val viewModel: SignRewardAdapter by lazy { SignRewardAdapter(0) }
    private var rewardInfo: SignRewardRespInfo? = null
    private var rotationAnimator: ValueAnimator? = null
    /**
     * Set only from signSuccessData; stays null when the dialog closes without a successful sign,
     * and that null is what the dismiss callbacks receive.
     */
    private var signSuccessInfo: SignSuccesInfo? = null

    override fun getCancelOnTouchOutside(): Boolean = true

    private fun onConfirmBindClick(activity: FragmentActivity, dialog: DialogInterface, which: Int) {
        AccountBindPhoneActivity.start(activity, true)
    }

    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        win.setGravity(Gravity.CENTER)
        win.setWindowAnimations(R.style.UniversalDialogAnimationStyle)
    }

    /**
     * Returns this so calls can be chained onto newInstance(). The set lives in the companion, so
     * a callback added here fires for whichever dialog's view is destroyed next; adding the same
     * lambda instance twice registers it once.
     */
    fun addDismissCallback(onDismissCallback: (SignSuccesInfo?) -> Unit): SignRewardV2DialogFragment {
        onDismissCallbacks.add(onDismissCallback)
        return this
    }

    private fun showBindPhoneDialog() {
        val activity = this.activity ?: return
        MessageDialog2.MessageDialogBuilder(activity)
            .setTitle("绑定手机后，才能领签到奖励哦~")
            .setCancelable(false)
            .setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("确定") { dialog, which ->
                onConfirmBindClick(
                    activity,
                    dialog,
                    which
                )
            }
            .createDialog().show()
    }

    private fun startRotationAnimation() {
        // The background fades in from 0 to 1 alpha after a 500 ms delay over 400 ms, while the
        // rotation below starts immediately.
        binding!!.animBgView.alpha = 0f
        binding!!.animBgView.animate()
            .alpha(1f)
            .setStartDelay(500)
            .setDuration(400)
            .start()

        // Cancelling any previous animator first keeps a second call from leaving two infinite
        // animators writing the same view.
        rotationAnimator?.cancel()

        // Linear 0 to 360 degrees every 7000 ms, restarting forever; the listener dereferences
        // binding!!, so it must be cancelled before binding is cleared.
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            duration = 7000
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding!!.animBgView.rotation = value
            }
            start()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding; onDestroyView sets it to null, so a recreated view normally
        // gets a fresh inflation.
        if(binding == null)
            binding = SignRewardDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both animations are cancelled before binding is nulled at the end, because the rotation
        // update listener would otherwise throw on the next frame.
        binding!!.animBgView.animate().cancel()
        rotationAnimator?.cancel()
        onDismissCallbacks.forEach {
            Util.logDebug("IndexActivity MainDialogController SignRewardV2 onDismissCallback")
            it.invoke(signSuccessInfo)
        }
        // Clearing after invoking ensures each callback runs at most once.
        onDismissCallbacks.clear()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startRotationAnimation()

        binding!!.closeView.setOnClickListener { dismissAllowingStateLoss() }
        binding!!.recyclerView.layoutManager = GridLayoutManager(
            binding!!.recyclerView.context,
            5
        )
        binding!!.recyclerView.adapter = viewModel

        SignRewardManager.signRewardRespData
            .observe(viewLifecycleOwner) {
                it ?: return@observe
                rewardInfo = it

                // A missing todaySignDay falls back to 0.
                viewModel.setTodaySignDay(rewardInfo?.todaySignDay ?: 0)

                val svipTextView = binding!!.svipTextButton
                svipTextView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                // Visible unless vipFlag is 2 and freeVip is not 1; e.g. vipFlag 2 with freeVip 1
                // shows it, while vipFlag 2 with freeVip 0 or null hides it.
                svipTextView.isVisible = Util.getSelfUserInfo().vipFlag != 2 || Util.getSelfUserInfo().freeVip?.equals(1) == true

                val signButton = binding!!.signButton
                // Any nonzero todaySignFlag counts as already signed and disables the button.
                if (it.todaySignFlag!=0){
                    signButton.apply {
                        text = "已签到"
                        background = Util.findDrawable(R.drawable.sign_button)
                        isEnabled = false
                    }
                }else{
                    // True only for vipFlag 2 with freeVip exactly 0, which is also when the SVIP
                    // link above is hidden.
                    val isFree = Util.getSelfUserInfo().vipFlag == 2 && Util.getSelfUserInfo().freeVip == 0

                    if (isFree) {

                        signButton.apply {
                            background = Util.findDrawable(R.mipmap.svip_sign_bg)
                            setTextColor(0xFF38394A.toInt())
                            text = "SVIP专属签到"
                        }
                    } else {
                        signButton.apply {
                            background = Util.findDrawable(R.drawable.sign_un_button)
                            setTextColor(0xFFFFFFFF.toInt())
                            text = "立即签到"
                        }
                    }
                }

                viewModel.setSignAwardList(rewardInfo?.signAwardList ?: emptyList())
            }

        binding!!.signButton.setDebouncedClickListener {
            SignRewardManager.requestSign()
        }

        binding!!.svipTextButton.setDebouncedClickListener {
            SVipDetailsActivity.start(it.context, "signReward")
            dismissAllowingStateLoss()
        }

        // Observed with the fragment as lifecycle owner. Every emitted value, whatever the code,
        // opens the bind-phone prompt.
        SignRewardManager.errorCodeData.observe(this) {
            showBindPhoneDialog()
        }

        SignRewardManager.signSuccessData.observe(this) {
            if (it != null) {
                signSuccessInfo = it
                // Resetting the value keeps a retained success from being redelivered to a later
                // dialog's observer, which would otherwise dismiss that dialog at once; the null
                // it emits is skipped by the check above.
                SignRewardManager.signSuccessData.value = null
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        // Shared by all instances; invoked and cleared when a dialog's view is destroyed.
        private val onDismissCallbacks = HashSet<(SignSuccesInfo?) -> Unit>()

        fun newInstance(): SignRewardV2DialogFragment {
            val fragment = SignRewardV2DialogFragment()
            // The arguments bundle is left empty; nothing in this class reads it.
            val args = android.os.Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
