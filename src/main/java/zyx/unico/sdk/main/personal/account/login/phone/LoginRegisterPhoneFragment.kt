/*
 * Runs a two-step SMS login: the user enters a phone number, requests a code, then submits that
 * code to log in. One confirm button serves both steps, switched by the codeSent flag, which is
 * set only when the send-code request succeeds. refreshButtons re-derives button states and field
 * visibility from the inputs and that flag after every text change. A main-looper Handler drives
 * three timed messages: a 60-second resend countdown, a 10-second fallback that hides the login
 * spinner, and a 3-second delay that re-enables confirm after a successful login.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.LoginRegisterPhoneBinding
import app.cache.UserSession
import app.core.ApiHostRouter
import app.ui.loading.LoadingDialog
import app.login2.AvatarHelper
import app.media.DialogHelper
import app.media.EmptyTextWatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardForFragment
import zyx.unico.sdk.tools.ViewExtensions

class LoginRegisterPhoneFragment : PureBaseFragment() {
    companion object {
        fun create(): LoginRegisterPhoneFragment {
            return LoginRegisterPhoneFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Once true it is never set back to false here, so after the first successful send, confirm
     * stays in login mode for this fragment instance.
     */
    private var codeSent = false//是否已发送验证码
    private var binding: LoginRegisterPhoneBinding? = null
    /**
     * Seconds left before another code may be requested; requestSmsCode refuses while it is above
     * zero.
     */
    private var countdown = 0
    /**
     * Lazy because binding is null until onCreateView; first access must come after that.
     */
    private val toggleViews: Array<View> by lazy {
        arrayOf(binding!!.codeInput, binding!!.line2, binding!!.countdownText)
    }
    /**
     * Starts true, but onViewCreated forces it to false, so the box begins unchecked each time the
     * view is created.
     */
    private var agreed = true
    private val codeWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            refreshButtons()
        }
    }

    private val phoneWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            refreshButtons()
        }
    }
    /**
     * Countdown and hide-loading messages are removed before being posted again, so at most one of
     * each is pending.
     */
    private val msgEnableConfirm = 208
    private val msgCountdown = 207
    private val msgHideLoading = 206
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        handleMessage(msg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not cleared in onDestroyView, so a recreated view reuses the same view
        // tree.
        binding = binding ?: LoginRegisterPhoneBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending messages so none touch views after destruction. The watchers are removed
        // because setupViews adds them again on the reused views, which would otherwise stack
        // duplicates.
        resetCountdown()
        binding!!.codeInput.removeTextChangedListener(codeWatcher)
        binding!!.phoneInput.removeTextChangedListener(phoneWatcher)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bd = getBinding()
        setupViews()

        // 进入页面时默认不勾选协议
        agreed = false
        getBinding().checkboxImage.setImageResource(
            if (agreed) R.mipmap.login_checked else R.mipmap.login_uncheck
        )

        refreshButtons()
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) { statusBarHeight ->
            val padding = statusBarHeight / 2
            bd.fitsSystemImage.setPadding(padding, padding, padding, padding)
        }
    }

    private fun setupViews() {
        val bd = getBinding()
        bd.agreement1.text = "我已阅读并同意"
        bd.root.setDebouncedClickListener {
            this.hideKeyboardForFragment()
        }
        bd.backButton.setDebouncedClickListener {
            activity?.finish()
        }
        bd.confirm.setDebouncedClickListener {
            // Before a code is sent, confirm requests one; afterwards it submits the login.
            if (!codeSent) {
                onConfirm()
            } else {
                login(0)
            }
        }
        bd.tvGetCode.setDebouncedClickListener {
            requestSmsCode()
        }
        bd.agreement4.setDebouncedClickListener {
            WebJSActivity.start(it.context, ApiHostRouter.getPrivacyAgreementUrl(), getString(R.string.privacy_title))
        }

        bd.agreement2.setDebouncedClickListener {
            WebJSActivity.start(it.context, ApiHostRouter.getPlatformConventionUrl(), getString(R.string.txt_setting_community_convention))
        }
        bd.codeInput.addTextChangedListener(codeWatcher)
        bd.phoneInput.addTextChangedListener(phoneWatcher)

        // The checkbox uses a plain listener rather than the debounced one.
        bd.checkbox.setOnClickListener { toggleAgreement(it) }
        bd.countdownText.alpha = 0F
        // The code input, divider and countdown start hidden; refreshButtons shows them once
        // codeSent is true.
        for (view in toggleViews) view.visibility = View.GONE
    }

    private fun requestSmsCode() {
        this.hideKeyboardForFragment()

        // Spaces are stripped, so a formatted "138 1234 5678" (13 characters) becomes the 11
        // digits required; any other length returns silently.
        val phone = binding!!.phoneInput.text.toString().replace(" ", "")
        if (phone.isEmpty() || phone.length != 11) return
        if (countdown > 0) return

        val ctx = binding!!.root.context
        // The dialog is dismissed in both SendCodeCallback outcomes.
        val loadingDialog = LoadingDialog.Builder(ctx).build()
        loadingDialog.show()
        fromFragment(this).sendRegisterCode(phone, "86", 2, SendCodeCallback(loadingDialog, this))
    }

    private class SendCodeCallback(
        private val dialog: LoadingDialog,
        private val fragment: LoginRegisterPhoneFragment
    ) : RequestHolder<Any?>(){
        /**
         * codeSent stays false on failure, so the user can request again.
         */
        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            dialog.dismiss()
        }

        override fun onSuccess(result: Any?) {
            dialog.dismiss()
            // codeSent is set before refreshButtons so the UI switches to code entry in the same
            // pass.
            fragment.codeSent = true
            fragment.refreshButtons()
            fragment.onSmsCodeSent()
        }
    }

    /**
     * canUpload is 0 on the normal path and 1 when retried from the upload dialog.
     */
    private fun login(canUpload: Int) {
        this.hideKeyboardForFragment()
        if (!isAgreed()) return
        // A visible spinner means a login is in flight, so repeat taps are ignored.
        if (binding!!.loadingProgress.visibility == View.VISIBLE) return
        val phone = binding!!.phoneInput.text.toString().replace(" ", "")
        val code = binding!!.codeInput.text.toString()
        Util.writePref("sp_login_phone", phone)
        Util.writePref("sp_login_sms_code", code)
        binding!!.loadingProgress.visibility = View.VISIBLE
        binding!!.confirm.isEnabled = false
        // If no response arrives within 10 seconds, handleMessage hides the spinner.
        startLoginTimeout()
        fromFragment(this).loginByPhone(phone, code, canUpload, callback = object : RequestHolder<LoginDataBean>() {
            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                binding!!.confirm.isEnabled = true
                binding!!.loadingProgress.visibility = View.GONE

                if (e is ServerException) {
                    // Only server code 4022 opens the avatar upload dialog, whose action retries
                    // with canUpload 1; other failures just restore confirm and the spinner.
                    if (e.code == 4022) {
                        AvatarHelper.showUploadDialog(e.respTip) { login(1) }
                    }
                }
            }
            override fun onSuccess(result: LoginDataBean) {
                DialogHelper.showDialog("pageLoginTypePhoneSuccess", "")

                // Confirm stays disabled and dimmed to 0.7 alpha until handleMessage restores it 3
                // seconds later.
                handler.sendEmptyMessageDelayed(msgEnableConfirm, 3000)
                binding!!.confirm.alpha = 0.7F
                binding!!.loadingProgress.visibility = View.GONE
                UserSession.onLoginSuccess(result)
            }
        })
    }

    private fun onConfirm() {
        this.hideKeyboardForFragment()
        // This path checks agreement before requesting a code; the separate get-code button calls
        // requestSmsCode directly.
        if (!isAgreed()) return
        requestSmsCode()
    }

    private fun onSmsCodeSent() {
        Util.showToastRes(R.string.verfication_code_success)
        // INVISIBLE keeps the button's space so the countdown text can sit in its place without
        // shifting the layout.
        binding!!.tvGetCode.visibility = View.INVISIBLE
        binding!!.tvGetCode.text = "重新获取"
        binding!!.countdownText.visibility = View.VISIBLE
        binding!!.countdownText.alpha = 1f
        binding!!.countdownText.text = "重新发送(60s)"
        startCountdown()
    }

    private fun startCountdown() {
        countdown = 60
        // The first tick runs at once and decrements, so the display shows 59s first; 59 further
        // ticks at 1 second each reach 0 and call resetCountdown.
        handler.removeMessages(msgCountdown)
        handler.sendEmptyMessage(msgCountdown)
    }

    /**
     * Also cancels the spinner timeout and the confirm re-enable, so calling it while a login is
     * pending leaves those states as they are.
     */
    private fun resetCountdown() {
        binding!!.tvGetCode.visibility = View.VISIBLE
        binding!!.countdownText.alpha = 0F
        countdown = 0
        handler.removeMessages(msgCountdown)
        handler.removeMessages(msgHideLoading)
        handler.removeMessages(msgEnableConfirm)
    }

    private fun startLoginTimeout() {
        handler.removeMessages(msgHideLoading)
        handler.sendEmptyMessageDelayed(msgHideLoading, 10000)
    }

    private fun isAgreed(): Boolean {
        if (!agreed) {
            Util.showToastRes(R.string.login_agree_tip)
            return false
        }
        return true
    }

    /**
     * 切换登录协议勾选状态。
     */
    @SensorsDataInstrumented
    private fun toggleAgreement(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        agreed = !agreed
        getBinding().checkboxImage.setImageResource(
            if (agreed) R.mipmap.login_checked else R.mipmap.login_uncheck
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun refreshButtons() {
        val bd = binding!!

        // The phone is ready only at exactly 13 characters, the spaced form of 11 digits.
        val phoneReady = bd.phoneInput.text?.length == 13
        val codeReady = bd.codeInput.text.isNotEmpty()

        // 手机号输入完整（含空格共 13 位）时才可获取验证码
        bd.tvGetCode.setBackgroundResource(
            if (phoneReady) R.drawable.ripple_red_button
            else R.drawable.shape_login_code_button
        )
        bd.tvGetCode.isEnabled = phoneReady
        bd.tvGetCode.setTextColor(if (phoneReady) 0xFFFFFFFF.toInt() else 0xFF999999.toInt())
        if (!codeSent) {
            for (view in toggleViews) view.visibility = View.GONE
            bd.confirm.isEnabled = phoneReady

            // 未发送验证码时，确认按钮用于获取短信验证码
            bd.confirm.text = "获取短信验证码"
            bd.typeView.text = "短信登录"
            bd.confirm.setBackgroundResource(if (!phoneReady) {
                R.drawable.login_button_disable
            } else {
                R.drawable.ripple_red_button
            })
            bd.confirm.isEnabled = phoneReady
            bd.confirm.setTextColor(if (!phoneReady) 0xFF999999.toInt() else 0xFFFFFFFF.toInt())
        } else {
            // After a code is sent, confirm is enabled only while the code field is non-empty.
            for (view in toggleViews) view.visibility = View.VISIBLE
            bd.confirm.isEnabled = codeReady
            bd.confirm.text = "登录"
            bd.typeView.text = "请输入验证码"
        }
    }

    /**
     * 处理隐藏加载、倒计时与恢复确认按钮的消息。
     */
    private fun handleMessage(msg: Message): Boolean {
        if (msg.what == msgHideLoading) {
            // msg.target is this same handler, so removing here clears any duplicate of the same
            // kind.
            val handler = msg.target
            handler.removeMessages(msgHideLoading)
            getBinding().loadingProgress.visibility = View.GONE
        } else if (msg.what == msgCountdown) {
            val handler = msg.target
            handler.removeMessages(msgCountdown)
            // Example: countdown 5 becomes 4, shows "(4s)" and reschedules; at 1 it becomes 0 and
            // resetCountdown restores the get-code button.
            countdown--
            if (countdown > 0) {
                getBinding().countdownText.text = "重新发送($countdown" + "s)"
                handler.sendEmptyMessageDelayed(msgCountdown, 1000)
            } else {
                resetCountdown()
            }
        } else if (msg.what == msgEnableConfirm) {
            binding!!.confirm.isEnabled = true
            binding!!.confirm.alpha = 1.0f
        }
        // Returning true marks every message as handled.
        return true
    }

    /**
     * Throws if called before onCreateView has inflated the binding.
     */
    private fun getBinding() = binding!!
}
