/*
 * Edits the nickname in a fragment seeded from its input argument. A watcher trims text above a
 * weighted length of 20 and greys the submit text while only spaces remain. Submit strips spaces,
 * then goes back, shows a toast, or passes the nickname to ProfileEditor.submitProfile. A non-null
 * value from ProfileEditor.refreshSignal closes the screen. The binding is held only from
 * onCreateView to onDestroyView, and bindingOf throws outside that span.
 */
package zyx.unico.sdk.main.personal.edit

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UserEditNicknameBinding
import profile.edit.ProfileEditor
import app.media.EmptyTextWatcher
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboardForFragment
import zyx.unico.sdk.tools.ViewExtensions

class UserEditNicknameFragment() : PureBaseFragment() {

    companion object Launcher {

        /**
         * The input is stored in the arguments, so lastInput can still be read after the fragment
         * is re-created.
         */
        fun newInstance(input: String): UserEditNicknameFragment {
            return UserEditNicknameFragment().apply {
                arguments = Bundle().apply { putString("input", input) }
            }
        }

    }

    private var binding: UserEditNicknameBinding? = null

    private val lastInput by lazy { arguments?.getString("input")!! }

    // 码值大于 128 的字符计 2，其余计 1
    private val NicknameByteLength: String.() -> Int = {
        var byteLength = 0; toCharArray().forEach { if (it.code > 128) byteLength += 2 else byteLength ++ }
        byteLength
    }

    private val textWatcher = object: EmptyTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Deletes from the end until the weight is at most 20, removing a trailing surrogate
            // pair together; for example, 11 chars above 128 weigh 22, so one of them is dropped.
            while (s.toString().NicknameByteLength() > 20) { s.delete(if (s.length > 1 && Character.isSurrogatePair(s[s.length - 2], s[s.length - 1])) s.length - 2 else s.length - 1, s.length) }
            // The button is grey when the text is empty or only spaces, which matches the empty
            // check in submit.
            val submitColor = if (s.toString().replace(" ", "").isEmpty()) "#CFCFCF" else "#494949"
            bindingOf().submit.setTextColor(Util.parseColor(submitColor))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A binding that is still held is reused; otherwise the layout is inflated without
        // attaching it to the container.
        binding = binding ?: UserEditNicknameBinding.inflate(inflater, container, false)
        return bindingOf().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are cleared before the binding is nulled, because bindingOf throws once it is
        // null.
        bindingOf().root.setOnClickListener(null)
        bindingOf().edit.removeTextChangedListener(textWatcher)
        bindingOf().submit.setOnClickListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindingOf().back.setDebouncedClickListener { activity?.onBackPressed() }
        bindingOf().root.setDebouncedClickListener { this.hideKeyboardForFragment() }

        // 加载昵称
        bindingOf().edit.setText(lastInput)
        // The first colour is based on lastInput as given, not on its space-stripped form.
        bindingOf().submit.setTextColor(Util.parseColor(if(lastInput.isEmpty()) "#CFCFCF" else "#494949"))
        bindingOf().edit.addTextChangedListener(textWatcher)
        bindingOf().submit.setDebouncedClickListener { submit() }
        // The observer is tied to the view's lifecycle, so delivery stops when the view is
        // destroyed; any non-null value closes the editor.
        ProfileEditor.refreshSignal.observe(viewLifecycleOwner) { if (it != null) activity?.onBackPressed() }
    }

    private fun submit() {
        this.hideKeyboardForFragment()
        val nickname = bindingOf().edit.text.toString().replace(" ", "")
        // The unchanged check runs first, so an empty starting nickname left empty goes back
        // without the toast.
        if(nickname == lastInput) { activity?.onBackPressed(); return }
        if(nickname.isEmpty()) { Util.showToast("请输入昵称"); return }

        ProfileEditor.submitProfile(nickName = nickname)
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun bindingOf() = binding!!

}
