/*
 * Collects a real name, ID number and card number, looks up the issuing bank from the card number,
 * and submits all four values to bind a bank card. cardNumberWatcher clears the bank field on
 * every card-number edit and, once 16 or more characters are present, asks the server for the bank
 * name. The reply is written into cardOfBank, whose own watcher re-runs refreshCommitButton.
 * submitBind checks the ID number's format, shows a loading dialog and calls bindBankCard.
 * Watchers are attached in initView and detached in onDestroyView before the binding is cleared.
 */
package zyx.unico.sdk.main.wallet

import android.os.Bundle
import app.api.fromFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quaratia.xiaohuanle.R
import app.ui.binding.BindBankCardBinding
import app.ui.loading.LoadingDialog
import app.api.fromFragment
import app.api.RequestHolder
import app.cache.UserManager
import app.media.EmptyTextWatcher
import app.media.IdCardValidator
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class BindBankCardFragment : PureBaseFragment(){

    private var _binding: BindBankCardBinding? = null
    /**
     * Non-null accessor for _binding; it is usable only between onCreateView and onDestroyView and
     * throws outside that window.
     */
    private val binding get() = _binding!!

    private val buttonStateWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            refreshCommitButton()
        }
    }

    private val cardNumberWatcher = object : EmptyTextWatcher(){
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Clearing the bank name also fires the cardOfBank watcher, so the commit button turns
            // off until a new lookup fills the name in again.
            binding.cardOfBank.setText("")
            // Look up the bank once enough digits of the card number are entered
            if (binding.bankCardId.text?.length!! >= 16) {
                queryBankName(binding.bankCardId.text.toString())
            }
        }
    }

    private fun queryBankName(bankCardId: String) {
        fromFragment(this).getBankName(bankCardId, object : RequestHolder<String>(){
            override fun onSuccess(t: String) {
                // Ignore the answer if the card number has changed meanwhile
                if (binding.bankCardId.text.toString() != bankCardId) return
                binding.cardOfBank.setText(t)
            }

            override fun onFailure(e: Throwable) {
                // Same staleness check as in onSuccess, so a late failure for an old number cannot
                // wipe the name found for the current one.
                if (binding.bankCardId.text.toString() != bankCardId) return
                binding.cardOfBank.setText("")
            }
        })
    }

    private fun refreshCommitButton() {
        // Enabled only when the trimmed name is non-empty, the trimmed ID has exactly 15 or 18
        // characters, the trimmed card number has at least 10 characters, and a bank name is
        // present; for example, a 17-character ID keeps the button disabled.
        binding.commitButton.isEnabled =
            binding.bankCardName.text?.let { name -> name.trim().length > 0 } == true
                    && binding.idCard.text?.let { id ->
                id.trim().length.run { this == 15 || this == 18 }
            } == true
                    && binding.bankCardId.text?.trim()?.length!! >= 10
                    && binding.cardOfBank.text.length > 0
    }

    private fun initView() {
        binding.bankCardName.addTextChangedListener(buttonStateWatcher)
        binding.idCard.addTextChangedListener(buttonStateWatcher)
        binding.bankCardId.addTextChangedListener(cardNumberWatcher)
        binding.cardOfBank.addTextChangedListener(buttonStateWatcher)

        with(ViewExtensions) {
            binding.commitButton.setDebouncedClickListener {
                submitBind()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = BindBankCardBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached while _binding is still set, because the binding getter throws
        // once it is null.
        binding.bankCardName.removeTextChangedListener(buttonStateWatcher)
        binding.idCard.removeTextChangedListener(buttonStateWatcher)
        binding.bankCardId.removeTextChangedListener(cardNumberWatcher)
        binding.cardOfBank.removeTextChangedListener(buttonStateWatcher)
        _binding = null
    }

    private fun submitBind(){
        // 校验身份证号码
        val idCard = binding.idCard.text.toString().trim()
        // Only the 15- and 18-character forms are validated here, since refreshCommitButton keeps
        // the button disabled for any other ID length.
        if (idCard.length == 15 && !IdCardValidator.isValid15(idCard)) {
            Util.showToastRes(R.string.id_card_error_hint)
            return
        } else if (idCard.length == 18 && !IdCardValidator.isValid18(idCard)) {
            Util.showToastRes(R.string.id_card_error_hint)
            return
        }
        val loadingDialog = LoadingDialog.Builder(binding.root.context).build()
        loadingDialog.show()
        // The untrimmed field texts are sent, not the trimmed ID used for validation above.
        fromFragment(this).bindBankCard(
            bankCardNo = binding.bankCardId.text.toString(),
            realName = binding.bankCardName.text.toString(),
            idCard = binding.idCard.text.toString(),
            bankName = binding.cardOfBank.text.toString(),
            callback = object : RequestHolder<Any?>(){
                override fun onSuccess(t: Any?) {
                    loadingDialog.dismiss()
                    Util.showToastRes(R.string.bind_success)
                    // Refreshing charge data makes the chargeData observer in initData redraw the
                    // remaining-tries count.
                    UserManager.fetchChargeData()
                    requireActivity().supportFinishAfterTransition()
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loadingDialog.dismiss()
                    // The count is refreshed after a failed attempt as well, and the screen stays
                    // open for another try.
                    UserManager.fetchChargeData()
                }
            }
        )
    }

    private fun initData() {
        // Tying the observer to viewLifecycleOwner stops updates before onDestroyView nulls the
        // binding.
        UserManager.chargeData.observe(viewLifecycleOwner) {
            binding.commitCount.text = getString(R.string.commit_count_, it.bindBankTryNum.toString())
        }
    }
}
