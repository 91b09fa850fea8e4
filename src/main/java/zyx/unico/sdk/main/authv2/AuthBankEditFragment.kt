/*
 * Lets the user enter a bank card number, looks up the bank name for it, and submits the card
 * binding behind a loading dialog. Each edit to bankCardId clears cardOfBank. From 16 trimmed
 * characters on, each edit also starts a lookup, and its result is written back only if the text
 * is still the same. Each change to cardOfBank re-checks whether the commit button is enabled. On
 * success the hosting activity is finished and the charge data is marked as bound; on failure the
 * charge data is requested again. The real name, ID number and attempt count come from UserManager
 * observers tied to the view lifecycle.
 */
package zyx.unico.sdk.main.authv2

import android.os.Bundle
import app.api.fromFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.api.RequestHolder
import app.cache.UserManager
import app.media.EmptyTextWatcher
import app.ui.binding.FragmentAuthBankEditBinding
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class AuthBankEditFragment : PureBaseFragment() {
    private var _binding: FragmentAuthBankEditBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Fires on every cardOfBank change, including those made in code by the number watcher and the
     * lookup callbacks, so the button state follows the bank name.
     */
    private val cardOfBankWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?, start: Int, count: Int, after: Int
        ) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateCommitState()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }
    private val bankNumberWatcher = object : EmptyTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Clearing first disables commit until a new lookup fills in the name. For example, 15
            // digits start no lookup, and the 16th digit starts one.
            binding.cardOfBank.text = ""
            val len = binding.bankCardId.text?.let { it.toString().trim().length } ?: 0
            if (len >= 16) {
                // The untrimmed text is sent, so the stale check in fetchBankName compares against
                // the same string.
                val number = binding.bankCardId.text.toString()
                fetchBankName(number)
            }
        }
    }


    private fun updateCommitState() {
        // Needs at least 10 trimmed characters and a non-empty bank name; only a lookup writes a
        // name, and lookups start at 16 characters, so the name is the deciding condition.
        binding.commitButton.isEnabled =
            binding.bankCardId.text?.trim()?.length!! >= 10 && binding.cardOfBank.text.isNotEmpty()
    }

    private fun submitBindCard() {
        val dialog = LoadingDialog.Builder(binding.root.context).build()
        dialog.show()
        fromFragment(this).bindBankCard(
            binding.bankCardId.text.toString(),
            "",
            "",
            binding.cardOfBank.text.toString(),
            BindResultCallback(dialog, this)
        )
    }

    /**
     * Holds the dialog and the fragment so that either result can close the dialog and reach the
     * hosting activity.
     */
    private class BindResultCallback(
        private val dialog: LoadingDialog, private val fragment: AuthBankEditFragment
    ) : RequestHolder<Any?>() {
        override fun onSuccess(t: Any?) {
            dialog.dismiss()
            Util.showToastRes(R.string.bind_success)
            // Charge data is updated locally to bindBankFlag = 1 rather than refetched. A null
            // current value passes null to setValue.
            fragment.activity?.finish()
            val userManager = UserManager.instance
            userManager.chargeData.setValue(userManager.chargeData.value?.copy(bindBankFlag = 1))
        }

        override fun onFailure(e: Throwable) {
            super.onFailure(e)
            dialog.dismiss()
            // Here the charge data is requested again rather than changed locally, as the success
            // path does.
            UserManager.instance.fetchChargeData()
        }
    }

    private fun fetchBankName(number: String) {
        // The spinner is hidden on both outcomes, even when the result is discarded as stale.
        binding.loading.visibility = View.VISIBLE
        fromFragment(this).queryBankName(number, object : RequestHolder<String>() {
            override fun onSuccess(t: String) {
                binding.loading.visibility = View.GONE
                // Ignore the result if the card number was edited meanwhile
                if (binding.bankCardId.text.toString() != number) return
                binding.cardOfBank.text = t
            }

            override fun onFailure(e: Throwable) {
                binding.loading.visibility = View.GONE
                if (binding.bankCardId.text.toString() != number) return
                binding.cardOfBank.text = ""
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused; onDestroyView sets it to null, so the next view is
        // inflated again.
        if (_binding == null) _binding = FragmentAuthBankEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watchers are fields that outlive the view, so they are detached before the binding
        // is dropped.
        binding.bankCardId.removeTextChangedListener(bankNumberWatcher)
        binding.cardOfBank.removeTextChangedListener(cardOfBankWatcher)
        binding.commitButton.setOnClickListener(null)
        binding.realNameButton.setOnClickListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserManager.instance.chargeData.observe(viewLifecycleOwner) {
            binding.commitCount.text = getString(R.string.commit_count_, it.bindBankTryNum.toString())
        }
        UserManager.instance.userInfo.observe(viewLifecycleOwner) {
            binding.bankCardName.text = it?.realName
            binding.idCard.text = it?.idCardNumber
        }
        // Hidden until authBindStatus reports a non-zero idCardNumStatus; a null status counts as
        // 0.
        binding.realNameButton.visibility = View.GONE
        UserManager.instance.authBindStatus.observe(viewLifecycleOwner) {
            binding.realNameButton.visibility = if ((it?.idCardNumStatus ?: 0) != 0) View.VISIBLE else View.GONE
        }
        binding.bankCardId.addTextChangedListener(bankNumberWatcher)
        binding.cardOfBank.addTextChangedListener(cardOfBankWatcher)
        // setDebouncedClickListener is an extension declared inside ViewExtensions, so it resolves
        // only with that object in scope.
        with(ViewExtensions) {
            binding.commitButton.setDebouncedClickListener { submitBindCard() }
            binding.realNameButton.setDebouncedClickListener { AuthBindV2Activity.start(it.context, "type_real_name", true) }
        }
    }
}
