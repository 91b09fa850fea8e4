/*
 * Collects the avatar, nickname, birthday and gender needed to finish registration, prefilling
 * what ThirdPartyTempStore holds. Avatar, nickname and gender changes each call setConfirmButton,
 * which enables confirm only when gender, a non-empty avatarUrl and a non-blank nickname are all
 * present. AvatarUploadCallback writes avatarUrl. submit sends the form with a LoginCallback, and
 * that callback sets loginCompleted so finish keeps the stored session.
 */
package zyx.unico.sdk.main.personal.account.login.edit

import android.os.Bundle
import android.text.Editable
import app.api.fromActivity
import app.ui.binding.LoginInputInfoBinding
import app.cache.UserManager
import app.cache.UserSession
import app.core.ActivityStack
import app.ui.loading.LoadingDialog
import app.login.ThirdPartyTempStore
import app.media.EmptyTextWatcher
import app.media.TimeUtils
import app.picker.DatePicker
import com.quaratia.xiaohuanle.R
import java.util.Calendar
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.main.personal.others.AlbumUtils
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard
import zyx.unico.sdk.tools.ViewExtensions

class LoginInputInfoActivity : PureBaseActivity() {
    /**
     * AvatarUploadCallback and LoginCallback write into these views directly, so binding is
     * public.
     */
    val binding: LoginInputInfoBinding by lazy { LoginInputInfoBinding.inflate(layoutInflater) }
    private val refer by lazy { intent.getStringExtra("refer")!! }
    /**
     * LoginCallback reads this object and writes the reward fields into it. The cast fails if the
     * extra is missing.
     */
    val loginInfo by lazy { intent.getSerializableExtra("loginInfo") as LoginDataBean }
    /**
     * A third-party avatar starting with "default" is dropped, so the user has to pick an avatar.
     */
    private val initialAvatar by lazy { ThirdPartyTempStore.instance.getThirdAvatar()?.takeIf { !it.startsWith("default") } }
    private val defaultNickname by lazy { ThirdPartyTempStore.instance.getThirdNickname() }
    /**
     * Only the values 1 and 2 preselect a gender in onCreate, matching selectGender's 1 for male
     * and 2 for female.
     */
    private val loginType by lazy { ThirdPartyTempStore.instance.getThirdGender() }
    private var gender : Int? = null
    private var birthdayTimestamp: Long? = null
    var avatarUrl : String? = null
    /**
     * LoginCallback sets this on success. finish reads it to decide whether to clear the temporary
     * third-party info and the saved user.
     */
    var loginCompleted = false

