/*
 * Runs a two-stage SMS login screen: the user enters a phone number, requests a code, then enters
 * the code and logs in. isCodeLogin selects the stage, and updateButtons swaps the visible views
 * and the confirm button's state to match it. requestCode and login share the loading view as a
 * busy flag. One main-looper Handler runs three timers: the resend countdown, a 10-second login
 * timeout and a 3-second re-enable of confirm after a successful login. resetCountdown cancels all
 * three, and onDestroyView calls it.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quaratia.xiaohuanle.R
import app.api.RequestHolder
import app.api.fromFragment
import app.cache.UserSession
import app.core.ApiHostRouter
import app.login2.AvatarHelper
import app.media.DialogHelper
import app.media.EmptyTextWatcher
import app.ui.binding.LoginRegisterPhoneBinding3
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardForFragment
import zyx.unico.sdk.tools.ViewExtensions

class SWLoginRegisterPhoneFragment : PureBaseFragment() {
    /**
     * Only filled in by onCreateView, and the shown code never clears it, so a recreated view
     * reuses the same binding; requireBinding throws if it is read before the first onCreateView.
     */
    private var binding: LoginRegisterPhoneBinding3? = null
    /**
     * False shows the phone stage; it is set true once a code is sent, real or skipped.
     */
    private var isCodeLogin = false
    /**
     * Seconds left before another code may be requested; requestCode refuses while this is above
     * 0.
     */
    private var countdownSeconds = 0
    /**
     * Toggled by the checkbox; login and the confirm-driven code request both refuse until it is
     * true.
     */
    private var agreed = true

    private val requireBinding: LoginRegisterPhoneBinding3
        get() = binding!!

    companion object {
        fun newInstance(): SWLoginRegisterPhoneFragment {
            val fragment = SWLoginRegisterPhoneFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = binding ?: LoginRegisterPhoneBinding3.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Lazy, so the first read must come after onCreateView has set binding; setupViews is the
     * first reader.
     */
    private val phoneViews by lazy { arrayOf(requireBinding.phoneEdit, requireBinding.line3, requireBinding.v86Text) }
    private val codeViews by lazy { arrayOf(requireBinding.codeEdit, requireBinding.line2, requireBinding.countdownText) }
    /**
     * Cancels queued handler messages so no countdown or timeout tick touches this view after
     * teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resetCountdown()
        requireBinding.codeEdit.removeTextChangedListener(codeEditWatcher)
        requireBinding.phoneEdit.removeTextChangedListener(phoneEditWatcher)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Overrides the field's initial true, so every new view starts unticked and the user must
        // tick the box.
        agreed = false
        requireBinding.checkboxImage.setImageResource(
            if (agreed) R.mipmap.login_checked else R.mipmap.login_uncheck)
        updateButtons()

        // Pads by half the cached status bar height on each side, e.g. 48 px gives 24 px.
        ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
            requireBinding.fitsSys.setPadding(it /2,it /2,it /2,it /2)
        }
    }

    //点击空白隐藏键盘
    private fun setupViews() {
        requireBinding.agreeText1.text = "我已阅读并同意"
        ViewExtensions.run {
            requireBinding.root.setDebouncedClickListener { this@SWLoginRegisterPhoneFragment.hideKeyboardForFragment() }
            requireBinding.back.setDebouncedClickListener { activity?.finish() }
            // In the phone stage this requests a code after the agreement check; in the code stage
            // it logs in with form 0.
            requireBinding.confirm.setDebouncedClickListener {
                if (!isCodeLogin) {
                    requestCodeAfterAgreement()
                } else login(0)
            }
            // Calls requestCode directly, without the agreement check that the confirm path
            // applies.
            requireBinding.tvGetCode.setDebouncedClickListener { requestCode() }
            requireBinding.agree4.setDebouncedClickListener { v: View ->
                WebJSActivity.start(
                    v.context,
                    ApiHostRouter.getPrivacyAgreementUrl(),
                    getString(R.string.privacy_title)
                )
            }
            requireBinding.agree2.setDebouncedClickListener { v: View ->
                WebJSActivity.start(
                    v.context,
                    ApiHostRouter.getPlatformConventionUrl(),
                    getString(R.string.txt_setting_community_convention)
                )
            }
        }
        requireBinding.codeEdit.addTextChangedListener(codeEditWatcher)
        requireBinding.phoneEdit.addTextChangedListener(phoneEditWatcher)
        
        // 设置复选框点击监听
        requireBinding.checkbox.setOnClickListener {
            onCheckboxClick(it)
        }
        
        // Hidden through alpha, not visibility; onCodeSent and resetCountdown toggle the alpha.
        requireBinding.countdownText.alpha = 0f
        phoneViews.forEach { it.visibility = View.VISIBLE }
        codeViews.forEach { it.visibility = View.GONE }
    }

    /**
     * Both watchers re-run updateButtons on every edit, so the enabled states follow the text
     * live.
     */
    private val codeEditWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            updateButtons()
        }
    }
    private val phoneEditWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            updateButtons()
        }
    }

    private fun updateButtons() {
        // Compares the raw length including spaces. requestCode strips spaces and needs 11 digits,
        // so "138 0013 8000" (13 characters) passes both checks.
        val phoneOk = requireBinding.phoneEdit.text?.length == 13
        requireBinding.tvGetCode.isEnabled = phoneOk
        val codeOk = requireBinding.codeEdit.text.isNotEmpty()
        requireBinding.confirm.isEnabled = phoneOk && codeOk
        // In the phone stage confirm depends only on the phone text; in the code stage it depends
        // only on the code text.
        if (!isCodeLogin) {
            phoneViews.forEach { it.visibility = View.VISIBLE }
            codeViews.forEach { it.visibility = View.GONE }
            requireBinding.confirm.alpha = if (!phoneOk) 0.5f else 1f
            requireBinding.confirm.isEnabled = phoneOk
            requireBinding.confirm.text = "获取短信验证码"
            requireBinding.typeViewText.text="短信登录"
        } else {
            phoneViews.forEach { it.visibility = View.GONE }
            codeViews.forEach { it.visibility = View.VISIBLE }
            requireBinding.confirm.alpha = if (!codeOk) 0.5f else 1f
            requireBinding.confirm.isEnabled = codeOk
            requireBinding.confirm.text = "登录"
            requireBinding.typeViewText.text="请输入验证码"
        }
    }


    /**
     * Also ends the countdown when it reaches 0, giving the get-code button back.
     */
    private fun resetCountdown() {
        requireBinding.tvGetCode.visibility = View.VISIBLE
        requireBinding.countdownText.alpha = 0f
        countdownSeconds = 0
        handler.removeMessages(MSG_COUNTDOWN)
        handler.removeMessages(MSG_HIDE_LOADING)
        handler.removeMessages(MSG_ENABLE_CONFIRM)
    }

    private fun requestCode() {
        this.hideKeyboardForFragment()
        // Strips spaces and silently returns unless exactly 11 characters remain.
        val phone = requireBinding.phoneEdit.text.toString().replace(" ", "")
        if (phone.isEmpty() || phone.length != 11) {
            return
        }
        // Blocks a resend while a countdown is still running.
        if (countdownSeconds > 0) return
        val api = ApiHostRouter
        // In environment 0, the two fixed numbers and any number starting with "19" skip the
        // network request and move straight to the code stage.
        if (api.environment == 0 &&
                ("13000000001" == phone || "13000000002" == phone || phone.startsWith("19"))) {
            requireBinding.loading.visibility = View.GONE
            requireBinding.confirm.alpha = 1f
            isCodeLogin = true
            updateButtons()
            onCodeSent()
        } else {
            requireBinding.loading.visibility = View.VISIBLE
            fromFragment(this).sendRegisterCode(
                phone,
                "86",
                2,
                object : RequestHolder<Any?>() {
                    // On failure the screen stays in the phone stage; only the loading view and
                    // confirm alpha are restored.
                    override fun onFailure(e: Throwable) {
                        super.onFailure(e)
                        requireBinding.loading.visibility = View.GONE
                        requireBinding.confirm.alpha = 1f
                    }

                    override fun onSuccess(t: Any?) {
                        requireBinding.loading.visibility = View.GONE
                        requireBinding.confirm.alpha = 1f
                        isCodeLogin = true
                        updateButtons()
                        onCodeSent()
                    }

                }
            )
        }
    }

    //form：正常登录传 0，服务端返回 4022 时由弹窗回调传 1 重新登录
    fun login(form:Int) {
        this.hideKeyboardForFragment()

        if (!checkAgreement()) {
            return
        }
        // A visible loading view means a request is in flight, so repeated taps are ignored.
        if (requireBinding.loading.visibility == View.VISIBLE) {
            return
        }
        val phone = requireBinding.phoneEdit.text.toString().replace(" ", "")
        val code = requireBinding.codeEdit.text.toString()
        // Both values are written to prefs before the request is sent, whatever its outcome.
        Util.writePref("sp_login_phone", phone)
        Util.writePref("sp_login_sms_code", code)
        // confirm stays disabled here; onFailure re-enables it at once, and success re-enables it
        // 3 seconds later through MSG_ENABLE_CONFIRM.
        requireBinding.loading.visibility = View.VISIBLE
        requireBinding.confirm.isEnabled = false
        // If no callback arrives, MSG_HIDE_LOADING hides the spinner after 10 seconds so the busy
        // check at the top stops blocking.
        startLoginTimeout()
        fromFragment(this).loginByPhone(
            phone,
            code,
            form,
            callback = object : RequestHolder<LoginDataBean>() {
                override fun onSuccess(t: LoginDataBean) {
                    DialogHelper.showDialog("pageLoginTypePhoneSuccess", "")
                    handler.sendEmptyMessageDelayed(MSG_ENABLE_CONFIRM, 3000)
                    requireBinding.confirm.alpha = 0.5f
                    requireBinding.loading.visibility = View.GONE
                    UserSession.onLoginSuccess(t)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    requireBinding.confirm.isEnabled = true
                    requireBinding.loading.visibility = View.GONE
                    if (e is ServerException) {
                        // Only code 4022 gets a dialog; its action is a RetryLoginAction, which
                        // calls login(1).
                        if (e.code == 4022) {
                            AvatarHelper.showUploadDialog(e.respTip, RetryLoginAction(this@SWLoginRegisterPhoneFragment))
                        }
                    }
                }
            })
    }

    private fun onCodeSent() {
        Util.showToastRes(R.string.verfication_code_success)
        // INVISIBLE rather than GONE keeps the button's layout space while the countdown text
        // shows.
        requireBinding.tvGetCode.visibility = View.INVISIBLE
        requireBinding.tvGetCode.text = "重新获取"
        requireBinding.countdownText.visibility = View.VISIBLE
        requireBinding.countdownText.alpha = 1f
        requireBinding.countdownText.text = "(60s)"
        startCountdown()
    }

    private fun startCountdown() {
        // The immediate message drops this to 59 right away. Each later tick runs 1 second apart,
        // so the text goes "(59s)" … "(1s)" and resetCountdown runs about 59 seconds after the
        // start.
        countdownSeconds = 60
        handler.removeMessages(MSG_COUNTDOWN)
        handler.sendEmptyMessage(MSG_COUNTDOWN)
    }

    private fun startLoginTimeout() {
        handler.removeMessages(MSG_HIDE_LOADING)
        handler.sendEmptyMessageDelayed(MSG_HIDE_LOADING, 10000)
    }

    private val MSG_HIDE_LOADING = 206
    private val MSG_COUNTDOWN = 207
    private val MSG_ENABLE_CONFIRM = 208
    /**
     * Built at field initialisation on the main looper; each message's what value picks one of the
     * three timers, and all three touch views through requireBinding.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg: Message ->
        if (msg.what == MSG_HIDE_LOADING) {
            //取消10秒超时定时器
            msg.target.removeMessages(MSG_HIDE_LOADING)
            requireBinding.loading.visibility = View.GONE
        } else if (msg.what == MSG_COUNTDOWN) {
            msg.target.removeMessages(MSG_COUNTDOWN)
            countdownSeconds--
            if (countdownSeconds > 0) {
                requireBinding.countdownText.text = "($countdownSeconds" + "s)"
                // Re-posts itself each second until the count reaches 0.
                msg.target.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000)
            } else {
                resetCountdown()
            }
        } else if (msg.what == MSG_ENABLE_CONFIRM) {
            // Ends the 3-second lockout that follows a successful login.
            requireBinding.confirm.isEnabled = true
            requireBinding.confirm.alpha = 1f
        }
        // Returning true marks every message as handled here.
        true
    }

    /**
     * Shows a toast and returns false while the agreement is unticked.
     */
    fun checkAgreement(): Boolean {
        if (!agreed) {
            Util.showToastRes(R.string.login_agree_tip)
            return false
        }
        return true
    }

    private fun requestCodeAfterAgreement() {
        this.hideKeyboardForFragment()
        if (!checkAgreement()) {
            return
        }
        requestCode()
    }
    @SensorsDataInstrumented
    fun onCheckboxClick(view: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        agreed = !agreed
        requireBinding.checkboxImage.setImageResource(
            if (agreed) R.mipmap.login_checked else R.mipmap.login_uncheck)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
