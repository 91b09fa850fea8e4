/*
 * A new user picks a gender (1 or 2) and may enter an invitation code to finish registration. A
 * tap on an option, or a gender preset from ThirdPartyTempStore when the view is created, stores
 * the choice and enables the confirm button. Confirm sends the gender and code through
 * requestAward. On success the user is saved with the chosen gender, the temp data is cleared,
 * analytics, chat and a local broadcast are told of the login, and the home screen opens. If the
 * screen finishes before that success, the pending session is cleared in onDestroyView.
 */
package zyx.unico.sdk.main.personal.account.login.edit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.LoginGenderBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.UserManager
import app.cache.UserSession
import app.chat3.RongIMManager
import app.core.ActivityStack
import app.dialog3.LaunchChecker
import app.ui.loading.LoadingDialog
import app.login.ThirdPartyTempStore
import app.media.AppLogAnalytics
import app.media.DialogHelper
import app.span.LengthLimitWatcher

import com.quaratia.xiaohuanle.R

import zyx.unico.sdk.basic.App
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.AwardGoldBean
import zyx.unico.sdk.bean.LoginDataBean
import zyx.unico.sdk.main.home.IndexActivity
import zyx.unico.sdk.main.personal.account.login.phone.LoginTypesActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardForFragment

class SWLoginInputGenderFragment : PureBaseFragment() {
    private val loginInfo by lazy {
        // Read lazily from the Bundle built by newInstance and cast to the non-null LoginDataBean
        // type.
        arguments?.getSerializable("loginInfo") as LoginDataBean
    }
    private val refer by lazy {
        arguments?.getString("refer")!!
    }

    /**
     * Read once from the third-party temp store. onViewCreated uses it to preselect only when it
     * is 1 or 2.
     */
    private val initialGender by lazy {
        ThirdPartyTempStore.instance.getThirdGender()
    }

