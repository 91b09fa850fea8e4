/*
 * Runs a two-stage phone change. First it verifies the currently bound number, which comes from
 * the intent extra and is shown masked in a disabled field: it sends an SMS code and calls
 * verifyBindPhone. On success the form resets and the phone field becomes editable, so the user
 * can enter a new number that confirm submits through UserManager.bindPhone before finishing. The
 * enabled state of phoneEdit is the stage flag that sendVerifyCode and submitPhoneChange branch
 * on. The resend timer is the countdown field, advanced by a Handler message that reschedules
 * itself each second and is cleared by resetCountdown.
 */
package zyx.unico.sdk.main.personal.settings.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import app.api.RequestHolder
import app.api.fromActivity
import app.cache.UserManager
import app.dialog2.PhoneMasker
import app.media.EmptyTextWatcher
import app.ui.binding.SettingUpdateBindPhoneBinding
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard
import zyx.unico.sdk.tools.ViewExtensions

class AccountUpdateBindPhoneValActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context, phone: String?) {
            val intent = Intent(context, AccountUpdateBindPhoneValActivity::class.java)
            intent.putExtra("bind_phone", phone)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { SettingUpdateBindPhoneBinding.inflate(layoutInflater) }
    /**
     * Read lazily from the extra set in start. It may be null when no number was passed.
     */
    private val bindPhone by lazy { intent.getStringExtra("bind_phone") }
    private val COUNTDOWN_MESSAGE = 225
    private var countdown = 0

    /**
     * Each tick first drops any queued duplicate so only one chain runs, then decrements. For
     * example, startCountdown sets 60 and posts at once, so the first tick shows 59s right away.
     * About 59 seconds later the count reaches 0 and resetCountdown restores the send button.
     */
    private val countdownHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == COUNTDOWN_MESSAGE) {
            msg.target.removeMessages(COUNTDOWN_MESSAGE)
            countdown -= 1
            if (countdown > 0) {
                binding.countdownText.text = "${countdown}s"
                msg.target.sendEmptyMessageDelayed(COUNTDOWN_MESSAGE, 1000L)
            } else {
                resetCountdown()
            }
        }
        true
    }
    private val textWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            refreshConfirmState()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
        // Pads the container on all sides by half the cached status bar height.
        ViewExtensions.statusBarHeightCache.observe(this) {
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
    }

    private fun initViews() {
        binding.back.setDebouncedClickListener { finish() }
        binding.confirm.setDebouncedClickListener { submitPhoneChange() }
        binding.tvGetCode.setDebouncedClickListener { sendVerifyCode() }

        binding.codeEdit.addTextChangedListener(textWatcher)
        binding.phoneEdit.addTextChangedListener(textWatcher)

        // The setText below also fires the watcher added above, so the state is evaluated again
        // with the masked number in place.
        refreshConfirmState()
        binding.phoneEdit.setText(PhoneMasker.maskPhone(bindPhone ?: ""))
        // A disabled field marks the first stage, where the bound number is being verified rather
        // than replaced.
        binding.phoneEdit.isEnabled = false
        binding.phoneEdit.setTextColor(Util.parseColor("#939393"))
    }

    private fun refreshConfirmState() {
        // In the first stage this measures the masked text, so sending is enabled only if the
        // masked form is 11 characters long.
        val isPhone = binding.phoneEdit.text.length == 11

        binding.tvGetCode.setBackgroundResource(
            if (isPhone) R.drawable.ripple_red_button else R.drawable.shape_login_code_button
        )
        binding.tvGetCode.isEnabled = isPhone
        binding.tvGetCode.setTextColor(if (isPhone) -0x1 else -0x3d3d3e)

        val isCode = binding.codeEdit.text.length > 0

        binding.confirm.setBackgroundResource(
            if (isCode) R.drawable.ripple_red_button else R.drawable.shape_login_button_disable,
        )
        // Confirm is enabled by a non-empty code alone, but its text colour also depends on the
        // phone check.
        binding.confirm.isEnabled = isCode
        binding.confirm.setTextColor(
            if (isPhone && isCode) -0x1 else -0x6c6c6d
        )
    }

    private fun resetCountdown() {
        binding.tvGetCode.visibility = View.VISIBLE
        binding.countdownText.visibility = View.GONE
        countdown = 0
        countdownHandler.removeMessages(COUNTDOWN_MESSAGE)
    }

    private fun sendVerifyCode() {
        this.hideKeyboard()
        // The disabled field holds masked text, so the raw extra is sent instead. A null extra
        // becomes empty, fails the length check, and nothing is sent.
        val phone = if (binding.phoneEdit.isEnabled) binding.phoneEdit.text.toString() else bindPhone ?: ""
        // A running countdown blocks a resend until the timer resets.
        if (phone.length == 11 && countdown <= 0) {
            val loading = LoadingDialog.Builder(this).build()
            loading.show()
            fromActivity(this).sendSmsCode(phone, "86", 4, object : RequestHolder<Any?>() {
                override fun onSuccess(result: Any?) {
                    loading.dismiss()
                    onCodeSent()
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loading.dismiss()
                }
            })
        }
    }

    private fun submitPhoneChange() {
        this.hideKeyboard()
        val phone = binding.phoneEdit.text.toString()
        val code = binding.codeEdit.text.toString()
        // The second stage binds the newly typed number and finishes on completion. The first
        // stage only verifies the old one.
        if (binding.phoneEdit.isEnabled) {
            UserManager.instance.bindPhone(phone, code, this) { finish() }
        } else {
            bindWithCode(code)
        }
    }

    private fun onCodeSent() {
        Util.showToastRes(R.string.verfication_code_success)
        binding.tvGetCode.visibility = View.INVISIBLE
        binding.tvGetCode.text = "重新获取"
        binding.countdownText.visibility = View.VISIBLE
        binding.countdownText.text = "60s"
        startCountdown()
    }

    private fun startCountdown() {
        countdown = 60
        countdownHandler.removeMessages(COUNTDOWN_MESSAGE)
        countdownHandler.sendEmptyMessage(COUNTDOWN_MESSAGE)
    }

    private fun bindWithCode(code: String) {
        // Returns without a request if no bound number was passed in.
        val phoneNumber = bindPhone ?: return
        val loading = LoadingDialog.Builder(this).build()
        loading.show()
        fromActivity(this).verifyBindPhone(phoneNumber, code, object : RequestHolder<Any?>() {
            override fun onSuccess(result: Any?) {
                loading.dismiss()
                // Switches to the second stage. Clearing the fields fires the watcher, and
                // resetCountdown allows a code to be sent for the new number immediately.
                binding.bindTitleText.text = "绑定新的手机号"
                binding.phoneEdit.text.clear()
                binding.codeEdit.text.clear()
                resetCountdown()
                refreshConfirmState()
                binding.tvGetCode.text = "发送验证码"
                binding.phoneEdit.isEnabled = true
                binding.phoneEdit.setTextColor(Util.parseColor("#323333"))
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loading.dismiss()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any queued tick so the handler stops updating views after destruction.
        resetCountdown()
    }

}
