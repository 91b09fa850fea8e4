/*
 * Runs the login screen, which offers phone one-key, WeChat and QQ sign-in behind a consent gate
 * for the user agreement and privacy policy. onViewCreated registers a local receiver for WeChat
 * auth codes, clears the session and wires the buttons. It may show the policy dialog and mirrors
 * the three LoginViewModel loading states into flags. Each login tap passes isLoginInProgress and
 * checkPolicyAgreed, then startLogin does one-time SDK setup, and only then does the view model
 * start the chosen login. onDestroyView removes the listeners and the receiver, resets the login
 * state and drops the binding.
 */
package zyx.unico.sdk.main.personal.account.login.phone

import android.content.BroadcastReceiver
import android.content.Context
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.quaratia.xiaohuanle.R

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.image.CornerRadius
import com.bumptech.glide.request.RequestOptions
import app.stats.StatsAgent

import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.empty
import app.cache.UserSession
import app.call.T1v1CallManager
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
import app.room.LantaRenManager
import app.ui.binding.FragmentLoginTypes3Binding

import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PermissionUtil
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class LoginTypesV3Fragment : PureBaseFragment() {
    /**
     * Read once from the host activity's intent; it is false when there is no activity or no such
     * extra.
     */
    private val fromLauncher by lazy { activity?.intent?.getBooleanExtra("fromLauncher",false)==true }
    private val viewModel: LoginViewModel by viewModels()

    private var _binding: FragmentLoginTypes3Binding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so callbacks that can outlive the view check
     * _binding first, as the policy dialog's confirm listener does.
     */
    private val binding: FragmentLoginTypes3Binding get() = _binding!!

    /**
     * Toggled by the checkbox and set by the policy dialog's confirm on unlisted channels; it is
     * reset to false on every onViewCreated.
     */
    private var policyAgreed = false
    /**
     * Stops message dialogs from stacking; the dismiss listener clears it.
     */
    private var policyDialogShowing = false
    /**
     * Latches so that startLogin's setup runs at most once per fragment instance, however many
     * login buttons are tapped.
     */
    private var started = false
    /**
     * These three flags mirror the view model's loading states; if any of them is true,
     * isLoginInProgress blocks new login attempts.
     */
    private var qqLoading = false
    private var wxLoading = false
    private var phoneLoading = false

    companion object {
        fun newInstance() = LoginTypesV3Fragment().apply { arguments = Bundle() }

        /**
         * Fires the login-config request with a callback that ignores failures; nothing here reads
         * the result.
         */
        fun preloadConfig() {
            empty().getLoginConfig(LoginFailureCallback())
        }
        private class LoginFailureCallback : RequestHolder<Any>() {
            override fun onFailure(e: Throwable) {}
        }
    }



    /**
     * Returns silently for a null or empty message, or while another message dialog is still open.
     */
    private fun showMessageDialog(message: String?) {
        if (message.isNullOrEmpty()) return
        if (policyDialogShowing) return
        policyDialogShowing = true
        val dialog = MessageDialog2.MessageDialogBuilder(binding.root.context)
            .setTitle(getString(R.string.tip))
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, which -> SensorsDataAutoTrackHelper.trackDialog(dialog, which); SensorsDataAutoTrackHelper.trackDialog(dialog, which) }
            .createDialog()
        dialog.setOnDismissListener { policyDialogShowing = false }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result so that the QQ login result can reach the view model.
        viewModel.onQqActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only when no binding is held; since onDestroyView nulls it, each new view gets
        // a fresh binding.
        _binding = _binding ?: FragmentLoginTypes3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.checkbox.setOnClickListener(null)
        binding.agree4.setOnClickListener(null)
        binding.agree2.setOnClickListener(null)
        binding.logo.setOnClickListener(null)
        binding.typeWechat.setOnClickListener(null)
        binding.typeQQ.setOnClickListener(null)
        binding.typePhone.setOnClickListener(null)
        // Pairs with the registration in onViewCreated, so each created view has exactly one
        // registered receiver.
        LocalBroadcastManager.getInstance(Util.appContext).unregisterReceiver(wxReceiver)
        viewModel.resetLoginState()
        _binding = null
    }

    /**
     * These getters rebuild the arrays from the current binding on each access, so they work only
     * while the view exists.
     */
    private val qqViews get() = arrayOf(binding.typeQQ, binding.typeQQView, binding.loadingQQ)
    private val wxViews get() = arrayOf(binding.typeWechat, binding.typeWechatView, binding.loadingWx)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only intents with the "wxLoginCallback" action are delivered, and onReceive checks the
        // action again.
        LocalBroadcastManager.getInstance(Util.appContext)
            .registerReceiver(wxReceiver, IntentFilter("wxLoginCallback"))

        UserSession.instance.clearLoginState()

        initViews()
        // Consent is never carried over from an earlier view; the user must tick the checkbox
        // again or confirm the dialog.
        policyAgreed = false

        val hideQQ = AppConfig.instance.isHideQqEnter
        val hideWX = AppConfig.instance.isHideWxEnter
        qqViews.forEach { it.visibility = if (hideQQ) View.GONE else View.VISIBLE }
        wxViews.forEach { it.visibility = if (hideWX) View.GONE else View.VISIBLE }
        // The loop above made the spinners visible when their entry is shown, so they are hidden
        // again until a loading state arrives.
        binding.loadingQQ.visibility = View.GONE
        binding.loadingWx.visibility = View.GONE

        // With auto-agree allowed, the dialog is skipped on unlisted channels once it has been
        // confirmed before.
        showPolicyDialog(true)

        viewModel.oneKeyState.observe(viewLifecycleOwner) { state ->
            binding.loadingPhone.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
            phoneLoading = state.isLoading()
        }

        viewModel.qqState.observe(viewLifecycleOwner) { state ->
            binding.loadingQQ.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
            qqLoading = state.isLoading()
        }

        viewModel.wxState.observe(viewLifecycleOwner) { state ->
            binding.loadingWx.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
            wxLoading = state.isLoading()
        }

        // The message is cleared after it is shown so it is not repeated; while a message dialog
        // is open, the value stays pending in the LiveData.
        AvatarHelper.pendingMessages.observe(viewLifecycleOwner) { messages ->
            if (!messages.isNullOrEmpty() && !policyDialogShowing) {
                showMessageDialog(messages)
                AvatarHelper.pendingMessages.value = null
            }
        }
    }

    private fun initViews() {
        binding.agree1.text = "我已阅读并同意"
        Glide.with(binding.logo).load(R.mipmap.ic_launcher)
            .apply(RequestOptions().transform(CornerRadius(Util.dpToPx(10), 0)))
            .into(binding.logo)
        val layoutParams = binding.layBottom.layoutParams as ConstraintLayout.LayoutParams
        // A 16dp margin plus the bottom window inset keeps the bottom section clear of the
        // navigation area.
        layoutParams.bottomMargin = Util.dpToPx(16) + ViewExtensions.bottomInset
        binding.layBottom.layoutParams = layoutParams
        binding.logo.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it); EnvironmentPromptThrottle.maybeShow(childFragmentManager); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        binding.agree4.setDebouncedClickListener { WebJSActivity.start(it.context, ApiHostRouter.getPrivacyAgreementUrl(), getString(R.string.privacy_title)) }
        binding.agree2.setDebouncedClickListener { WebJSActivity.start(it.context, ApiHostRouter.getPlatformConventionUrl(), getString(R.string.txt_setting_community_convention)) }
        binding.checkbox.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it); policyAgreed = !policyAgreed; updateAgreeCheckbox(); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        // Order per tap, with a 1500ms debounce: the busy check, then the consent check, then the
        // event, startLogin and the login call. For example, while QQ is loading, a phone tap only
        // shows a toast.
        binding.typePhone.setDebouncedClickListener(debounceTime = 1500) { if (!isLoginInProgress() && checkPolicyAgreed()) { DialogHelper.showDialog("pageLoginTypePhoneClick", ""); startLogin(); viewModel.startOneKeyLogin() } }
        binding.typeWechat.setDebouncedClickListener(debounceTime = 1500) { if (!isLoginInProgress() && checkPolicyAgreed()) { DialogHelper.showDialog("pageLoginTypeWxClick", ""); startLogin(); viewModel.requestWxAuth() } }
        binding.typeQQ.setDebouncedClickListener(debounceTime = 1500) { if (!isLoginInProgress() && checkPolicyAgreed()) { DialogHelper.showDialog("pageLoginTypeQQClick", ""); startLogin(); viewModel.startQqLogin() } }
    }

    private fun checkPolicyAgreed(): Boolean {
        if (!policyAgreed) {
            // Listed channels get a toast instead of the dialog, because confirming the dialog
            // never auto-ticks consent for them.
            if (isChannelListed()) Toast.makeText(context, "请先阅读并同意${getString(io.rong.imkit.R.string.app_name)}用户协议和隐私政策~", Toast.LENGTH_SHORT).show()
            else showPolicyDialog(false)
        }
        return policyAgreed
    }

    private fun isLoginInProgress(): Boolean {
        val loading = qqLoading || wxLoading || phoneLoading
        if (loading) Util.showToast("正在登录中.请稍后")
        return loading
    }

    private val wxReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this,context,intent)
                // A missing "code" extra returns from onReceive without reaching the view model.
                if (intent.action == "wxLoginCallback") viewModel.handleWxCode(intent.getStringExtra("code") ?: return)
            }
        }
    }

    private fun startLogin() {
        if (started) return
        started = true
        // The SDK and device setup below happens only when the screen was opened from the
        // launcher.
        if (fromLauncher) {
            StatsAgent.init(Util.appContext, "YOUR_APP_KEY", ApiHostRouter.getIsDebug())
            app.media.AntiFraud.instance.init(zyx.unico.sdk.basic.App.getInstance())
            app.call.T1v1CallManager.registerListeners()
            app.room.LantaRenManager.init()
            // The preference makes the permission prompt happen at most once across launches;
            // later launches go straight to the device-ID setup.
            val requested = Util.readBooleanPref("requested_read_phone_state_permission", false)
            if (requested) {
                AppLogAnalytics.shared.init(Util.appContext as App)
                zyx.unico.sdk.basic.App.getInstance().requestIMEI()
                zyx.unico.sdk.basic.App.getInstance().requestOAID()
            } else {
                requestReadPhoneStatePermission(DeviceIdRequester)
                Util.writePref("requested_read_phone_state_permission", true)
            }
            preloadConfig()
            app.dialog6.OpenInstallManager.instance.init(requireActivity())
        }
    }

    private fun requestReadPhoneStatePermission(callback: (granted: Boolean) -> Unit) {
        val channel = zyx.unico.sdk.basic.App.getInstance().getChannel()
        // Example: with config "abc=1,xyz=0" and channel "abc_store", the entry "abc=1" ends with
        // "=1" and its prefix "abc" is contained in the channel, so the request is skipped and
        // callback(false) runs. "xyz=0" is ignored.
        val list = AppConfig.instance.notRequestReadPhoneStateChannels.split(",")
        var shouldSkip = false
        for (ch in list) {
            if (ch.endsWith("=1") && channel.contains(ch.substring(0, ch.length - 2))) {
                shouldSkip = true
                break
            }
        }
        // Either way the callback is invoked: with false when skipped, otherwise with the grant
        // result.
        if (shouldSkip) callback.invoke(false)
        else zyx.unico.sdk.basic.PermissionUtil.requestPermissions(lifecycle, arrayOf(android.Manifest.permission.READ_PHONE_STATE)) { callback.invoke(it) }
    }

    private fun showPolicyDialog(autoAgreeEnabled: Boolean) {
        // Returns early only for the auto-agree call on an unlisted channel once
        // "showingPolicyDialog" has been set to a nonzero value; listed channels and the calls
        // from checkPolicyAgreed always show the dialog.
        if (autoAgreeEnabled && !isChannelListed() && Util.readIntPref("showingPolicyDialog", 0) != 0) return
        val context = context ?: return
        PolicyDialog.Builder(context).setOnConfirmListener { dialog, which ->
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            // Persisting the preference is what lets later auto-agree calls skip the dialog.
            Util.writePref("showingPolicyDialog", 1)
            // The confirm can arrive after the view is destroyed, so the checkbox image is updated
            // only while a binding exists.
            if (!isChannelListed()) { policyAgreed = true; if (_binding != null) updateAgreeCheckbox() }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }.create().show()
    }

    // Entries look like "<channel>=1"; the current channel matches when it contains that prefix.
    private fun isChannelListed(): Boolean {
        val channel = zyx.unico.sdk.basic.App.getInstance().getChannel()
        for (ch in AppConfig.instance.notAutoAgreeAgreementChannels.split(",")) {
            if (ch.endsWith("=1") && channel.contains(ch.substring(0, ch.length - 2))) return true
        }
        return false
    }

    /**
     * Reflects policyAgreed in the image; callers must ensure the binding exists.
     */
    private fun updateAgreeCheckbox() { binding.checkboxImage.setImageResource(if (policyAgreed) R.mipmap.login_checked else R.mipmap.login_uncheck2) }

    /**
     * Runs the same device-ID setup as the already-requested branch, and it does so whether or not
     * the permission was granted.
     */
    private object DeviceIdRequester : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            AppLogAnalytics.shared.init(Util.appContext as App)
            zyx.unico.sdk.basic.App.getInstance().requestIMEI()
            zyx.unico.sdk.basic.App.getInstance().requestOAID()
        }
    }
}