    private val nicknameWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Deletes from the end until NicknameLengthCounter reports 20 or less. A trailing
            // surrogate pair is removed as one unit, so no lone half is left. For example, eleven
            // Chinese characters count 22, so one is removed and the count drops to 20.
            while (NicknameLengthCounter(s.toString()) > 20) s.delete(if (s.length > 1 && Character.isSurrogatePair(s[s.length - 2], s[s.length - 1])) s.length - 2 else s.length - 1, s.length)
            setConfirmButton()
        }
    }

    override fun finish() {
        super.finish()
        // The data is cleared only when ActivityStack still holds LoginTypesActivity and
        // registration did not complete.
        val isFinishing = ActivityStack.getInstance().hasActivity(LoginTypesActivity::class.java)
        if (!loginCompleted && isFinishing) {
            ThirdPartyTempStore.instance.clearThirdPartyInfo()
            UserManager.instance.saveUserInfo(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.confirm.isEnabled = false
        initialAvatar?.takeIf { it.isNotEmpty() }?.let {
            avatarUrl = it
            binding.avatar.loadImage(it, Util.dpToPx(100), Util.dpToPx(100), placeholder = R.mipmap.input_info_avatar, transformation = ViewExtensions.circleCrop())
        }
        binding.nickname.setText(defaultNickname)
        // 设置默认生日为21周岁前一天
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 21)
        // After the year moves back 21, one day in milliseconds (86,400,000) is subtracted.
        birthdayTimestamp = calendar.timeInMillis - 24 * 60 * 60 * 1000
        binding.birthday.text = TimeUtils.formatMillisWithPattern(birthdayTimestamp, "yyyy-MM-dd")
        if (loginType == 1 || loginType == 2) selectGender(loginType!!)
        setConfirmButton()
        binding.contentLayout.setOnClickListener { this.hideKeyboard() }
        binding.nickname.addTextChangedListener(nicknameWatcher)
        binding.avatar.setDebouncedClickListener { showChooseDialog() }
        binding.birthday.setDebouncedClickListener { showAlertPicker() }
        binding.layGenderMale.setDebouncedClickListener { selectGender(1) }
        binding.layGenderFemale.setDebouncedClickListener { selectGender(2) }
        binding.confirm.setDebouncedClickListener { submit() }
        binding.logout.setDebouncedClickListener { UserSession.instance.forceLogout() }
    }

    private fun showAlertPicker() {
        val parts = binding.birthday.text.toString().split("-")

        // 显示时间选择器弹窗
        DatePicker.DatePickerHolder(this).apply {
            // parts comes from the displayed yyyy-MM-dd text, so it holds year, month and day in
            // that order.
            if (parts.isNotEmpty()) setSelectedDate(parts[0].toInt(), parts[1].toInt(), parts[2].toInt())
            setOnDatePickListener { time ->
                // 输出选择结果
                val year = time[0]
                val month = time[1]
                val day = time[2]
                // fill0 pads to two digits, so month 3 gives "03", matching the pattern parsed on
                // the next line.
                val dateStr = "$year-${month.fill0()}-${day.fill0()}"
                birthdayTimestamp = TimeUtils.parseDate(dateStr, "yyyy-MM-dd")
                binding.birthday.text = dateStr
            }
        }.build().show()
    }

    // 为单位数的月/日填充0
    private fun Int.fill0() = if (this < 10) "0$this" else this.toString()

    /**
     * 响应选择修改头像
     */
    private fun showChooseDialog() = AlbumUtils.showChooseDialog(this@LoginInputInfoActivity) { type, isCrop ->
        // 2: 拍照, 1: 相册
        val fromType = if (type == R.id.btn_camera) 2 else 1
        // Each pick gets a new AvatarUploadCallback, which receives the file, then the URL or an
        // error.
        AlbumUtils.pickImage(fromType, this@LoginInputInfoActivity, true, 1080, 1080, extraFlag = isCrop, listener = AvatarUploadCallback(this))
    }

    /**
     * 提交信息
     */
    private fun submit() {
        // Returns without submitting while gender or avatarUrl is unset, the same values
        // setConfirmButton checks.
        val genderInt = gender ?: return
        val nickname = binding.nickname.text.toString().trim()
        val avatarUrl = avatarUrl ?: return
        val birthdayTimestamp = birthdayTimestamp ?: return
        // The dialog is passed to LoginCallback, which dismisses it on both success and failure.
        val dialog = LoadingDialog.Builder(this).build()
        dialog.show()
        fromActivity()
            .submitRegisterInfo(genderInt, avatarUrl, nickname, birthdayTimestamp, LoginCallback(dialog, this, nickname, avatarUrl, genderInt))
    }

    /**
     * 设置按钮状态
     */
    fun setConfirmButton() {
        val nickname = binding.nickname.text.toString().trim()
        // Birthday is not checked here, because onCreate always assigns a default.
        val enable = gender != null && !avatarUrl.isNullOrEmpty() && nickname.isNotEmpty()
        binding.confirm.setBackgroundResource(if (enable) R.drawable.ripple_red_button else R.drawable.shape_login_button_disable)
        binding.confirm.isEnabled = enable
        binding.confirm.setTextColor(Util.parseColor(if (enable) "#FFFFFF" else "#939393"))
    }

    /**
     * 载入性别信息
     */
    private fun selectGender(gender: Int) {
        // 1 highlights male and 2 highlights female. Any other value leaves both unhighlighted.
        this.gender = gender
        binding.genderMale.setImageResource(if (gender == 1) R.mipmap.login_input_gender_male_selected else R.mipmap.login_input_gender_male)
        binding.genderMaleText.setTextColor(Util.parseColor(if (gender == 1) "#4A4F59" else "#AEAEAE"))
        binding.layGenderMale.setBackgroundResource(if (gender == 1) R.drawable.shape_b8f5ff_30 else R.drawable.shape_f6f7fa_30)
        binding.genderFemale.setImageResource(if (gender == 2) R.mipmap.login_input_gender_female_selected else R.mipmap.login_input_gender_female)
        binding.genderFemaleText.setTextColor(Util.parseColor(if (gender != 2) "#AEAEAE" else "#4A4F59"))
        binding.layGenderFemale.setBackgroundResource(if (gender == 2) R.drawable.shape_ffcbe3_30 else R.drawable.shape_f6f7fa_30)
        setConfirmButton()
    }
}
