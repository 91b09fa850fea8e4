/*
 * Shows the user's stored name, ID number, bank card and bank name as read-only text from
 * UserManager.userInfo, refreshed while the view exists. The commit button appears only when
 * authBindStatus has a non-zero bankStatus, and it opens AuthBindV2Activity with "type_bank".
 */
package zyx.unico.sdk.main.authv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.UserManager
import app.ui.binding.FragmentAuthBankInfoBinding
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.ViewExtensions

class AuthBankInfoFragment : PureBaseFragment() {
    private var _binding: FragmentAuthBankInfoBinding? = null
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is kept; onDestroyView clears it, so the next view is inflated
        // again.
        if (_binding == null) _binding = FragmentAuthBankInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.commitButton.setOnClickListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null userInfo sets all four fields to null text.
        UserManager.instance.userInfo.observe(viewLifecycleOwner) {
            binding.bankCardName.text = it?.realName
            binding.idCard.text = it?.idCardNumber
            binding.bankCardId.text = it?.bankCard
            binding.cardOfBank.text = it?.bankName
        }
        // Starts hidden, so it stays hidden if authBindStatus is null or its bankStatus is 0.
        binding.commitButton.visibility = View.GONE
        UserManager.instance.authBindStatus.observe(viewLifecycleOwner) {
            binding.commitButton.visibility = if ((it?.bankStatus ?: 0) != 0) View.VISIBLE else View.GONE
        }
        // setDebouncedClickListener is declared inside ViewExtensions, so it is called within
        // with(ViewExtensions).
        with(ViewExtensions) { binding.commitButton.setDebouncedClickListener { AuthBindV2Activity.start(it.context, "type_bank", true) } }
    }
}
