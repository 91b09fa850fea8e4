/*
 * Shows the conversation list in a bottom sheet that is 60% of the screen high, and embeds one of
 * two list fragments chosen by a config flag. onCreateDialog sizes the window and onStart pins the
 * sheet behaviour. onViewCreated then sets the view height and swaps the chosen list into
 * R.id.frame. A companion flag, set in onViewCreated and cleared in onDestroyView, lets other code
 * ask through isVisible whether a list is showing. The binding lives only between onCreateView and
 * onDestroyView.
 */
package audio.lpt.room.quick

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.ui.binding.TpConversationListDialogBinding
import app.label2.LabelManager
import app.media.AppConfig
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.main.letter.conversationlist.MessageListFragment
import zyx.unico.sdk.sdk.rong.conversation.ui.ConversationListFragment
import zyx.unico.sdk.tools.Util

class TpConversationListDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, and getBinding asserts it is non-null, so
     * it is only read while the view exists.
     */
    private var binding: TpConversationListDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_NoShadow)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // Full screen width by getSheetHeight, e.g. a 1920px screen gives a 1152px tall window.
        dialog.window?.setLayout(Util.screenWidth, getSheetHeight())
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(R.style.Animation_Bottom_Rising)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // onDestroyView nulls the binding, so each new view lifecycle inflates a fresh one here.
        if (binding == null) {
            binding = TpConversationListDialogBinding.inflate(inflater, container, false)
        }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag lives in the companion and is shared by every instance, so destroying any
        // instance's view makes isVisible report false.
        showList = false
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (view?.parent as FrameLayout?)?.let { frame ->
            BottomSheetBehavior.from(frame).apply {
                // Not hideable and peeking at the full sheet height, so the sheet opens fully and
                // cannot be dragged away; it closes by an outside touch or back.
                setHideable(false)
                setPeekHeight(getSheetHeight())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showList = true
        // Matches the content view to the window height so the child list fills the sheet.
        view.layoutParams = view.layoutParams.apply { height = getSheetHeight() }
        // A version of 1 builds ConversationListFragment with the two label id lists; any other
        // value falls back to MessageListFragment.
        val fragment = if (AppConfig.instance.conversationListVersion == 1) {
            val chatFirstConversationLabelId = LabelManager.miyouLabelIds
            val chatFirstUnreadLabelIds = LabelManager.drateNixLabelIds
            ConversationListFragment.newInstanceWithOptions(
                true,
                chatFirstConversationLabelId,
                chatFirstUnreadLabelIds,
                false
            )
        } else {
            MessageListFragment.factory.create()
        }
        childFragmentManager.beginTransaction().replace(R.id.frame, fragment).commitAllowingStateLoss()
    }

    fun show(manager: FragmentManager?) {
        // Showing a DialogFragment after state is saved throws, so a null manager or a saved state
        // simply skips showing.
        if (manager == null || manager.isStateSaved) {
            return
        }
        show(manager, javaClass.simpleName)
    }

    private fun getBinding(): TpConversationListDialogBinding {
        return binding!!
    }

    /**
     * The result is truncated to Int, e.g. 1920 * 0.6 = 1152.
     */
    private fun getSheetHeight(): Int = (Util.screenHeight * 0.6).toInt()

    companion object {
        private var showList = false

        fun createInstance() = TpConversationListDialogFragment().apply {
            arguments = Bundle()
        }

        fun isVisible(): Boolean = showList
    }
}