    private var _binding: LoginGenderBinding? = null
    private val binding get() = _binding!!
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is kept rather than inflated again, so a re-created view returns the
        // same root.
        _binding = _binding ?: LoginGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stays null until selectGender runs, and submit returns at once while it is null.
     */
    private var gender: Int? = null
    /**
     * Set only in the success callback and read by onDestroyView to decide whether the pending
     * session is discarded.
     */
    private var registerCompleted: Boolean = false
    private fun submit() {
        // The choice is copied into a local so the callbacks report the gender that was actually
        // sent, even if another option is tapped during the request.
        val selectedGender = gender ?: return
        val loadingDialog = LoadingDialog.Builder(binding.root.context).setCancelable(false).build()
        loadingDialog.show()
        // Disabled while the request runs so confirm cannot send twice. Only onFailure turns it
        // back on.
        binding.confirm.isEnabled = false
        fromFragment(this@SWLoginInputGenderFragment).requestAward(
            selectedGender,
            binding.inputInvitationCode.text.toString(),
            object : RequestHolder<AwardGoldBean>(){
                override fun onSuccess(t: AwardGoldBean) {
                    trackGender(selectedGender)
                    loadingDialog.dismiss()
                    // The stored gender is replaced by the choice. For example, picking option 2
                    // saves gender 2 whatever gender loginInfo held.
                    UserManager.instance.saveUserInfo(LoginDataBean.convert(loginInfo).copy(gender = selectedGender))
                    ThirdPartyTempStore.instance.clearThirdPartyInfo()
                    // Set before the home screen opens, so finishing this screen afterwards does
                    // not clear the user just saved.
                    registerCompleted = true
                    // The award results are copied onto loginInfo before it is handed to
                    // IndexActivity.
                    loginInfo.rewardList = t.rewardList
                    loginInfo.registerAward = t.registerAward
                    AppLogAnalytics.shared.bindUser(loginInfo.id.toString())
                    RongIMManager.onUserLoggedIn()
                    LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionUserLogin"))
                    AppLogAnalytics.shared.trackEvent("registerCompleted")
                    IndexActivity.startWithLogin(
                        binding.root.getFragmentActivity(),
                        loginInfo
                    )
                }
                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loadingDialog.dismiss()
                    // The button is re-enabled so the user can retry with the same or another
                    // selection.
                    binding.confirm.isEnabled = true
                }
            }
        )
    }

    private fun selectGender(value: Int) {
        hideKeyboardForFragment()
        gender = value
        // Only 1 highlights male and only 2 highlights female. Any other value shows both options
        // unselected.
        binding.maleOption.setImageResource(if (value == 1) R.mipmap.login_input_gender_male_selected else R.mipmap.login_input_gender_male)
        binding.femaleOption.setImageResource(if (value == 2) R.mipmap.login_input_gender_female_selected else R.mipmap.login_input_gender_female)
        binding.maleText.setBackgroundResource(if (value == 1) R.drawable.drawable_f3b800_30 else R.drawable.drawable_f4f4f4_30)
        binding.maleText.setTextColor(if (value == 1) 0xFF1C1D1D.toInt() else 0xFFAEAEAE.toInt())
        binding.femaleText.setBackgroundResource(if (value == 2) R.drawable.drawable_f3b800_30 else R.drawable.drawable_f4f4f4_30)
        binding.femaleText.setTextColor(if (value == 2) 0xFF1C1D1D.toInt() else 0xFFAEAEAE.toInt())
        // On the first selection the confirm button is styled active and enabled. It was not
        // enabled before this point.
        binding.confirm.setBackgroundResource(R.drawable.ripple_red_button)
        binding.confirm.isEnabled = true
        binding.confirm.setTextColor(0xFFFFFFFF.toInt())
        // The invitation fields appear only after a gender is chosen, and never in pure mode.
        binding.invitationCode.visibility = if (LaunchChecker.instance.isPureMode()) View.GONE else View.VISIBLE
        binding.inputInvitationCode.visibility = if (LaunchChecker.instance.isPureMode()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val loginTypesOpen = ActivityStack.getInstance().hasActivity(LoginTypesActivity::class.java)
        // Leaving this page (its screen finishing) before registration succeeds, while the
        // login-type screen is still open, discards the half-finished session: the third-party
        // temp data and the saved user are both cleared. A view re-created on rotation keeps it.
        if (!registerCompleted && loginTypesOpen && activity?.isFinishing == true) {
            ThirdPartyTempStore.instance.clearThirdPartyInfo()
            UserManager.instance.saveUserInfo(null)
        }
    }

    companion object {
        /**
         * Both values go into the arguments Bundle, which the lazy properties above read back
         * later.
         */
        fun newInstance(refer: String, loginDataBean: LoginDataBean?) = SWLoginInputGenderFragment().apply {
            arguments = Bundle().apply {
                putSerializable("loginInfo", loginDataBean)
                putString("refer", refer)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs that the gender page was shown.
        DialogHelper.showDialog("pageGender", "")
        binding.toolbar.binding.title.isVisible = false
        binding.layGenderMale.setDebouncedClickListener { selectGender(1) }
        binding.layGenderFemale.setDebouncedClickListener { selectGender(2) }
        binding.confirm.setDebouncedClickListener { submit() }
        binding.logout.setDebouncedClickListener { UserSession.instance.forceLogout() }
        // Invitation fields stay hidden until selectGender reveals them.
        binding.invitationCode.visibility = View.GONE
        binding.inputInvitationCode.visibility = View.GONE
        // The invitation code input is capped at 8 characters, and the callback does nothing
        // extra.
        binding.inputInvitationCode.addTextChangedListener(LengthLimitWatcher(8, binding.inputInvitationCode) { })
        // A usable gender from the third-party login is preselected, which also enables confirm
        // without a tap.
        if (initialGender == 1 || initialGender == 2) {
            selectGender(initialGender!!)
        }
    }

    /**
     * Only genders 1 and 2 log an event. Any other value logs nothing.
     */
    private fun trackGender(selectedGender: Int) {
        when (selectedGender) {
            1 -> DialogHelper.showDialog("pageGenderBoy", "")
            2 -> DialogHelper.showDialog("pageGenderGirl", "")
        }
    }
}
