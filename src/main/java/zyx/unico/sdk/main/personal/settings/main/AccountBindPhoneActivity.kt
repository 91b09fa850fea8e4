/*
 * Screen that binds a phone number with an SMS code. Watchers on both inputs recompute the button
 * states after each edit. Get-code sends an SMS request behind a loading dialog, and only on
 * success starts a 60-second countdown driven by main-looper handler messages. Confirm passes the
 * number and code to UserManager and closes the screen in its callback. Leaving is allowed only
 * when launched with canBack; otherwise a logout button takes the back button's place and system
 * back does nothing.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.content.Context
import app.api.fromActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import app.ui.binding.ActivitySettingBindPhoneBinding
import app.ui.loading.LoadingDialog
import app.api.RequestHolder
import app.cache.UserManager
import app.cache.UserSession
import app.media.EmptyTextWatcher
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.Util

class AccountBindPhoneActivity : PureBaseActivity() {

    private val binding by lazy { ActivitySettingBindPhoneBinding.inflate(layoutInflater) }

    /**
     * A missing extra reads as false, which hides back and ignores the system back key.
     */
    private val canBack by lazy { intent.getBooleanExtra("canBack",false) }

    /**
     * Stays above zero while a countdown runs; requestCode refuses to send during that time.
     */
    private var remainingSeconds = 0
    private val countdownMessageWhat = 0xE0
    // Ticks once per second until the countdown runs out
    private val handler = Handler(Looper.getMainLooper()) { message->
        if (message.what == countdownMessageWhat){
            // Dropping any queued duplicate keeps at most one tick pending at a time.
            message.target.removeMessages(countdownMessageWhat)
            // The first tick is sent with no delay, so "60s" turns into "59s" at once and then
            // counts down each second; once the value reaches 0, the get-code button returns.
            if (--remainingSeconds <= 0){
                resetCountdown()
            }else{
                binding.countdown.text = "${remainingSeconds}s"
                message.target.sendEmptyMessageDelayed(countdownMessageWhat,1000L)
            }

        }
        true
    }

    override fun onBackPressed() {
        if (canBack) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()

        ViewExtensions.statusBarHeightCache.observe(this) {
            // Half of the cached status bar height is applied as padding on all four sides.
            val sysPadding = it / 2
            binding.fitsSys.setPadding(sysPadding,sysPadding,sysPadding,sysPadding)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending ticks so the handler no longer updates the binding after destroy.
        resetCountdown()
    }

    private val inputWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            updateButtons()
        }
    }

    /**
     * Get-code is enabled only at exactly 11 characters; confirm is enabled for any non-empty
     * code, but its text turns white only when both conditions hold.
     */
    private fun updateButtons(){
        var enableGetCode = false
        var enableConfirm = false
        if (binding.etPhone.text.length==11){
            enableGetCode = true
        }
        if (binding.etCode.text.length>0){
            enableConfirm = true
        }

        binding.tvGetCode.setBackgroundResource(if (enableGetCode) R.drawable.ripple_red_button else R.drawable.shape_login_code_button)
        binding.tvGetCode.isEnabled = enableGetCode
        // -0x1 is the ARGB int for opaque white.
        binding.tvGetCode.setTextColor(if (enableGetCode) -0x1 else -0x3d3d3e)

        binding.confirm.setBackgroundResource(if (enableConfirm) R.drawable.ripple_red_button else R.drawable.shape_login_button_disable)
        binding.confirm.isEnabled = enableConfirm
        binding.confirm.setTextColor(
            if (enableGetCode && enableConfirm) -0x1 else 0xff939393.toInt()
        )
    }

    private fun resetCountdown() {
        binding.tvGetCode.visibility = View.VISIBLE
        binding.countdown.visibility = View.GONE
        remainingSeconds = 0
        handler.removeMessages(countdownMessageWhat)
    }

    private fun initViews() {
        if (canBack){
            binding.back.setDebouncedClickListener {
                finish()
            }
            binding.back.visibility = View.VISIBLE
            binding.logout.visibility = View.GONE
        }else{
            // INVISIBLE keeps the back button's space in the layout while it cannot be tapped.
            binding.back.setOnClickListener(null)
            binding.back.visibility = View.INVISIBLE
            binding.logout.visibility = View.VISIBLE
        }
        binding.logout.setDebouncedClickListener {
            UserSession.instance.forceLogout()
        }

        binding.confirm.setDebouncedClickListener { bindPhone() }
        binding.tvGetCode.setDebouncedClickListener { requestCode() }

        binding.etCode.addTextChangedListener(inputWatcher)
        binding.etPhone.addTextChangedListener(inputWatcher)

        updateButtons()
    }

    /**
     * Returns silently on an empty number, a number that is not 11 characters long, or a running
     * countdown; the loading dialog is dismissed on both outcomes.
     */
    private fun requestCode() {
        hideKeyboard()
        val phone = binding.etPhone.text.toString()
        if (phone.isEmpty()) {
            return
        }
        if (phone.length != 11) {
            return
        }
        if (remainingSeconds>0) {
            return
        }
        val builder = LoadingDialog.Builder(this)
        val loadingDialog = builder.build()
        loadingDialog.show()
        fromActivity(this).sendSmsCode(phone,"86",4,object :
            RequestHolder<Any?>(){
            override fun onFailure(e: Throwable){
                super.onFailure(e)
                loadingDialog.dismiss()
            }
            override fun onSuccess(data: Any?) {
                loadingDialog.dismiss()
                onCodeSent()
            }
        })
    }

    private fun bindPhone(){
        hideKeyboard()
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        UserManager.instance.bindPhone(phone,code,this){
            finish()
        }
    }

    private fun onCodeSent() {
        Util.showToastRes(R.string.verfication_code_success)
        binding.tvGetCode.visibility = View.INVISIBLE
        // This text shows once the countdown ends and the button reappears.
        binding.tvGetCode.text = "重新获取"
        binding.countdown.visibility = View.VISIBLE
        binding.countdown.text = "${60}s"
        startCountdown()
    }

    private fun startCountdown(){
        remainingSeconds = 60
        // Clearing queued ticks first stops a restart from running two tick chains at once.
        handler.removeMessages(countdownMessageWhat)
        handler.sendEmptyMessage(countdownMessageWhat)
    }

    companion object Launcher{
        fun start(context: Context?,canBack: Boolean) {
            // A null context launches nothing.
            context ?: return
            context.startActivity(Intent(context,AccountBindPhoneActivity::class.java).apply {
                putExtra("canBack",canBack)
            })
        }
    }
}
