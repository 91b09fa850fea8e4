/*
 * Real-name verification screen that the back button cannot close: the user either submits their
 * name and ID card number or logs out. Both fields share one text watcher, and the confirm button
 * is enabled only when the name is non-empty and the trimmed ID is 15 or 18 characters long.
 * Tapping confirm runs the checksum check for that length before handing the values to
 * UserManager.submitIdentity. UserManager's LiveData closes the screen on a non-null
 * refreshTrigger and shows the remaining attempt count from verifyInfoLive. finish detaches the
 * listeners and schedules the new-user guide.
 */
package zyx.unico.sdk.main.personal.verify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import app.cache.UserManager
import app.cache.UserSession
import app.media.DialogHelper
import app.media.EmptyTextWatcher
import app.media.IdCardValidator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.RealNameAuthBinding
import com.quaratia.xiaohuanle.R
import kotlin.math.max
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.UserStreamVerifyInfo
import zyx.unico.sdk.main.personal.newguide.GirlNewGuideEnterView
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard

/**
 * 实名认证页
 */
class RealNameAuthActivity : PureBaseActivity() {
    private val binding by lazy { RealNameAuthBinding.inflate(layoutInflater) }
    /**
     * Fixed values returned by the isAnimated and isStatusBarEnabled overrides.
     */
    private val animated = true
    private val statusBarEnabled = true

    /**
     * One watcher instance is shared by both fields, so an edit in either field re-evaluates the
     * button, and finish can remove it from both.
     */
    private val inputWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            updateConfirmButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogHelper.showDialog("pageAuth", "")
        setContentView(binding.root)
        // Tapping the background dismisses the keyboard.
        binding.container.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            this@RealNameAuthActivity.hideKeyboard()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The toolbar's back arrow is hidden to match the onBackPressed override that does
        // nothing.
        binding.toolbar.binding.back.visibility = View.GONE
        // 设置点击监听
        setupListeners()
        // 更新按钮状态
        updateConfirmButton()
        // Both observers are tied to this activity's lifecycle and are attached before
        // loadVerifyInfo, so its result reaches updateVerifyInfo.
        UserManager.instance.apply {
            // 监听认证成功刷新
            refreshTrigger.observe(this@RealNameAuthActivity) {
                // Any non-null value closes the screen; null is ignored.
                if (it != null) {
                    finish()
                }
            }
            verifyInfoLive.observe(this@RealNameAuthActivity) {
                updateVerifyInfo(it)
            }
            loadVerifyInfo()
        }
    }


    override fun finish() {
        // Runs on every close, including the one started by refreshTrigger, so the guide is
        // scheduled whichever way the screen ends.
        super.finish()
        binding.confirm.setOnClickListener(null)
        binding.editNickname.removeTextChangedListener(inputWatcher)
        binding.editIDCard.removeTextChangedListener(inputWatcher)
        GirlNewGuideEnterView.scheduleAutoShow()
    }

    /**
     * The empty body swallows back presses; the only ways out are logout or finish.
     */
    override fun onBackPressed() {
        // 不允许返回
    }

    override fun isStatusBarEnabled(): Boolean = statusBarEnabled
    override fun isAnimated() = animated

    private fun setupListeners() {
        binding.logout.setDebouncedClickListener {
            UserSession.instance.forceLogout()
        }

        // The button is only enabled for lengths 15 and 18, so these two checks cover every ID
        // that can be submitted here. A failed check shows a toast and returns without submitting.
        binding.confirm.setDebouncedClickListener {
            val idCard = binding.editIDCard.text.toString().trim()
            if (idCard.length == 15 && !IdCardValidator.isValid15(idCard)) {
                Util.showToastRes(R.string.id_card_error_hint)
                return@setDebouncedClickListener
            }
            if (idCard.length == 18 && !IdCardValidator.isValid18(idCard)) {
                Util.showToastRes(R.string.id_card_error_hint)
                return@setDebouncedClickListener
            }
            submitVerify()
        }

        // 监听编辑框变化
        binding.editNickname.addTextChangedListener(inputWatcher)
        binding.editIDCard.addTextChangedListener(inputWatcher)
    }

    private fun updateConfirmButton() {
        // Tests the raw, untrimmed name length, while the ID is checked after trimming.
        val nickname = binding.editNickname.text.length > 0
        val idCard = isValidIdCard(binding.editIDCard.text.toString())

        if (nickname && idCard) {
            binding.confirm.setBackgroundResource(R.drawable.ripple_red_button)
            binding.confirm.isEnabled = true
            binding.confirm.setTextColor(0xFFFFFFFF.toInt())
        } else {
            binding.confirm.setBackgroundResource(R.drawable.shape_login_button_disable)
            binding.confirm.isEnabled = false
            binding.confirm.setTextColor(0xFF939393.toInt())
        }
    }


    /**
     * Only the trimmed length is checked here, so an entry that trims to 17 characters gives
     * false; the content is checked later, on confirm.
     */
    private fun isValidIdCard(id: String): Boolean {
        // 只验证长度
        return id.trim().let { it.length == 15||it.length == 18 }
    }

    private fun submitVerify() {
        this.hideKeyboard()
        val nickname = binding.editNickname.text.toString().trim()
        val idCard = binding.editIDCard.text.toString().trim()
        val faceLiveParam: String = ""
        UserManager.instance.submitIdentity(nickname, idCard, faceLiveParam)
    }

    private fun updateVerifyInfo(info: UserStreamVerifyInfo?) {
        // With no info yet, the count shows 5. max clamps negative counts, so a verifyNumber of -2
        // shows as 0.
        val left = info?.verifyNumber ?: 5
        binding.leftCount.text = getString(R.string._left_count, max(0, left))
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns without starting anything.
            context ?: return
            context.startActivity(Intent(context, RealNameAuthActivity::class.java))
        }
    }
}
