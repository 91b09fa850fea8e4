/*
 * Runs the teen-mode guardian password screen: a new password is typed twice and saved to
 * preferences under "sp_teens_pwd", and typing the saved password later clears it and closes the
 * screen. The "from_type" extra picks the start state, with 1 opening password entry and any other
 * value opening the exit panel. The Next click handler drives creation and verification, branching
 * first on whether a saved password exists and then on isSetting, with firstPassword holding the
 * first entry between clicks. While a password is saved, back navigation only swaps to the exit
 * panel.
 */
package zyx.unico.sdk.main.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import app.ui.binding.TeensSetPwdBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 青少年模式设置密码页面
 */
class TeensSetPwdActivity : PureBaseActivity() {

    companion object {
        /**
         * Returns without launching when context is null; fromType travels as the "from_type"
         * extra.
         */
        fun start(context: Context?, fromType: Int) {
            context ?: return
            Intent(context, TeensSetPwdActivity::class.java).apply {
                putExtra("from_type", fromType)
                context.startActivity(this)
            }
        }
    }

    /**
     * Read once on first access; a missing extra gives 0, which takes the exit-panel branch of
     * setupViews.
     */
    private val fromType by lazy {
        intent.getIntExtra("from_type", 0)
    }

    private val binding: TeensSetPwdBinding by lazy { TeensSetPwdBinding.inflate(layoutInflater) }

    private var firstPassword: String? = null   // 第一次输入的密码
    private var isSetting = true    // 是否处于首次输入密码阶段，false为确认密码阶段
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.txtTeensSetPwdConfirm.visibility = View.INVISIBLE
        if (fromType == 1) {
            if (isSetting) {
                binding.txtTeensSetPwdTitle.text = "设置监护密码"
            }
        } else {
            binding.txtTeensSetPwdConfirm.visibility = View.VISIBLE
            binding.txtTeensSetPwdConfirm.text = "请输入监护密码"
            binding.txtTeensSetPwdTitle.text = "退出青少年模式"
            styleNextButton()
            binding.conTeensInput.visibility = View.GONE
            binding.conTeensExit.visibility = View.VISIBLE
        }

        // With no saved password the back arrow closes the screen; otherwise it shows the exit
        // panel, from which vTeensExitConfirm returns to input.
        binding.imgTeensSetPwdBack.setDebouncedClickListener {
            if (TextUtils.isEmpty(Util.readStringPref("sp_teens_pwd"))) {
                finish()
            } else {
                binding.conTeensInput.visibility = View.GONE
                binding.conTeensExit.visibility = View.VISIBLE
                Util.showToast("请输入监护密码退出！")
            }
        }


        binding.vTeensExitConfirm.setDebouncedClickListener {
            binding.conTeensInput.visibility = View.VISIBLE
            binding.conTeensExit.visibility = View.GONE
        }

        binding.txtTeensSetPwdNext.setDebouncedClickListener {
            val input = binding.icv.getInputContent()
            // Input under four characters, such as "123", is rejected before any password logic
            // runs.
            if (TextUtils.isEmpty(input) || input.length < 4) {
                Util.showToast("请输入")
                return@setDebouncedClickListener
            }
            val password = Util.readStringPref("sp_teens_pwd")
            // No saved password means creation: the first click stores the entry, and the second
            // must match it before it is written.
            if (TextUtils.isEmpty(password)) {
                if (isSetting) {
                    firstPassword = input
                    binding.txtTeensSetPwdTitle.text = "请确认监护密码"
                    isSetting = false
                    binding.icv.clearInput()
                    binding.txtTeensSetPwdConfirm.visibility = View.VISIBLE
                    styleNextButton()
                } else {
                    if (input == firstPassword) {
                        Util.writePref("sp_teens_pwd", input)
                        binding.icv.clearInput()
                        styleNextButton()
                        binding.txtTeensSetPwdConfirm.text = "请输入监护密码"
                        binding.txtTeensSetPwdTitle.text = "退出青少年模式"
                        binding.conTeensInput.visibility = View.GONE
                        // After saving, the screen switches to the exit panel, so the next valid
                        // entry goes through the saved-password branch below.
                        binding.conTeensExit.visibility = View.VISIBLE
                        this.hideKeyboard()
                    } else {
                        Util.showToast("确认密码错误，请重新输入！")
                    }
                }
            } else {
                if (input == password) {
                    // An empty string makes later isEmpty checks treat teen mode as having no
                    // password.
                    Util.writePref("sp_teens_pwd", "")
                    finish()
                } else {
                    Util.showToast("确认密码错误，请重新输入！")
                }
            }
        }
    }

    private fun styleNextButton() {
        binding.txtTeensSetPwdNext.background = getDrawable(R.drawable.shape_primary_24)
        binding.txtTeensSetPwdNext.setTextColor(Color.WHITE)
    }

    /**
     * Mirrors the back arrow: while a password is saved, returning true consumes the key; with
     * none, it finishes and returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(Util.readStringPref("sp_teens_pwd"))) {
                finish()
            } else {
                binding.conTeensInput.visibility = View.GONE
                binding.conTeensExit.visibility = View.VISIBLE
                Util.showToast("请输入监护密码退出！")
                return true
            }
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Left empty so nothing reaching onBackPressed closes the screen; back is handled in
     * onKeyDown.
     */
    override fun onBackPressed() {
        return
    }
}
