/*
 * Presents a login screen offering one-key phone, other-phone, Wx and QQ sign-in, all gated behind
 * a policy agreement. onViewCreated registers a local broadcast receiver for Wx codes, wires the
 * click handlers, shows the policy dialog and observes three LiveData login states from
 * LoginViewModel, mirroring each into a spinner and a busy flag. Each login button checks, in
 * order, that no login is running and that the agreement is accepted, then runs one-time SDK setup
 * before handing off to the view model. onDestroyView unregisters the receiver, resets the view
 * model login state and drops the binding.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import com.quaratia.xiaohuanle.R

import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.empty
import app.ui.binding.LoginTypeBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.UserSession
import app.call.T1v1CallManager
import app.core.ActivityStack
import app.core.ApiHostRouter
import app.core.isLoading
import app.dialog2.EnvironmentPromptThrottle
import app.dialog6.OpenInstallManager
import app.login2.AvatarHelper
import app.login2.LoginViewModel
import app.login2.PolicyDialog
import app.media.AntiFraud
import app.media.AppConfig
import app.media.AppLogAnalytics
import app.media.DialogHelper
import com.bumptech.glide.request.RequestOptions
import app.room.LantaRenManager
import app.stats.StatsAgent
import app.image.CornerRadius

import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class SWLoginTypesV3Fragment : PureBaseFragment() {
    /**
     * Keeps showTipDialog to one tip dialog at a time. It is set to true on show and cleared in
     * onTipDialogDismiss; showPolicyDialog never touches it.
     */
    var policyDialogShowing = false
    /**
     * Makes initSdkOnce run its body at most once per fragment instance, no matter which of the
     * four login buttons is tapped first.
     */
    var initDone = false
    /**
     * Read by checkAgreementAccepted. It is reset to false in onViewCreated, flipped by the
     * checkbox, and set to true by confirming the policy dialog on an unlisted channel.
     */
    var agreed = false

    private var binding: LoginTypeBinding? = null

    /**
     * Throws if used while binding is null, that is before onCreateView or after onDestroyView.
     * This is why onPolicyDialogConfirm checks binding first.
     */
    private val requireBinding get() = binding!!

    /**
     * Read once from the host activity's intent, and false when there is no activity or no extra.
     * It decides whether initSdkOnce does any work.
     */
    private val fromLauncher: Boolean by lazy {
        activity?.intent?.getBooleanExtra("fromLauncher", false) ?: false
    }

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Rebuilt from the current binding on every access. These views are hidden together when the
     * Wx entry is disabled in config.
     */
    private val wxViews get() = run {
        arrayOf(
            requireBinding.typeWechat,
            requireBinding.loadingWx
        )
    }

    private val qqViews get() = run {
        arrayOf(
            requireBinding.typeQQ,
            requireBinding.loadingQQ
        )
    }

    /**
     * Hidden only when both the Wx and QQ entries are hidden, so the divider lines and the
     * other-login label disappear only when no third-party option remains.
     */
    private val commonViews get() = run {
        arrayOf(
            requireBinding.typeOtherLine2,
            requireBinding.typeOtherLine1,
            requireBinding.otherLoginTypeText,
            requireBinding.typeWechat,
            requireBinding.typeQQ,
        )
    }

    /**
     * Returns agreed unchanged and prompts when it is false. Unlisted channels get the policy
     * dialog, whose confirm sets agreed for them. Listed channels get only a toast, because
     * confirming the dialog never sets agreed for them.
     */
    private fun checkAgreementAccepted(): Boolean {
        if (!agreed) {
            if (!isChannelListed()) {
                showPolicyDialog(false)
            } else {
                Toast.makeText(
                    context,
                    "请先阅读并同意${getString(io.rong.imkit.R.string.app_name)}用户协议和隐私政策~",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return agreed
    }

    /**
     * True while any of the three flows reports loading, and it shows a toast as a side effect.
     * The flags are written by the observers in onViewCreated.
     */
    private fun isLoginBusy() = (qqLoading || wxLoading || phoneLoading).apply {
        if (this) Util.showToast("正在登录中.请稍后")
    }

    private fun initSdkOnce() {
        if (initDone) return
        initDone = true
        // Everything below runs only for launcher starts. Otherwise the first click just sets
        // initDone and nothing else.
        if (fromLauncher) {
            StatsAgent.init(Util.appContext, "YOUR_APP_ID", ApiHostRouter.getIsDebug())
            AntiFraud.init(App.getInstance())
            T1v1CallManager.registerListeners()
            LantaRenManager.init()
            // The pref records that the permission was asked once. On later runs the analytics and
            // device-ID calls happen straight away, whatever the grant result was.
            if (Util.readBooleanPref("requested_read_phone_state_permission", false)) {
                AppLogAnalytics.init(Util.appContext as App)
                App.getInstance().requestIMEI()
                App.getInstance().requestOAID()
            } else {
                // The callback ignores the granted flag, so these calls run whether the permission
                // is granted, denied or never requested for an excluded channel.
                requestPhonePermission {
                    AppLogAnalytics.init(Util.appContext as App)
                    App.getInstance().requestIMEI()
                    App.getInstance().requestOAID()
                }
                // Written right after asking, before the result arrives, so the prompt is not
                // repeated even if the user never answers it.
                Util.writePref("requested_read_phone_state_permission", true)
            }

            fetchLoginConfig()
            OpenInstallManager.init(requireActivity())
        }
    }

    private fun setupClickListeners() {
        requireBinding.agree1.text = "我已阅读并同意"
        Glide.with(requireBinding.logo)
            .load(R.mipmap.ic_launcher)
            .apply(RequestOptions().transform(CornerRadius(Util.dpToPx(10), 0)))
            .into(requireBinding.logo)

        run {
            val lp = requireBinding.typeWechat.layoutParams as ConstraintLayout.LayoutParams
            // Keeps the Wx and QQ buttons 51dp above the bottom system inset.
            lp.bottomMargin = ViewExtensions.bottomInset + Util.dpToPx(51)
            requireBinding.typeWechat.layoutParams = lp
        }
        run {
            val lp = requireBinding.typeQQ.layoutParams as ConstraintLayout.LayoutParams
            lp.bottomMargin = ViewExtensions.bottomInset + Util.dpToPx(51)
            requireBinding.typeQQ.layoutParams = lp
        }
        requireBinding.logo.setOnClickListener { onSupportClick(it) }
        requireBinding.agree4.apply {
            this.setDebouncedClickListener {
                WebJSActivity.start(it.context,
                    ApiHostRouter.getPrivacyAgreementUrl(),
                    getString(R.string.privacy_title)
                )
            }
        }
        requireBinding.agree2.apply {
            this.setDebouncedClickListener {
                WebJSActivity.start(it.context,
                    ApiHostRouter.getPlatformConventionUrl(),
                    getString(R.string.txt_setting_community_convention)
                )
            }
        }
        requireBinding.checkbox.setOnClickListener { onAgreeToggleClick(it) }
        requireBinding.typePhone.apply {
            // The 1500 ms debounce blocks double taps on every login button. Each button follows
            // the same gate: busy check, agreement check, click log, lazy SDK init, then its own
            // flow.
            this@apply.setDebouncedClickListener(1500) {
                // The && and || forms return from the lambda when the left side is true or false
                // respectively.
                isLoginBusy() && return@setDebouncedClickListener
                checkAgreementAccepted() || return@setDebouncedClickListener
                DialogHelper.showDialog("pageLoginTypePhoneClick", "")
                initSdkOnce()
                viewModel.startOneKeyLogin()
            }
        }
        requireBinding.typePhoneOther.apply {
            this@apply.setDebouncedClickListener(1500) {
                isLoginBusy() && return@setDebouncedClickListener
                checkAgreementAccepted() || return@setDebouncedClickListener
                DialogHelper.showDialog("pageLoginTypePhoneClick", "")
                initSdkOnce()
                // Opens the phone register screen from whatever activity is on top of the stack,
                // not necessarily this fragment's host.
                LoginRegisterPhoneActivity.start(ActivityStack.getInstance().getTopActivity())
            }
        }
        requireBinding.typeWechat.apply {
            this@apply.setDebouncedClickListener(1500) {
                isLoginBusy() && return@setDebouncedClickListener
                checkAgreementAccepted() || return@setDebouncedClickListener
                DialogHelper.showDialog("pageLoginTypeWxClick", "")
                initSdkOnce()
                viewModel.requestWxAuth()
            }
        }
        requireBinding.typeQQ.apply {
            this@apply.setDebouncedClickListener(1500) {
                isLoginBusy() && return@setDebouncedClickListener
                checkAgreementAccepted() || return@setDebouncedClickListener
                DialogHelper.showDialog("pageLoginTypeQQClick", "")
                initSdkOnce()
                viewModel.startQqLogin()
            }
        }
    }

    fun showTipDialog(s: String?) {
        // A null or empty message is dropped, and so is any message arriving while a tip dialog is
        // already showing.
        if (s.isNullOrEmpty()) return
        if (policyDialogShowing) return
        policyDialogShowing = true
        MessageDialog2.MessageDialogBuilder(requireBinding.root.context)
            .setTitle(getString(R.string.tip))
            .setMessage(s)
            .setPositiveButton(getString(R.string.ok)) { di, i -> onTipDialogOk(di, i) }
            .createDialog()
            .apply { setOnDismissListener { di -> onTipDialogDismiss(di) } }
            .show()
    }

    @SensorsDataInstrumented
    private fun onTipDialogOk(dialogInterface: DialogInterface, i: Int) {
    }

    private fun onTipDialogDismiss(di: DialogInterface) {
        policyDialogShowing = false
    }

    @SensorsDataInstrumented
    private fun onAgreeToggleClick(view: View) {
        agreed = !agreed
        updateAgreeCheckbox()
    }

    @SensorsDataInstrumented
    private fun onSupportClick(view: View) {
        EnvironmentPromptThrottle.maybeShow(childFragmentManager)
    }

    // Config entries ending in "=1" name channels; a match is any channel containing that name.
    private fun isChannelListed(): Boolean {
        val currentChannel = App.getInstance().getChannel()
        // For example, config "abc=1,xyz=0" with channel "abc_store" gives true through "abc". The
        // "xyz=0" entry is skipped because it lacks the "=1" suffix.
        val listedChannels = AppConfig.instance.notAutoAgreeAgreementChannels.split(",")
        for (entry in listedChannels) {
            if (entry.endsWith("=1") &&
                currentChannel.contains(entry.substring(0, entry.length - 2))
            ) {
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on to the view model's QQ handler, which decides whether it
        // belongs to its flow.
        viewModel.onQqActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses an existing binding. Because onDestroyView nulls it, each new view gets a fresh
        // inflation.
        if (binding == null) {
            binding = LoginTypeBinding.inflate(inflater, container, false)
        }
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireBinding.apply {
            checkbox.setOnClickListener(null)
            agree4.setOnClickListener(null)
            agree2.setOnClickListener(null)
            logo.setOnClickListener(null)
            typeWechat.setOnClickListener(null)
            typeQQ.setOnClickListener(null)
            typePhone.setOnClickListener(null)
        }
        // Paired with the registration in onViewCreated, so the receiver is registered once per
        // view lifecycle.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(wxLoginReceiver)
        viewModel.resetLoginState()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocalBroadcastManager.getInstance(Util.appContext).registerReceiver(wxLoginReceiver,
            IntentFilter("wxLoginCallback")
        )
        // Login session state is cleared each time this view is created.
        UserSession.clearLoginState()
        setupClickListeners()
        // Starts false on each view creation; confirming the policy dialog shown below may set it.
        agreed = false
        val hideQq = AppConfig.instance.isHideQqEnter
        val hideWx = AppConfig.instance.isHideWxEnter
        commonViews.forEach { it.visibility = if (hideQq && hideWx) View.GONE else View.VISIBLE }
        qqViews.forEach { it.visibility = if (hideQq) View.GONE else View.VISIBLE }
        wxViews.forEach { it.visibility = if (hideWx) View.GONE else View.VISIBLE }
        requireBinding.loadingQQ.visibility = View.GONE
        requireBinding.loadingWx.visibility = View.GONE
        // With skipIfShown true, an unlisted channel whose dialog was confirmed before sees
        // nothing and must tick the checkbox instead.
        showPolicyDialog(true)
        // Each of the three observers mirrors its flow's loading state into a spinner and into the
        // flag read by isLoginBusy.
        viewModel.oneKeyState.observe(viewLifecycleOwner) { state ->
            requireBinding.loadingPhone.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            phoneLoading = state.isLoading
        }
        viewModel.qqState.observe(viewLifecycleOwner) { state ->
            requireBinding.loadingQQ.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            qqLoading = state.isLoading
        }
        viewModel.wxState.observe(viewLifecycleOwner) { state ->
            requireBinding.loadingWx.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            wxLoading = state.isLoading
        }
        AvatarHelper.pendingMessages.observe(viewLifecycleOwner) {
            // The value is cleared only after it is shown. A message arriving while a tip dialog
            // is up stays in pendingMessages, and this observer shows it only if the LiveData
            // delivers it again, such as to a new view.
            if (!it.isNullOrEmpty() && !policyDialogShowing) {
                showTipDialog(it)
                AvatarHelper.pendingMessages.value = null
            }
        }
    }

    private fun requestPhonePermission(onResult: (Boolean) -> Unit) {
        val currentChannel = App.getInstance().getChannel()
        val notRequestChannels =
            AppConfig.instance.notRequestReadPhoneStateChannels.split(",")
                .any { it.endsWith("=1") && currentChannel.contains(it.substring(0, it.length - 2)) }
        val permission = "android.permission.READ_PHONE_STATE"
        if (notRequestChannels) {
            onResult(false)
        } else {
            PermissionUtil.requestPermissions(lifecycle, arrayOf(permission)) { granted ->
                onResult(granted)
            }
        }
    }

    // With skipIfShown, an unlisted channel sees the dialog only until it has been confirmed once.
    private fun showPolicyDialog(skipIfShown: Boolean) {
        // A pref value of 0 means the dialog has never been confirmed.
        if (skipIfShown && !isChannelListed() && Util.readIntPref("showingPolicyDialog", 0) != 0) return
        val context = context ?: return
        PolicyDialog.Builder(context)
            .setOnConfirmListener { dialogInterface, i -> onPolicyDialogConfirm(dialogInterface, i) }
            .create()
            .show()
    }

    @SensorsDataInstrumented
    private fun onPolicyDialogConfirm(dialogInterface: DialogInterface, i: Int) {
        // Written for every channel, but only unlisted channels get agreed set. Listed channels
        // must still tick the checkbox.
        Util.writePref("showingPolicyDialog", 1)
        if (!isChannelListed()) {
            agreed = true
            // The dialog can be confirmed after onDestroyView has nulled the binding, and
            // updateAgreeCheckbox would throw in that case.
            if (binding != null) {
                updateAgreeCheckbox()
            }
        }
    }

    private fun updateAgreeCheckbox() {
        requireBinding.checkboxImage.setImageResource(
            if (agreed) R.mipmap.login_checked else R.mipmap.login_uncheck2
        )
    }

    /**
     * These loading flags are written only by the view model observers in onViewCreated.
     */
    private var qqLoading = false
    private var wxLoading = false
    private var phoneLoading = false

    /**
     * Lazy, so the same instance is used for both register and unregister.
     */
    private val wxLoginReceiver: WxLoginReceiver by lazy { WxLoginReceiver() }

    companion object {
        fun createInstance(): SWLoginTypesV3Fragment {
            val fragment = SWLoginTypesV3Fragment()
            // An empty arguments bundle; nothing in this class reads it.
            fragment.arguments = Bundle()
            return fragment
        }

        fun fetchLoginConfig() {
            // The response is not used here, and failures are ignored.
            empty().getLoginConfig(object : RequestHolder<Any?>() {
                override fun onFailure(throwable: Throwable) {
                }
            })
        }
    }

    inner class WxLoginReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Only the action registered in onViewCreated is handled, and an intent without a
            // "code" extra is ignored.
            if (intent.action == "wxLoginCallback") {
                intent.getStringExtra("code")?.let { viewModel.handleWxCode(it) }
            }
        }
    }
}
