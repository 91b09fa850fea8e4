/*
 * Collects an account and a phone number to bind a payment account, and enables submission only
 * when the form passes local checks. Each text change in the account or phone field reruns
 * updateCommitButton. A debounced commit click runs submitBind, which shows a loading dialog and
 * sends the request with BindCallback. The name and ID fields are filled from
 * UserManager.userInfo, while chargeData and authBindStatus drive the attempt counter and the
 * real-name button. Listeners are attached in onViewCreated and removed in onDestroyView before
 * the binding is cleared.
 */
package zyx.unico.sdk.main.authv2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.RequestHolder
import app.api.fromFragment
import app.cache.UserManager
import app.ui.binding.AliAuthEditBinding
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import java.util.regex.Pattern
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class AuthAliEditFragment : PureBaseFragment() {
    private var _binding: AliAuthEditBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has set _binding to null.
     */
    private val binding: AliAuthEditBinding
        get() = _binding!!

    /**
     * Both outcomes dismiss the dialog. Success finishes the host activity and records
     * bindZfbTryNum as 1 in the cached charge data, while failure refetches the charge data
     * instead.
     */
    class BindCallback(private val dialog: LoadingDialog, private val fragment: AuthAliEditFragment) : RequestHolder<Any?>() {
        override fun onSuccess(data: Any?) {
            dialog.dismiss()
            Util.showToastRes(R.string.bind_success)
            fragment.activity?.finish()
            val userManager = UserManager
            // If no charge data is cached, the safe call leaves the value null.
            userManager.chargeData.value = userManager.chargeData.value?.copy(bindZfbTryNum = 1)
        }
        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            dialog.dismiss()
            UserManager.fetchChargeData()
        }
    }

    private fun updateCommitButton() {
        binding.commitButton.run {
            // Enabled only when all of these hold: the name is non-empty, the trimmed ID has 15 or
            // 18 characters, the account passes isEmail or isPhone, and the phone has 11
            // characters starting with 1. For example, phone 13800000000 passes and 23800000000
            // fails. A null ID text gives a null length, which matches neither 15 nor 18.
            isEnabled = !binding.alipayNameView.text.isNullOrEmpty() && binding.idCardView.text?.trim()?.length.let { it == 15 || it == 18 } && (isEmail(binding.accountInput.text.toString()) || isPhone(binding.accountInput.text.toString())) && binding.phoneInput.text?.length == 11 && binding.phoneInput.text.toString().startsWith("1")
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            updateCommitButton()
        }
        override fun afterTextChanged(editable: Editable?) { }
    }

    private fun submitBind() {
        val context = binding.root.context
        val dialog = LoadingDialog.Builder(context).build().apply { show() }
        // Only the account and phone come from the form; the two middle arguments are sent as
        // empty strings.
        fromFragment(this).bindAlipay(
            binding.accountInput.text.toString(),
            "",
            "",
            binding.phoneInput.text.toString(),
            BindCallback(dialog, this)
        )
    }

    private fun isEmail(strEmail: String): Boolean {
        // matches() must cover the whole string: a word character, anything, @, a word character,
        // anything. So a@b passes and @b fails.
        val matcher = Pattern.compile("\\w.*@\\w.*").matcher(strEmail)
        return matcher.matches()
    }

    private fun isPhone(strPhone: String): Boolean {
        // With matches(), this accepts exactly 11 digits starting with 1, such as 13800000000; the
        // trailing $ adds nothing.
        val matcher = Pattern.compile("[1][0-9]{10}$").matcher(strPhone)
        return matcher.matches()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only when no binding is held, so an existing binding is reused.
        if (_binding == null) _binding = AliAuthEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.apply {
            accountInput.removeTextChangedListener(textWatcher)
            phoneInput.removeTextChangedListener(textWatcher)
            commitButton.setOnClickListener(null)
            realNameButton.setOnClickListener(null)
        }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ViewExtensions.statusBarHeightCache.observe(viewLifecycleOwner) {
                // Pads fitsSys on every side with half the cached status bar height, so a height
                // of 48 gives 24 on each side.
                fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
            }
            UserManager.apply {
                chargeData.observe(viewLifecycleOwner) {
                    commitCountView.text = getString(R.string.commit_count_, it.bindZfbTryNum.toString())
                }
                userInfo.observe(viewLifecycleOwner) {
                    alipayNameView.text = it?.realName
                    idCardView.text = it?.idCardNumber
                }
                // Stays hidden until authBindStatus emits. A null status or an idCardNumStatus of
                // 0 keeps it hidden; any other value shows it.
                realNameButton.visibility = View.GONE
                authBindStatus.observe(viewLifecycleOwner) {
                    realNameButton.visibility = if ((it?.idCardNumStatus ?: 0) == 0) View.GONE else View.VISIBLE
                }
            }
            accountInput.addTextChangedListener(textWatcher)
            phoneInput.addTextChangedListener(textWatcher)
            commitButton.setDebouncedClickListener {
                submitBind()
            }
            // Opens AuthBindV2Activity in the real-name mode.
            realNameButton.setDebouncedClickListener { AuthBindV2Activity.start(it.context, "type_real_name", true) }
        }
    }
}
