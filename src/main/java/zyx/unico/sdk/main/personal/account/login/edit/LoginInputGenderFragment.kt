/*
 * Lets a newly signed-in user pick a gender and optionally enter an invitation code, then
 * completes registration. Tapping a gender card calls selectGender, which stores the choice and
 * enables confirm. Confirm calls submitGender, which sends requestAward; on success,
 * registerCompletedSuccess saves the user, marks registered, announces login and opens
 * IndexActivity. The registered flag is shared with onDestroyView. There, if the host activity is
 * finishing without registration while LoginTypesActivity is still on the stack, the temporary
 * third-party data and saved user are cleared.
 */
package zyx.unico.sdk.main.personal.account.login.edit

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.FragmentLoginInputGenderBinding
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
import zyx.unico.sdk.tools.ViewExtensions

class LoginInputGenderFragment : PureBaseFragment() {

    private val loginInfo by lazy { arguments?.getSerializable("loginInfo") as LoginDataBean }
    private val refer by lazy { arguments?.getString("refer")!! }
    /**
     * Only values 1 or 2 trigger preselection in onViewCreated; any other value leaves the screen
     * unselected.
     */
    private val defaultGender by lazy { ThirdPartyTempStore.getThirdGender() }

    /**
     * Null until the user or defaultGender picks one. 1 is male and 2 is female, matching the
     * images set in selectGender.
     */
    private var gender: Int? = null
    /**
     * This is never set back to null, so onCreateView reuses the same binding and view if the view
     * is recreated.
     */
    private var binding: FragmentLoginInputGenderBinding? = null
    /**
     * Throws if used before onCreateView has inflated the binding.
     */
    private val getBinding get() = binding!!
    private var registered = false

    private fun submitGender() {
        // Returns without any request when no gender has been chosen yet.
        val gender = gender ?: return
        // The non-cancelable dialog and the disabled confirm button together block duplicate
        // submissions while the request is pending.
        val dialog = LoadingDialog.Builder(getBinding.root.context).setCancelable(false).build()
        dialog.show()
        getBinding.confirm.isEnabled = false
        fromFragment(this).requestAward(gender, getBinding.inputInvitationCode.text.toString(), object : RequestHolder<AwardGoldBean>() {
            override fun onSuccess(data: AwardGoldBean) {
                trackGender(gender)
                dialog.dismiss()
                // Dismissing the dialog before navigating means it is gone when IndexActivity
                // starts.
                registerCompletedSuccess(data, gender)
            }

            override fun onFailure(bean: Throwable) {
                super.onFailure(bean)
                dialog.dismiss()
                // Re-enabling confirm only on failure lets the user retry; on success it stays
                // disabled.
                getBinding.confirm.isEnabled = true
            }
        })
    }

    private fun registerCompletedSuccess(data: AwardGoldBean, gender: Int) {
        // The saved user is built from loginInfo, with the chosen gender overriding whatever
        // gender it carried.
        UserManager.saveUserInfo(LoginDataBean.convert(loginInfo).copy(gender = gender))
        ThirdPartyTempStore.clearThirdPartyInfo()
        // Set before navigation so that onDestroyView, which runs as this screen is torn down,
        // does not wipe the user just saved.
        registered = true
        // Reward fields from the response are copied onto loginInfo before it is handed to
        // IndexActivity.
        loginInfo.rewardList = data.rewardList
        loginInfo.registerAward = data.registerAward
        AppLogAnalytics.bindUser(loginInfo.id.toString())
        RongIMManager.onUserLoggedIn()
        LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(Intent("actionUserLogin"))
        AppLogAnalytics.trackEvent("registerCompleted")

        IndexActivity.startWithLogin(getBinding.root.getFragmentActivity(), loginInfo)
    }

    private fun selectGender(gender: Int) {
        this.hideKeyboardForFragment()

        this.gender = gender
        // For example, gender 2 gives the plain male image and the selected female image.
        getBinding.genderMaleView.setImageResource(if (gender == 1) R.mipmap.login_input_gender_male_selected else R.mipmap.login_input_gender_male)
        getBinding.genderFemaleView.setImageResource(if (gender == 2) R.mipmap.login_input_gender_female_selected else R.mipmap.login_input_gender_female)
        // Confirm gets its active background and white text only once a gender is set.
        getBinding.confirm.setBackgroundResource(R.drawable.ripple_red_button)
        getBinding.confirm.isEnabled = true
        getBinding.confirm.setTextColor(Color.WHITE)

    }

    /**
     * Values other than 1 or 2 send nothing.
     */
    private fun trackGender(gender: Int) {
        if (gender == 1) {
            DialogHelper.showDialog("pageGenderBoy", "")
        } else if (gender == 2) {
            DialogHelper.showDialog("pageGenderGirl", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, // 父容器
        savedInstanceState: Bundle? // 状态保存
    ): View {
        val view = if (binding == null) {
            binding = FragmentLoginInputGenderBinding.inflate(inflater, container, false)
            binding!!.root
        } else {
            binding!!.root
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val hasLoginTypes = ActivityStack.getInstance().hasActivity(LoginTypesActivity::class.java)
        // Example: with registered false, LoginTypesActivity on the stack and the host finishing,
        // the temporary data and user are cleared; if any condition fails, they are kept.
        if (!registered && hasLoginTypes && activity?.isFinishing == true) {
            ThirdPartyTempStore.clearThirdPartyInfo()
            UserManager.saveUserInfo(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogHelper.showDialog("pageGender", "")
        getBinding.toolbar.binding.title.visibility = View.GONE
        getBinding.layGenderMale.setDebouncedClickListener {
            selectGender(1)
        }
        getBinding.layGenderFemale.setDebouncedClickListener {
            selectGender(2)
        }
        getBinding.confirm.setDebouncedClickListener {
            submitGender()
        }
        getBinding.logout.setDebouncedClickListener {
            UserSession.forceLogout()
        }

        // In pure mode both invitation views are hidden, but submitGender still reads the input's
        // text.
        getBinding.invitationCode.visibility = if (LaunchChecker.isPureMode()) View.GONE else View.VISIBLE
        getBinding.inputInvitationCode.visibility = if (LaunchChecker.isPureMode()) View.GONE else View.VISIBLE

        getBinding.inputInvitationCode.addTextChangedListener(LengthLimitWatcher(8, getBinding.inputInvitationCode) {})

        // Preselecting through selectGender also enables confirm, so a user whose third-party
        // login supplied a gender can submit straight away.
        if (defaultGender == 1 || defaultGender == 2) {
            selectGender(defaultGender!!)
        }
    }

    companion object {
        /**
         * A null loginDataBean is accepted here but makes the fragment's non-null loginInfo cast
         * throw on first access.
         */
        fun newInstance(refer: String, loginDataBean: LoginDataBean?): LoginInputGenderFragment {
            val fragment = LoginInputGenderFragment()
            val args = Bundle()
            args.putSerializable("loginInfo", loginDataBean)
            args.putString("refer", refer)
            fragment.arguments = args
            return fragment
        }
    }
}
