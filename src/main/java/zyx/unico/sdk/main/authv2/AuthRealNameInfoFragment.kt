/*
 * Shows the bound real name and ID number, read-only, from the shared user info. The binding lives
 * only between onCreateView and onDestroyView, and the user info observer is tied to the view's
 * lifecycle, so it stops with the view. The confirm button sends the user back into the real-name
 * binding flow with reset set to true.
 */
package zyx.unico.sdk.main.authv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.cache.UserManager
import app.ui.binding.AuthRealNameInfoBinding
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.ViewExtensions

/**
 * Read-only page for a bound real name (realNameStatus 2): shows the name and ID number; the confirm
 * button reopens the binding with reset, which shows AuthRealNameEditFragment.
 */
class AuthRealNameInfoFragment : PureBaseFragment() {
    private var _binding: AuthRealNameInfoBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) _binding = AuthRealNameInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the binding is dropped, while the binding can still be
        // reached.
        binding.confirm.setOnClickListener(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner rather than the fragment, so a recreated view gets one fresh
        // observer and no observer writes to a destroyed view.
        UserManager.userInfo.observe(viewLifecycleOwner) {
            binding.editNickname.text = it?.realName
            binding.editIDCard.text = it?.idCardNumber
        }
        // The third argument, true, asks for a reset, so the binding page opens the editable form
        // instead of this read-only one.
        with(ViewExtensions) { binding.confirm.setDebouncedClickListener { AuthBindV2Activity.start(it.context, "type_real_name", true) } }
    }
}
