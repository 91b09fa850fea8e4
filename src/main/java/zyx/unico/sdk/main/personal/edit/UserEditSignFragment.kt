/*
 * A screen for editing a text signature of up to 200 characters. newInstance stores the starting
 * text under "input", and onViewCreated puts that text in the edit box and wires the listeners.
 * While typing, the watcher shows a count such as "37/200" and greys the submit label when the box
 * is empty. Submitting unchanged text just closes the screen; changed text goes to
 * ProfileEditor.submitProfile, and any later non-null refreshSignal value closes it. The binding
 * exists only between onCreateView and onDestroyView.
 */
package zyx.unico.sdk.main.personal.edit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UserEditSignFragmentBinding
import profile.edit.ProfileEditor
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.hideKeyboard

class UserEditSignFragment: PureBaseFragment() {
    /**
     * Read once on first access, so the fragment must be built through newInstance; a missing
     * "input" argument makes the !! throw.
     */
    private val inputArgument by lazy { arguments?.getString("input")!! }
    /**
     * Drives both the input filter and the counter text, so changing it updates the limit and the
     * "n/200" display together.
     */
    private val maxLength = 200
    /**
     * Non-null only from onCreateView until onDestroyView, so requireBinding throws if called
     * outside that window.
     */
    private var binding: UserEditSignFragmentBinding? = null
    private val inputText get() = inputArgument!!
    private fun requireBinding() = binding!!
    /**
     * Kept so onDestroyView can remove the same watcher instance that onViewCreated added.
     */
    private var textWatcher: TextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = binding ?: UserEditSignFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireBinding().root.setOnClickListener(null)
        textWatcher?.let { requireBinding().editText.removeTextChangedListener(it) }
        requireBinding().submitText.setOnClickListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().backImage.setDebouncedClickListener { activity?.onBackPressed() }
        // An empty handler makes the root clickable, so taps on blank areas are consumed here and
        // do not pass through to views underneath.
        requireBinding().root.setDebouncedClickListener { }
        requireBinding().editText.setText(inputText)
        // The filter is installed after setText, so it limits later edits to 200 characters rather
        // than the text the screen starts with.
        requireBinding().editText.filters = arrayOf( InputFilter.LengthFilter(maxLength) )
        textWatcher = object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                requireBinding().limitText.text = "${s?.length ?: 0}/$maxLength"
                // Empty text gives the lighter grey, signalling that there is nothing to submit.
                val color = if (s.isNullOrEmpty()) "#CFCFCF" else "#494949"
                requireBinding().submitText.setTextColor(Util.parseColor(color))
            }
        }
        requireBinding().editText.addTextChangedListener(textWatcher)
        requireBinding().submitText.setDebouncedClickListener { submitSignature() }
        // Tied to viewLifecycleOwner so the observer stops with the view; null values are ignored.
        ProfileEditor.refreshSignal.observe(viewLifecycleOwner) { s ->
            if (s != null) { activity?.onBackPressed() }
        }
    }

    private fun submitSignature() {
        activity?.hideKeyboard()
        val text = requireBinding().editText.text.toString()
        // Comparing against the starting text avoids a submit when nothing changed.
        if (text == inputText) {
            activity?.onBackPressed()
        } else {
            ProfileEditor.submitProfile(
                memberDescribe = text
            )
        }
    }

    companion object {
        fun newInstance(input: String) = UserEditSignFragment().apply {
            arguments = Bundle().apply { putString("input", input) }
        }
    }

}
