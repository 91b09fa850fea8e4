/*
 * Shows the cached real name, ID number and account from UserManager.userInfo, with a button that
 * opens AuthBindV2Activity in the "type_ali" mode. The button starts hidden and stays hidden while
 * authBindStatus is null or its zfbStatus is 0. The binding lives from onCreateView to
 * onDestroyView, which clears the click listener before dropping the binding.
 */
package zyx.unico.sdk.main.authv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.UserManager
import app.ui.binding.FragmentAuthAliInfoBinding
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions

class AuthAliInfoFragment : PureBaseFragment() {

    private var _binding: FragmentAuthAliInfoBinding? = null
    private val binding: FragmentAuthAliInfoBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) _binding = FragmentAuthAliInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.commitButton.setOnClickListener(null)
        // Dropped so the fragment holds no destroyed views; reading binding afterwards throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            UserManager.apply {
                userInfo.observe(viewLifecycleOwner) {
                    // A null user clears all three fields.
                    bankCardName.text = it?.realName
                    idCard.text = it?.idCardNumber
                    alipayAccount.text = it?.zfbAccount
                }
                commitButton.visibility = View.GONE
                authBindStatus.observe(viewLifecycleOwner) {
                    commitButton.visibility = if ((it?.zfbStatus ?: 0) == 0) View.GONE else View.VISIBLE
                }
            }
            commitButton.setDebouncedClickListener { AuthBindV2Activity.start(it.context, "type_ali", true) }
        }
    }
}
