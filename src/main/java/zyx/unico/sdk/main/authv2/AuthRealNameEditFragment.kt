/*
 * Form for entering a name and a 15- or 18-character ID number for real-name verification. Text
 * watchers on both fields recompute the confirm button's state, and the remaining-attempt label
 * follows UserManager.verifyInfoLive. On confirm, the ID is checked with IdCardValidator, then
 * changeRealName is sent when the profile's realNameStatus is 2 and bindRealName otherwise, each
 * under a loading dialog. Results refresh the verify info and may close the host activity, show
 * dialogs or force a logout. The view binding exists only between onCreateView and onDestroyView.
 */
package zyx.unico.sdk.main.authv2

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.alert.MessageDialog2
import app.api.RequestHolder
import app.api.fromFragment
import app.ui.binding.FragmentAuthRealNameEditBinding
import app.cache.UserManager
import app.cache.UserSession
import app.core.ActivityStack
import app.ui.loading.LoadingDialog
import app.media.DialogHelper
import app.media.EmptyTextWatcher
import app.media.IdCardValidator
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.basic.api.ServerException
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardForFragment
import zyx.unico.sdk.tools.ViewExtensions

class AuthRealNameEditFragment : PureBaseFragment() {

    private var bindingHolder: FragmentAuthRealNameEditBinding? = null
    /**
     * Asserts non-null, so this may be called only while a view exists, between onCreateView and
     * onDestroyView.
     */
    fun getBinding() = bindingHolder!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused rather than inflated again.
        bindingHolder = bindingHolder ?: FragmentAuthRealNameEditBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners are detached before the binding is dropped, so the shared watcher no
        // longer refers to a destroyed view.
        getBinding().confirm.setOnClickListener(null)
        getBinding().editNickname.removeTextChangedListener(nameTextWatcher)
        getBinding().idCardEdit.removeTextChangedListener(nameTextWatcher)
        getBinding().confirm.setOnClickListener(null)
        bindingHolder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserManager.verifyInfoLive.observe(viewLifecycleOwner) {
            // A null info or count shows 5, and negative counts are clamped, so -1 displays as 0.
            getBinding().leftCount.text = getString(R.string._left_count, maxOf(0, it?.verifyNumber ?: 5))
        }

        // The title and message depend on realNameStatus read once here and are not updated if the
        // profile changes later.
        getBinding().toolbar.binding.title.text = if (Util.getSelfUserInfo().realNameStatus == 2) "更改实名认证" else "实名认证"

        getBinding().message.text = if (Util.getSelfUserInfo().realNameStatus != 2) "根据国家法律法规，请进行实名认证" else "根据国家法律法规，请进行实名认证；仅支持同性别身份证修改。"

        getBinding().editNickname.addTextChangedListener(nameTextWatcher)
        getBinding().idCardEdit.addTextChangedListener(nameTextWatcher)

        refreshConfirmButton()

        // Status 2 goes to submitVerify, which calls changeRealName; any other status goes to
        // submitUpdate, which calls bindRealName.
        getBinding().confirm.setDebouncedClickListener {
            if (Util.getSelfUserInfo().realNameStatus == 2) {
                submitVerify()
            } else {
                submitUpdate()
            }
        }
    }

    /**
     * One watcher serves both fields; as a property it is created with the fragment, before
     * onViewCreated registers it.
     */
    private val nameTextWatcher = object : EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) { refreshConfirmButton() }
    }

    private fun refreshConfirmButton() {
        // The button is enabled only when the name is non-empty and the trimmed ID has 15 or 18
        // characters, so "  12345 " keeps it disabled.
        val nameValid = getBinding().editNickname.text.isNotEmpty()
        val idValid = isValidIdNumber(getBinding().idCardEdit.text.toString())
        getBinding().confirm.setBackgroundResource(if (nameValid && idValid) R.drawable.ripple_red_button else R.drawable.shape_login_button_disable)
        getBinding().confirm.isEnabled = nameValid && idValid
        getBinding().confirm.setTextColor(if (nameValid && idValid) Color.WHITE else 0xFF939393.toInt())
    }

    /**
     * Only the length is checked here; the content is checked on submit by IdCardValidator.
     */
    private fun isValidIdNumber(number: String) = number.trim().let { it.length == 15 || it.length == 18 }

    private fun submitVerify() {
        val id = getBinding().idCardEdit.text.toString().trim()
        // The enabled button already guarantees length 15 or 18, so exactly one of these two
        // checks applies.
        if (id.length == 15 && !IdCardValidator.isValid15(id)) { Util.showToast("请输入正确身份信息，认证失败"); return }
        if (id.length == 18 && !IdCardValidator.isValid18(id)) { Util.showToast("请输入正确身份信息，认证失败"); return }
        this.hideKeyboardForFragment()
        val name = getBinding().editNickname.text.toString().trim()
        // The loading dialog is dismissed in both the success and failure callbacks.
        val dialog = LoadingDialog.Builder(getBinding().root.context).build()
        dialog.show()
        fromFragment(this).changeRealName(name, id, object : RequestHolder<Any?>() {
            override fun onFailure(throwable: Throwable) {
                super.onFailure(throwable)
                dialog.dismiss()
                if (throwable is ServerException) {
                    // Code 4024 shows a dialog titled with the server's respTip: "知道了" closes the
                    // host activity, and "重新绑定" finishes every AuthBindV2Activity through
                    // ActivityStack. Any other error gets only the base handling from
                    // super.onFailure.
                    if (throwable.code == 4024) {
                        MessageDialog2.MessageDialogBuilder(getBinding().root.context)
                            .setTitle(throwable.respTip ?: "")
                            .setCancelable(false)
                            .setNegativeButton("知道了") { _, _ -> activity?.finish() }
                            .setPositiveButton("重新绑定") { _, _ ->
                                ActivityStack.getInstance().finishActivities(AuthBindV2Activity::class.java)
                            }.createDialog().show()
                    }
                }
                // Reloaded after any failure so the remaining-attempt label reflects the server
                // count.
                UserManager.loadVerifyInfo()
            }

            override fun onSuccess(result: Any?) {
                dialog.dismiss()
                Util.showToastRes(R.string.bind_success)
                // The activity closes first; the reload updates UserManager, not this fragment.
                activity?.finish()
                UserManager.loadVerifyInfo()
            }
        })
    }

    private fun submitUpdate() {
        val id = getBinding().idCardEdit.text.toString().trim()
        if (id.length == 15 && !IdCardValidator.isValid15(id)) { Util.showToast("请输入正确身份信息，认证失败"); return }
        if (id.length == 18 && !IdCardValidator.isValid18(id)) { Util.showToast("请输入正确身份信息，认证失败"); return }
        this.hideKeyboardForFragment()
        val name = getBinding().editNickname.text.toString().trim()
        val dialog = LoadingDialog.Builder(getBinding().root.context).build()
        dialog.show()
        // Unlike changeRealName, this call passes null as its third argument.
        fromFragment(this).bindRealName(name, id, null, object : RequestHolder<Any?>() {
            override fun onFailure(throwable: Throwable) {
                super.onFailure(throwable)
                dialog.dismiss()
                // Code 4020 lowers the cached count at once, for example 3 to 2, null to 4, with 0
                // staying 0; a null verifyInfo stays null. The server value from loadVerifyInfo
                // follows.
                if (throwable is ServerException && throwable.code == 4020) {
                    // One verification attempt used up
                    UserManager.verifyInfo.value = UserManager.verifyInfo.value?.let { it.copy(verifyNumber = maxOf(0, (it.verifyNumber ?: 5) - 1)) }
                } else if (throwable is ServerException && throwable.code == 18002) {
                    // Code 18002 shows a toast and the "pageAuth18002" dialog, then forces a
                    // logout.
                    Util.showToast("认证性别发生了变化，请重新登录")
                    DialogHelper.showDialog("pageAuth18002", "")
                    UserSession.forceLogout()
                }
                UserManager.loadVerifyInfo()
            }

            override fun onSuccess(result: Any?) {
                dialog.dismiss()
                DialogHelper.showDialog("pageAuthSuccess", "")
                Util.showToast("提交成功")
                activity?.finish()
                UserManager.fetchSelfUserInfo()
                UserManager.loadVerifyInfo()
                // Active observers receive a fresh non-null value, and null is then stored so the
                // trigger does not stay set for observers that attach later.
                UserManager.refreshTrigger.value = Any()
                UserManager.refreshTrigger.value = null
            }
        })
    }
}
